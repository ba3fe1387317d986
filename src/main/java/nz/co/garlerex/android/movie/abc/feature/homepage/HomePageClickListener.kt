/*
 * Called when a Watch Now session is tapped.
 */
package nz.co.garlerex.android.movie.abc.feature.homepage

interface HomePageClickListener {

    fun onWatchNowSessionClicked(session: WatchNowSession)
}
