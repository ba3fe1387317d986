/*
 * Inflates the Watch Now row layout and keeps its root and session list, giving the list a
 * horizontal LinearLayoutManager so callers only need to set an adapter.
 */
package nz.co.garlerex.android.movie.abc.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import nz.co.garlerex.android.movie.abc.R

/**
 * The views of list_item_home_page_watch_now_sessions; the session list scrolls horizontally.
 */
class ListItemHomePageWatchNowSessionsBinding private constructor(
    val root: View,
    val recommendedWatchnowSessionList: RecyclerView
) {
    companion object {

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ListItemHomePageWatchNowSessionsBinding {
            // Inflated unattached so parent only supplies layout params; attachment happens on the
            // next line, and only when asked for.
            val root = inflater.inflate(R.layout.list_item_home_page_watch_now_sessions, parent, false)
            if (attachToParent) parent?.addView(root)
            // The !! throws when the layout has no recommended_watchnow_session_list view.
            val list = root.findViewById<RecyclerView>(R.id.recommended_watchnow_session_list)!!
            list.layoutManager = LinearLayoutManager(root.context, LinearLayoutManager.HORIZONTAL, false)
            return ListItemHomePageWatchNowSessionsBinding(root, list)
        }
    }
}
