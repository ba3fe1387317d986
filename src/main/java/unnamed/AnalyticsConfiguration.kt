/*
 * Holds an analytics URL read from JSON with an empty default; enabled is true only when that URL
 * is non-empty.
 */
package unnamed

import android.text.TextUtils
import org.json.JSONObject

data class AnalyticsConfiguration(val url: String) {
    val enabled = !TextUtils.isEmpty(url)

    constructor(json: JSONObject) : this(
        url = JsonHelper.optString(json, URL_KEY, "")
    )

    companion object {
        private const val URL_KEY = "url"
    }
}
