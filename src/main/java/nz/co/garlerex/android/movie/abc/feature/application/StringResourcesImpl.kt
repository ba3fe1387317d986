/*
 * Passes args to the formatting overload only when there are some, so a string with a stray % is
 * returned as written.
 */
package nz.co.garlerex.android.movie.abc.feature.application

import android.content.Context
import com.google.inject.Inject

class StringResourcesImpl @Inject constructor(private val context: Context) : StringResources {

    override fun getString(id: Int, vararg args: Any): String =
            if (args.isEmpty()) context.getString(id) else context.getString(id, *args)
}
