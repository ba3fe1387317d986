/*
 * Binds one WatchNowSession to a list row, showing its start time and passing taps on the row to
 * the HomePageClickListener.
 */
package nz.co.garlerex.android.movie.abc.feature.homepage

import androidx.recyclerview.widget.RecyclerView
import nz.co.garlerex.android.movie.abc.R
import nz.co.garlerex.android.movie.abc.databinding.ListItemWatchNowSessionBinding

class WatchNowSessionViewHolder(
    val binding: ListItemWatchNowSessionBinding,
    val listener: HomePageClickListener
) : RecyclerView.ViewHolder(binding.root) {
    fun bind(session: WatchNowSession) {
        binding.session = session
        // Each bind replaces the row's click listener, so a recycled row reports only the session
        // it was last bound to.
        binding.root.setOnClickListener { listener.onWatchNowSessionClicked(session) }
        binding.watchnowSessionTime.setIcon(binding.root.resources.getDrawable(R.drawable.ic_schedule))
        binding.watchnowSessionTime.setVisible(true)
        binding.watchnowSessionTime.text = session.startTime
    }
}
