package nz.co.garlerex.android.movie.abc.feature.homepage

import com.google.common.base.Optional
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import nz.co.garlerex.android.movie.abc.models.Cinema
import nz.co.garlerex.android.movie.abc.models.Session
import io.reactivex.Completable

/**
 * Sessions of the preferred cinema for the home page's Watch Now row.
 */
interface WatchNowService {

    var preferredCinema: BehaviorSubject<Optional<Cinema>>

    val sessions: Observable<List<Session>>

    fun refreshSessions(): Completable

    fun setPreferredCinema(cinemaId: String): Completable
}
