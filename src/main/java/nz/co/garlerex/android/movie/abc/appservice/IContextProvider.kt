package nz.co.garlerex.android.movie.abc.appservice

import android.app.Activity

interface IContextProvider {

    /**
     * The activity in the foreground, or null when there is none.
     */
    val currentActivity: Activity?
}
