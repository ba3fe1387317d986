/*
 * Null defaults: a null Boolean reads as false, and a null Double as 0.0.
 */
package nz.co.garlerex.android.movie.abc.utils

fun Boolean?.orFalse(): Boolean = this ?: false

fun Double?.orZero(): Double = this ?: 0.0
