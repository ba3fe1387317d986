package nz.co.garlerex.android.movie.mobileApi.service

import android.content.Context
import com.google.inject.Inject
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import nz.co.garlerex.android.movie.abc.R
import nz.co.garlerex.android.movie.abc.models.Cinema
import nz.co.garlerex.android.movie.abc.models.Session
import nz.co.garlerex.android.movie.mobileApi.json.Json
import nz.co.garlerex.android.movie.mobileApi.models.CinemaRecommendation
import nz.co.garlerex.android.movie.mobileApi.models.featuremanager.FeatureResponseEntity
import io.reactivex.Single

/**
 * The app's client of the cinema server: each call GETs JSON from the base URL the
 * cinema_server_url setting holds.
 */
class NewMobileApi @Inject constructor(context: Context) {

    private val baseUrl = context.getString(R.string.cinema_server_url)

    fun getFeatures(): Single<FeatureResponseEntity> = get("features", FeatureResponseEntity::class.java)

    fun getCinemas(): Single<List<Cinema>> = get("cinemas", Array<Cinema>::class.java).map { it.toList() }

    /**
     * Sessions of the given cinemas on the given day; date is an ISO local date, e.g. "2026-12-17".
     */
    fun getSessions(cinemaIds: List<String>, date: String): Single<List<Session>> =
        get("sessions?" + query(cinemaIds.map { "cinemaId" to it } + ("date" to date)), Array<Session>::class.java)
            .map { it.toList() }

    /**
     * Best first; a null territory asks for recommendations across all territories.
     */
    fun getRecommendedCinemas(territoryId: String?): Single<List<CinemaRecommendation>> =
        get("recommendedCinemas?" + query(listOfNotNull(territoryId?.let { "territoryId" to it })),
            Array<CinemaRecommendation>::class.java).map { it.toList() }

    private fun query(params: List<Pair<String, String>>) =
        params.joinToString("&") { (name, value) -> name + "=" + URLEncoder.encode(value, "UTF-8") }

    private fun <T> get(path: String, cls: Class<T>): Single<T> = Single.fromCallable {
        val connection = URL(baseUrl + path).openConnection() as HttpURLConnection
        connection.connectTimeout = 10_000
        connection.readTimeout = 10_000
        // A status of 400 or more makes inputStream throw, so the Single fails.
        try {
            Json.parse(connection.inputStream.bufferedReader().use { it.readText() }, cls)
        } finally {
            connection.disconnect()
        }
    }
}
