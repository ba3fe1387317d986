/*
 * Every field has a default, so a no-argument constructor also exists.
 */
package nz.co.garlerex.android.movie.abc.models

data class Cinema(val id: String = "", val name: String = "")
