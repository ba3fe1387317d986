package nz.co.garlerex.android.movie.abc.feature.homepage

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Base of the home page's rows; clickListener is null for rows that take their own listener.
 */
abstract class HomePageViewHolder(
    view: View,
    protected val clickListener: HomePageClickListener?
) : RecyclerView.ViewHolder(view)
