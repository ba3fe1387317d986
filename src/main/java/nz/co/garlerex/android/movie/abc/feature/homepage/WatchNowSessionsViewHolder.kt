/*
 * Home page row that shows Watch Now sessions in a nested list through a single WatchNowAdapter.
 */
package nz.co.garlerex.android.movie.abc.feature.homepage

import nz.co.garlerex.android.movie.abc.databinding.ListItemHomePageWatchNowSessionsBinding

class WatchNowSessionsViewHolder(
    val binding: ListItemHomePageWatchNowSessionsBinding,
    val listener: HomePageClickListener
) :
    HomePageViewHolder(binding.root, null) {
    fun bind(sessions: List<WatchNowSession>) {
        // The adapter is created only on the first bind and reused after that, so each later bind
        // just submits the new list.
        if (binding.recommendedWatchnowSessionList.adapter == null) {
            binding.recommendedWatchnowSessionList.adapter = WatchNowAdapter(listener)
        }

        (binding.recommendedWatchnowSessionList.adapter as WatchNowAdapter).submitList(sessions)
    }
}
