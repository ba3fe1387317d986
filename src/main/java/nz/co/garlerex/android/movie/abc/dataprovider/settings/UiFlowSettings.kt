package nz.co.garlerex.android.movie.abc.dataprovider.settings

interface UiFlowSettings {

    /**
     * Whether the home page offers Watch Now sessions.
     */
    fun showWatchNow(): Boolean
}
