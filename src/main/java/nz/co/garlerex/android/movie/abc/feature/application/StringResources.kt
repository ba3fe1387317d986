package nz.co.garlerex.android.movie.abc.feature.application

import androidx.annotation.StringRes

/**
 * Looks up app strings, formatting them with args when given.
 */
interface StringResources {

    fun getString(@StringRes id: Int, vararg args: Any): String
}
