/*
 * Robolectric test of MainActivity against CinemaServerStandIn, which is started before each test
 * and stopped after it. The test waits for the Watch Now rows, checks their times and icons, then
 * clicks one row and reads the toast.
 */
package nz.co.garlerex.android.movie.abc

import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import java.time.Duration
import nz.co.garlerex.android.movie.abc.ui.widgets.IconTextView
import nz.co.garlerex.android.movie.mobileApi.server.CinemaServerStandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Runs the main looper until the Watch Now row shows its sessions, which are fetched off it. */
internal fun MainActivity.watchNowRows(): List<IconTextView> {
    val list = findViewById<RecyclerView>(R.id.recommended_watchnow_session_list)!!
    // It tries at most 100 rounds of 50 ms, about five seconds of wall time, before giving up.
    repeat(100) {
        if (list.childCount > 0) return (0 until list.childCount).map { list.getChildAt(it) as IconTextView }
        // The real sleep gives the background fetch time, and idleFor then runs what the fetch
        // posted to the paused main looper.
        Thread.sleep(50)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
    }
    // Timing out yields an empty list, so the caller's assertion fails instead of hanging.
    return emptyList()
}

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    @Before
    fun startServer() = CinemaServerStandIn.start()

    @After
    fun stopServer() = CinemaServerStandIn.stop()

    @Test
    fun showsTheRecommendedCinemasSessionsAndToastsTheClickedOne() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

        // No territory chosen: the first recommended cinema that exists is 0002.
        val rows = activity.watchNowRows()
        assertEquals(listOf("14:00", "20:45"), rows.map { it.text.toString() })
        // Slot 0 of the relative drawables is the start slot that IconTextView.setIcon fills.
        rows.forEach { assertNotNull(it.compoundDrawablesRelative[0]) }

        rows[1].performClick()
        assertEquals("20:45", ShadowToast.getTextOfLatestToast())
    }
}
