package nz.co.garlerex.android.movie.mobileApi.json

import unnamed.GsonHolder

/**
 * JSON reading and writing with the app's Gson setup.
 */
object Json {

    fun <T> parse(json: String, cls: Class<T>): T = GsonHolder.gson.fromJson(json, cls)

    fun serialize(value: Any): String = GsonHolder.gson.toJson(value)
}
