/*
 * Shows toasts from a string resource or from text, in short or long duration. Fragment calls go
 * through the host activity, and all Context calls end in one private helper that creates, shows
 * and returns the Toast.
 */
package nz.co.garlerex.android.movie.abc.utils

import android.content.Context
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment

/**
 * With no attached activity the safe call skips the toast, and the function returns null.
 */
fun Fragment.longToast(@StringRes resId: Int) = activity?.longToast(resId)

fun Fragment.toast(@StringRes resId: Int) = activity?.toast(resId)

fun Fragment.longToast(message: CharSequence) = activity?.longToast(message)

fun Fragment.toast(message: CharSequence) = activity?.toast(message)

fun Context.longToast(@StringRes resId: Int) = toast(resId, Toast.LENGTH_LONG)

fun Context.toast(@StringRes resId: Int) = toast(resId, Toast.LENGTH_SHORT)

fun Context.longToast(message: CharSequence) = toast(message, Toast.LENGTH_LONG)

fun Context.toast(message: CharSequence) = toast(message, Toast.LENGTH_SHORT)

private fun Context.toast(@StringRes resId: Int, duration: Int): Toast {
    return toast(resources.getString(resId), duration)
}

private fun Context.toast(message: CharSequence, duration: Int): Toast {
    return Toast.makeText(this, message, duration)
            .apply {
                show()
            }
}
