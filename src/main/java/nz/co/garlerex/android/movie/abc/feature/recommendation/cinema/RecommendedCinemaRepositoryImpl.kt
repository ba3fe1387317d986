/*
 * Hands the territory id, null included, straight to the mobile API with no cache, so ordering and
 * null handling are the API's.
 */
package nz.co.garlerex.android.movie.abc.feature.recommendation.cinema

import com.google.inject.Inject
import nz.co.garlerex.android.movie.mobileApi.models.CinemaRecommendation
import nz.co.garlerex.android.movie.mobileApi.service.NewMobileApi
import io.reactivex.Single

class RecommendedCinemaRepositoryImpl @Inject constructor(private val mobileApi: NewMobileApi) : RecommendedCinemaRepository {

    override fun getRecommendedCinemas(territoryId: String?): Single<List<CinemaRecommendation>> =
        mobileApi.getRecommendedCinemas(territoryId)
}
