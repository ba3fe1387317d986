package unnamed

import org.json.JSONObject

object JsonHelper {
    /**
     * The string at [key], or [fallback] when the key is missing or holds JSON null.
     */
    @JvmStatic
    fun optString(json: JSONObject, key: String, fallback: String): String =
        if (json.isNull(key)) fallback else json.optString(key, fallback)
}
