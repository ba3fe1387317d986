/*
 * Inflates one Watch Now session item and keeps its root and time view; inflate never sets the
 * session field, so callers assign it.
 */
package nz.co.garlerex.android.movie.abc.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import nz.co.garlerex.android.movie.abc.R
import nz.co.garlerex.android.movie.abc.feature.homepage.WatchNowSession
import nz.co.garlerex.android.movie.abc.ui.widgets.IconTextView

/**
 * The views of list_item_watch_now_session.
 */
class ListItemWatchNowSessionBinding private constructor(
    val root: View,
    val watchnowSessionTime: IconTextView
) {
    /** The session these views show. */
    var session: WatchNowSession? = null

    companion object {

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ListItemWatchNowSessionBinding {
            // The parent supplies layout params only; adding the view to it is decided separately
            // by attachToParent.
            val root = inflater.inflate(R.layout.list_item_watch_now_session, parent, false)
            if (attachToParent) parent?.addView(root)
            // The !! throws when the layout lacks watchnow_session_time.
            return ListItemWatchNowSessionBinding(root, root.findViewById<IconTextView>(R.id.watchnow_session_time)!!)
        }
    }
}
