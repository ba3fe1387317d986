package unnamed

import android.content.SharedPreferences

/**
 * Wraps the preferences so that tests can hand in their own.
 */
class SharedPreferencesWrapper(val preferences: SharedPreferences)
