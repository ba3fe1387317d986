/*
 * Exercises three helpers: createHandler's async flag on sent messages, CardInputWidthAnimation
 * with CardInputAnimationListener on the card number field, and AnalyticsConfiguration's enabled
 * flag read from JSON.
 */
package unnamed

import android.os.Looper
import android.os.Message
import android.view.animation.LinearInterpolator
import android.view.animation.Transformation
import android.widget.FrameLayout
import com.stripe.android.view.CardInputView
import org.json.JSONObject
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AndroidPartsTest {
    /**
     * The message's asynchronous flag is read after sending, so it reflects what the handler set.
     */
    private fun posted(async: Boolean) = createHandler(Looper.getMainLooper(), async).let { h ->
        Message.obtain(h) {}.also { h.sendMessage(it) }.isAsynchronous
    }

    @Test
    fun asyncHandler() {
        assertTrue(posted(true))
        assertFalse(posted(false))
    }

    @Test
    fun cardAnimation() {
        val view = CardInputView(RuntimeEnvironment.getApplication())
        val field = view.cardNumberEditText
        // With start 0, a 100 ms duration and a linear interpolator, the time in milliseconds
        // equals the progress in hundredths.
        val animation = CardInputWidthAnimation(view, 200).apply {
            duration = 100
            interpolator = LinearInterpolator()
            startTime = 0
            setAnimationListener(CardInputAnimationListener(view))
        }
        // At 25 ms the progress is 0.25 and the margin is 150 of 200, shrinking linearly to 0;
        // only at the end does the listener focus the field.
        for ((time, margin) in listOf(25L to 150, 100L to 0)) {
            animation.getTransformation(time, Transformation())
            assertEquals(margin, (field.layoutParams as FrameLayout.LayoutParams).leftMargin)
            assertEquals(time == 100L, field.isFocused)
        }
    }

    @Test
    fun analytics() {
        // A url makes analytics enabled, and an empty object does not.
        assertTrue(AnalyticsConfiguration(JSONObject("""{"url":"http://a"}""")).enabled)
        assertFalse(AnalyticsConfiguration(JSONObject("{}")).enabled)
    }
}
