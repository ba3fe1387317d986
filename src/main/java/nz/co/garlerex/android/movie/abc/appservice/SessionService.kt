package nz.co.garlerex.android.movie.abc.appservice

import nz.co.garlerex.android.movie.abc.models.Session
import org.joda.time.DateTime
import io.reactivex.Single

interface SessionService {

    /**
     * Sessions of the given cinemas on date's day; refresh skips any cached result.
     */
    fun getSessionsForDateAndCinema(cinemaIds: List<String>, date: DateTime, refresh: Boolean): Single<List<Session>>
}
