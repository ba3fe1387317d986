package nz.co.garlerex.android.movie.abc.feature.homepage

import com.google.common.base.Optional
import com.google.inject.Inject
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import io.reactivex.subjects.BehaviorSubject
import java.util.concurrent.TimeUnit
import nz.co.garlerex.android.movie.abc.appservice.CinemaService
import nz.co.garlerex.android.movie.abc.appservice.SessionService
import nz.co.garlerex.android.movie.abc.dataprovider.settings.UiFlowSettings
import nz.co.garlerex.android.movie.abc.feature.featuremanager.FeatureManager
import nz.co.garlerex.android.movie.abc.feature.multiterritory.TerritorySelectionRepository
import nz.co.garlerex.android.movie.abc.feature.recommendation.cinema.RecommendedCinemaRepository
import nz.co.garlerex.android.movie.abc.models.Cinema
import nz.co.garlerex.android.movie.abc.models.Session
import nz.co.garlerex.android.movie.abc.utils.orFalse
import nz.co.garlerex.android.movie.mobileApi.models.CinemaRecommendation
import org.joda.time.DateTime

/**
 * Holds the preferred cinema and the sessions shown for it. Every public entry point checks
 * showWatchNow first, so a disabled Watch Now does no fetching.
 */
class WatchNowServiceImpl @Inject constructor(
    private val featureManager: FeatureManager,
    private val cinemaService: CinemaService,
    private val recommendedCinemaRepository: RecommendedCinemaRepository,
    private val sessionService: SessionService,
    private val uiFlowSettings: UiFlowSettings,
    private val territorySelectionRepository: TerritorySelectionRepository
) : WatchNowService {
    /**
     * Territory used for the last recommendation lookup. It is null until then, so the first
     * refreshSessions always resolves the preferred cinema. It is only written when
     * recommendations are enabled.
     */
    private var lastSelectedTerritoryId: String? = null

    /**
     * Starts absent so subscribers get a value at once. An absent value clears the sessions list.
     */
    override var preferredCinema: BehaviorSubject<Optional<Cinema>> =
        BehaviorSubject.createDefault<Optional<Cinema>>(Optional.absent())

    private val sessionRefreshInterval = Observable.interval(1, TimeUnit.MINUTES)

    /**
     * Seeded with an empty list, so hasValue() is always true and the emptiness check is what
     * decides a fetch.
     */
    private var sessionsSubject = BehaviorSubject.createDefault<List<Session>>(listOf())

    /**
     * replay(1).refCount() shares one chain. The interval and the preferredCinema subscription run
     * only while something subscribes, and a late subscriber gets the last list.
     */
    override val sessions: Observable<List<Session>> =
        if (!uiFlowSettings.showWatchNow()) {
            // Watch Now disabled  we will just emit no session
            BehaviorSubject.createDefault<List<Session>>(listOf())
        } else {
            // when the refresh interval kicks in and there are no sessions yet
            sessionRefreshInterval.switchMap {
                // A minute tick fetches only while the list is still empty. Once sessions exist,
                // ticks just re-emit them.
                if (!sessionsSubject.hasValue() || sessionsSubject.value.isNullOrEmpty()) {
                    // Fire-and-forget. The result arrives through sessionsSubject.
                    doRefreshSessions()
                }

                // otherwise the refresh may still be happening act as an observable for that
                sessionsSubject
            }.mergeWith(
                // or if there was a new preferred cinema
                preferredCinema.switchMap {
                    // Each new present cinema triggers a fetch for that cinema.
                    if (it.isPresent) {
                        doRefreshSessions()
                    } else {
                        // emit no sessions
                        sessionsSubject.onNext(listOf())
                    }

                    // otherwise the refresh may still be happening act as an observable for that
                    sessionsSubject
                }
            )
        }.replay(1).refCount()

    /**
     * Errors are swallowed, so a failed fetch leaves the previous list in place.
     */
    private fun doRefreshSessions() {
        // get latest sessions and post events when we have them
        refreshSessions().subscribe(
            {/* no sessions update doOnSuccess instead */ },
            {/* nothing  */ })
    }

    /**
     * once refresh is complete the observable returned from [sessions] will start emitting new values
     */
    override fun refreshSessions(): Completable {
        // Compared against the territory of the last recommendation lookup. A change forces the
        // preferred cinema to be resolved again.
        val isSameTerritoryId: Boolean =
            territorySelectionRepository.getSelectedTerritoryIdSync() == lastSelectedTerritoryId

        if (!uiFlowSettings.showWatchNow()) {
            // Watch Now disabled no sessions
            sessionsSubject.onNext(listOf())
            return Completable.complete()
        }

        // This path only updates preferredCinema and completes once the cinema is resolved. Its
        // sessions are fetched by the preferredCinema branch of sessions.
        if (!isSameTerritoryId || !preferredCinema.hasValue() || !preferredCinema.value?.isPresent.orFalse()) {
            return refreshPreferredCinema()
        }

        // Today's sessions for the single preferred cinema.
        return sessionService.getSessionsForDateAndCinema(
            listOf(requireNotNull(preferredCinema.value).get().id),
            DateTime.now(),
            false
        )
            .doOnSuccess {
                // Replaces the list rather than appending to it.
                sessionsSubject.onNext(it)
            }
            .toCompletable()
    }

    /**
     * Recommendation order wins. With recommendations [C, A] and cinemas [A, B, C], C is picked.
     * If none match, the result is absent.
     */
    private fun refreshPreferredCinema(): Completable {
        if (!uiFlowSettings.showWatchNow()) {
            // Watch Now disabled no work is done
            return Completable.complete()
        }

        // check flags for turning on recommendations
        return featureManager.getFeature(FeatureManager.FeatureType.RECOMMENDATIONS_CINEMAS)
            .flatMap { enableRecommendations ->

                if (enableRecommendations) {

                    // get the territory & then keep that territory as the last used
                    val territoryId = territorySelectionRepository.getSelectedTerritoryIdSync()
                    // Recorded before the lookups finish, so it stays set even if they fail.
                    lastSelectedTerritoryId = territoryId
                    // get all cinemas & get recommended cinemas for the territory
                    Single.zip(
                        cinemaService.getCinemasSingle(false),
                        recommendedCinemaRepository.getRecommendedCinemas(territoryId),
                        BiFunction { allCinemas: List<Cinema>, recommendedCinemas: List<CinemaRecommendation> ->
                            val allCinemaIds = allCinemas.map { it.id }
                            // get the first recommended cinema in the list of all cinemas
                            val firstRecommendedCinemaId =
                                recommendedCinemas.firstOrNull { allCinemaIds.contains(it.id) }?.id

                            // value if any or just null
                            Optional.fromNullable(allCinemas.find { it.id == firstRecommendedCinemaId })
                        }
                    )
                } else {
                    // Recommendations off means no preferred cinema, which empties sessions.
                    Single.just(Optional.absent<Cinema>())
                }
            }
            .doOnSuccess {
                // preferred cinema has been changed post new value
                preferredCinema.onNext(it)
            }
            .toCompletable()
    }

    /**
     * An id missing from the refreshed list yields absent. lastSelectedTerritoryId is left
     * unchanged here.
     */
    override fun setPreferredCinema(cinemaId: String): Completable {

        if (!uiFlowSettings.showWatchNow()) {
            // Watch Now disabled no work is done
            return Completable.complete()
        }

        // force a refresh of the cinema list
        return cinemaService.getCinemasSingle(true).doOnSuccess {
            // preferred cinema has been changed post new value
            preferredCinema.onNext(Optional.fromNullable(it.find { it.id == cinemaId }))
        }.toCompletable()
    }
}
