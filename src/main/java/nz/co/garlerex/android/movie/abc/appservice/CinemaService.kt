package nz.co.garlerex.android.movie.abc.appservice

import nz.co.garlerex.android.movie.abc.models.Cinema
import io.reactivex.Single

interface CinemaService {

    /**
     * All cinemas; refresh fetches them again instead of using the cached list.
     */
    fun getCinemasSingle(refresh: Boolean): Single<List<Cinema>>
}
