/*
 * Provides cinema recommendations for a territory id that may be null.
 */
package nz.co.garlerex.android.movie.abc.feature.recommendation.cinema

import nz.co.garlerex.android.movie.mobileApi.models.CinemaRecommendation
import io.reactivex.Single

interface RecommendedCinemaRepository {

    /**
     * Best first.
     */
    fun getRecommendedCinemas(territoryId: String?): Single<List<CinemaRecommendation>>
}
