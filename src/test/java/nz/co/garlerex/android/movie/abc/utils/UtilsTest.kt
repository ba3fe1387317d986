/*
 * Covers TicketsUtils' loyalty points label and the toast extensions on Context and Fragment,
 * reading shown toasts through ShadowToast.
 */
package nz.co.garlerex.android.movie.abc.utils

import android.widget.Toast.LENGTH_LONG
import android.widget.Toast.LENGTH_SHORT
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import nz.co.garlerex.android.movie.abc.R
import nz.co.garlerex.android.movie.abc.feature.application.StringResourcesImpl
import nz.co.garlerex.android.movie.abc.feature.loyalty.NumberFormatHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment.getApplication
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class UtilsTest {

    @Test
    fun pointsLabelOnlyForPositivePointsOfALoyaltyAccount() {
        // Defaults describe a loyalty account with no plus sign.
        fun label(points: Double, loyalty: Boolean = true, plus: Boolean = false) = TicketsUtils
            .getTicketLoyaltyPointsDisplay(points, loyalty, StringResourcesImpl(getApplication()), NumberFormatHelper(), plus)

        // 10.5 points is shown as 11.
        assertEquals("11 points", label(10.5))
        // The plus flag prefixes the label with "+ ".
        assertEquals("+ 3 points", label(3.0, plus = true))
        // Zero points, or a non-loyalty account, give null instead of a label.
        assertNull(label(0.0))
        assertNull(label(3.0, false))
    }

    private fun assertToast(text: String, duration: Int) {
        assertEquals(text, ShadowToast.getTextOfLatestToast())
        assertEquals(duration, ShadowToast.getLatestToast().duration)
    }

    @Test
    fun toastsFromContextAndAttachedFragmentOnly() {
        // Both resource and text forms exist: toast is short and longToast is long.
        getApplication().toast(R.string.loyalty_recognition_points)
        assertToast("points", LENGTH_SHORT)
        getApplication().longToast("Saved")
        assertToast("Saved", LENGTH_LONG)

        val fragment = Fragment()
        // commitNow attaches the fragment to a set-up activity before it toasts.
        Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
            .supportFragmentManager.beginTransaction().add(fragment, "f").commitNow()
        fragment.longToast(R.string.app_name)
        assertToast("Cinema", LENGTH_LONG)
        fragment.toast("Done")
        assertToast("Done", LENGTH_SHORT)

        // A fragment never added to an activity shows nothing and returns null.
        assertNull(Fragment().toast("Lost"))
        // Four toasts: two from the application and two from the attached fragment; the detached
        // one adds none.
        assertEquals(4, ShadowToast.shownToastCount())
    }
}
