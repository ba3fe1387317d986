/*
 * Animation listener that moves input focus to the card number field once the attached animation
 * finishes.
 */
package unnamed

import android.view.animation.Animation
import com.stripe.android.view.CardInputView

internal class CardInputAnimationListener(
    private val cardInputView: CardInputView
) : CardInputView.AnimationEndListener() {
    override fun onAnimationEnd(animation: Animation) {
        cardInputView.cardNumberEditText.requestFocus()
    }
}
