/*
 * TextView that shows one icon at its start and switches between visible and gone.
 */
package nz.co.garlerex.android.movie.abc.ui.widgets

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.TextView

/**
 * A text view with an icon before its text.
 */
class IconTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : TextView(context, attrs, defStyleAttr) {

    fun setIcon(icon: Drawable) {
        // The relative start slot follows layout direction, and intrinsic bounds size the icon
        // from the drawable itself.
        setCompoundDrawablesRelativeWithIntrinsicBounds(icon, null, null, null)
    }

    fun setVisible(visible: Boolean) {
        // GONE frees the view's layout space, unlike INVISIBLE.
        visibility = if (visible) View.VISIBLE else View.GONE
    }
}
