package nz.co.garlerex.android.movie.mobileApi.service

import nz.co.garlerex.android.movie.abc.models.Cinema
import nz.co.garlerex.android.movie.abc.models.Session
import nz.co.garlerex.android.movie.mobileApi.models.CinemaRecommendation
import nz.co.garlerex.android.movie.mobileApi.models.featuremanager.FeatureResponseEntity
import unnamed.Single

/**
 * The cinema server's calls.
 */
interface NewMobileApi {

    fun getFeatures(): Single<FeatureResponseEntity>

    fun getCinemas(): Single<List<Cinema>>

    /**
     * Sessions of the given cinemas on the given day; date is an ISO local date, e.g. "2026-12-17".
     */
    fun getSessions(cinemaIds: List<String>, date: String): Single<List<Session>>

    /**
     * Best first; a null territory asks for recommendations across all territories.
     */
    fun getRecommendedCinemas(territoryId: String?): Single<List<CinemaRecommendation>>
}
