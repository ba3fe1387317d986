/*
 * Feeds Watch Now sessions to a RecyclerView through ListAdapter. ListAdapter diffs each submitted
 * list against the previous one using DIFF and rebinds only the rows that changed. Every view
 * holder gets the same click listener.
 */
package nz.co.garlerex.android.movie.abc.feature.homepage

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import nz.co.garlerex.android.movie.abc.databinding.ListItemWatchNowSessionBinding

class WatchNowAdapter(private val listener: HomePageClickListener) :
    ListAdapter<WatchNowSession, WatchNowSessionViewHolder>(DIFF) {

    /**
     * Inflated with the parent for layout params but not attached, because RecyclerView adds the
     * view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WatchNowSessionViewHolder =
        WatchNowSessionViewHolder(
            ListItemWatchNowSessionBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            listener
        )

    override fun onBindViewHolder(holder: WatchNowSessionViewHolder, position: Int) {
        // getItem reads the list last submitted, so the position indexes that list.
        holder.bind(getItem(position))
    }

    companion object {

        /**
         * Same sessionId means the same item; it is rebound when any value changed.
         */
        private val DIFF = object : DiffUtil.ItemCallback<WatchNowSession>() {
            override fun areItemsTheSame(oldItem: WatchNowSession, newItem: WatchNowSession) =
                oldItem.sessionId == newItem.sessionId

            // Falls back to WatchNowSession's equals, so any field that equals compares triggers a
            // rebind.
            override fun areContentsTheSame(oldItem: WatchNowSession, newItem: WatchNowSession) =
                oldItem == newItem
        }
    }
}
