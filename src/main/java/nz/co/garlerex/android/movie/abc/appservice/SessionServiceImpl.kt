package nz.co.garlerex.android.movie.abc.appservice

import com.google.inject.Inject
import nz.co.garlerex.android.movie.abc.models.Session
import nz.co.garlerex.android.movie.mobileApi.service.NewMobileApi
import org.joda.time.DateTime
import io.reactivex.Single

/**
 * Keeps no cache, so every call fetches and refresh has nothing to skip.
 */
class SessionServiceImpl @Inject constructor(private val mobileApi: NewMobileApi) : SessionService {

    override fun getSessionsForDateAndCinema(cinemaIds: List<String>, date: DateTime, refresh: Boolean): Single<List<Session>> =
        mobileApi.getSessions(cinemaIds, date.toString("yyyy-MM-dd"))
}
