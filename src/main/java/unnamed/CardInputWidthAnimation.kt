/*
 * Changes the card number field's frame layout margin on every animation frame.
 */
package unnamed

import android.view.animation.Animation
import android.view.animation.Transformation
import android.widget.FrameLayout
import com.stripe.android.view.CardInputView

/**
 * Slides the field's left margin from [leftMargin] down to zero as the animation runs.
 */
internal class CardInputWidthAnimation(
    private val cardInputView: CardInputView,
    private val leftMargin: Int
) : Animation() {
    override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
        super.applyTransformation(interpolatedTime, t)
        // The cast throws ClassCastException unless the field's parent gives it FrameLayout
        // params.
        val layoutParams = cardInputView.cardNumberEditText.layoutParams as FrameLayout.LayoutParams
        // The margin falls linearly: with leftMargin 200, time 0.25 gives 150 and time 1 gives 0,
        // and toInt drops fractions.
        layoutParams.leftMargin = ((1 - interpolatedTime) * leftMargin).toInt()
        // Setting layoutParams again makes the view lay out with the new margin.
        cardInputView.cardNumberEditText.layoutParams = layoutParams
    }
}
