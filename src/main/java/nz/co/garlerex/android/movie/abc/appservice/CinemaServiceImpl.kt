/*
 * Keeps the cinema list from the mobile API in memory and serves it until a refresh call replaces
 * it after a successful fetch.
 */
package nz.co.garlerex.android.movie.abc.appservice

import com.google.inject.Inject
import nz.co.garlerex.android.movie.abc.models.Cinema
import nz.co.garlerex.android.movie.mobileApi.service.NewMobileApi
import io.reactivex.Single

class CinemaServiceImpl @Inject constructor(private val mobileApi: NewMobileApi) : CinemaService {

    @Volatile
    private var cachedCinemas: List<Cinema>? = null

    override fun getCinemasSingle(refresh: Boolean): Single<List<Cinema>> {
        // Read once into a local, so the null check and the returned list are the same value.
        val cached = cachedCinemas
        if (!refresh && cached != null) return Single.just(cached)
        return mobileApi.getCinemas().doOnSuccess { cachedCinemas = it }
    }
}
