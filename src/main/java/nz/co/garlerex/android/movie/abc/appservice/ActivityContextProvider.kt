/*
 * Tracks the foreground activity for IContextProvider: a resume stores the activity and a pause
 * clears it, so currentActivity is null between a pause and the next resume.
 */
package nz.co.garlerex.android.movie.abc.appservice

import android.app.Activity
import android.app.Application
import android.os.Bundle
import java.lang.ref.WeakReference

/**
 * Follows the activities' lifecycles: the current activity is the one resumed last, until it
 * pauses.
 */
class ActivityContextProvider : IContextProvider, Application.ActivityLifecycleCallbacks {

    /**
     * Held weakly so that keeping the reference never stops a destroyed activity from being
     * collected.
     */
    private var resumed = WeakReference<Activity>(null)

    override val currentActivity: Activity?
        get() = resumed.get()

    override fun onActivityResumed(activity: Activity) {
        resumed = WeakReference(activity)
    }

    override fun onActivityPaused(activity: Activity) {
        // The identity check stops a late pause of an older activity from clearing a newer one
        // that has already resumed.
        if (resumed.get() === activity) resumed.clear()
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
}
