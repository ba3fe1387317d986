/*
 * Holds a preferences wrapper, a private expiry constant and a private singleton slot.
 */
package unnamed

import androidx.annotation.VisibleForTesting
import java.util.concurrent.TimeUnit

class SharedPrefsCache @VisibleForTesting internal constructor(
    private val sharedPreferences: SharedPreferencesWrapper
) {
    companion object {
        private val EXPIRATION_MILLIS: Long = TimeUnit.MINUTES.toMillis(5) //  5 minutes.

        /**
         * Volatile makes a write to instance visible to all threads.
         */
        @Volatile
        private var instance: SharedPrefsCache? = null
    }
}
