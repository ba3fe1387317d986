/*
 * Reads the Watch Now switch from a boolean resource, so it can vary by resource qualifier but not
 * while running.
 */
package nz.co.garlerex.android.movie.abc.dataprovider.settings

import android.content.Context
import com.google.inject.Inject
import nz.co.garlerex.android.movie.abc.R

class UiFlowSettingsImpl @Inject constructor(private val context: Context) : UiFlowSettings {

    override fun showWatchNow(): Boolean = context.resources.getBoolean(R.bool.show_watch_now)
}
