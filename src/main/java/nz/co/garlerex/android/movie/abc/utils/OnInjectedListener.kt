package nz.co.garlerex.android.movie.abc.utils

/**
 * Told about an object just created by the injector.
 */
fun interface OnInjectedListener<T> {

    fun onInjected(t: T)
}
