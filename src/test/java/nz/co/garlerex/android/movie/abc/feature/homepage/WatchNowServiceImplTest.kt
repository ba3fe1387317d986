/*
 * Runs WatchNowServiceImpl with the app's real cinema, session, recommendation and territory
 * classes over NewMobileApi and the server that CinemaServerStandIn starts. It is steered through
 * the selected territory in shared preferences and through setPreferredCinema. The sessions stream
 * is observed with a test observer, and refreshSessions or setPreferredCinema is awaited before
 * its latest list is read. RxJavaPlugins is reset after each test because one test swaps the
 * computation scheduler.
 */
package nz.co.garlerex.android.movie.abc.feature.homepage

import io.reactivex.Single
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import java.time.LocalDate
import java.util.concurrent.TimeUnit
import nz.co.garlerex.android.movie.abc.appservice.CinemaServiceImpl
import nz.co.garlerex.android.movie.abc.appservice.SessionServiceImpl
import nz.co.garlerex.android.movie.abc.dataprovider.settings.UiFlowSettings
import nz.co.garlerex.android.movie.abc.dataprovider.settings.UiFlowSettingsImpl
import nz.co.garlerex.android.movie.abc.feature.featuremanager.Feature
import nz.co.garlerex.android.movie.abc.feature.featuremanager.FeatureManager
import nz.co.garlerex.android.movie.abc.feature.featuremanager.FeatureManagerImpl
import nz.co.garlerex.android.movie.abc.feature.featuremanager.FeatureManagerRepositoryImpl
import nz.co.garlerex.android.movie.abc.feature.featuremanager.FeatureManagerStorageImpl
import nz.co.garlerex.android.movie.abc.feature.multiterritory.TerritorySelectionRepositoryImpl
import nz.co.garlerex.android.movie.abc.feature.recommendation.cinema.RecommendedCinemaRepositoryImpl
import nz.co.garlerex.android.movie.mobileApi.server.CinemaServerStandIn
import nz.co.garlerex.android.movie.mobileApi.service.NewMobileApi
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class WatchNowServiceImplTest {

    private val app = RuntimeEnvironment.getApplication()
    private val api = NewMobileApi(app)

    /**
     * Defaults wire the real settings and feature manager; a test passes its own to turn one input
     * off.
     */
    private fun service(settings: UiFlowSettings = UiFlowSettingsImpl(app),
                        features: FeatureManager = FeatureManagerImpl(FeatureManagerRepositoryImpl(api, FeatureManagerStorageImpl(app)))) =
        WatchNowServiceImpl(features, CinemaServiceImpl(api), RecommendedCinemaRepositoryImpl(api), SessionServiceImpl(api),
            settings, TerritorySelectionRepositoryImpl(app))

    /**
     * Mode 0 is private; commit writes the id synchronously, so it is stored before the next line
     * runs.
     */
    private fun territory(id: String) = app.getSharedPreferences(TerritorySelectionRepositoryImpl.PREFERENCES, 0).edit()
        .putString(TerritorySelectionRepositoryImpl.SELECTED_TERRITORY_ID, id).commit()

    @Before
    fun setUp() = CinemaServerStandIn.start()

    @After
    fun tearDown() {
        CinemaServerStandIn.stop()
        RxJavaPlugins.reset()
    }

    @Test
    fun showsTodaysSessionsOfThePreferredCinema() {
        territory("north")
        val service = service()
        val shown = service.sessions.test()
        // Reads only the most recent list; earlier emissions are ignored.
        fun shownIds() = shown.values().last().map { it.id }
        service.refreshSessions().blockingAwait()
        // north recommends an unknown cinema first, then 0002
        assertEquals(listOf("s3", "s4"), shownIds())
        // LocalDate prints as year-month-day, so each showtime must start with today's date
        // followed by T.
        assertTrue(shown.values().last().all { it.showtime.startsWith("${LocalDate.now()}T") })
        // An explicit cinema replaces the recommended one: only session s5 is shown.
        service.setPreferredCinema("0003").blockingAwait()
        assertEquals(listOf("s5"), shownIds())
        // The new territory is asserted after a refresh, which then shows south's sessions.
        territory("south")
        service.refreshSessions().blockingAwait()
        assertEquals(listOf("s1", "s2"), shownIds())
    }

    @Test
    fun showsNothingWhenWatchNowOrRecommendationsAreOff() {
        // Each object turns off one input: showWatchNow returns false, or every feature query
        // answers false and the feature list is empty.
        val noWatchNow = object : UiFlowSettings { override fun showWatchNow() = false }
        val noRecommendations = object : FeatureManager {
            override fun getFeature(type: FeatureManager.FeatureType, cinemaId: String?) = Single.just(false)
            override fun getFeatures() = Single.just(listOf<Feature>())
        }
        for (service in listOf(service(settings = noWatchNow), service(features = noRecommendations))) {
            val shown = service.sessions.test()
            service.refreshSessions().blockingAwait()
            // The stream must have emitted at least once, and every emission must be empty; a
            // stream that never emitted fails the first check.
            assertTrue(shown.values().isNotEmpty() && shown.values().all { it.isEmpty() })
        }
    }

    @Test
    fun anUpdateIsShownOnceFromEachSourceHoweverLongTheSessionsAreWatched() {
        val clock = TestScheduler()
        // Schedulers.computation(), and operators that default to it, now run on this virtual
        // clock, which moves only when advanced.
        RxJavaPlugins.setComputationSchedulerHandler { clock }
        territory("north")
        val service = service()
        val shown = service.sessions.test()
        service.refreshSessions().blockingAwait()
        // Five virtual minutes let any timer due by then fire before the baseline count is taken.
        clock.advanceTimeBy(5, TimeUnit.MINUTES)
        val before = shown.valueCount()
        service.setPreferredCinema("0003").blockingAwait()
        // One cinema change adds exactly two lists, even after five minutes of watching.
        assertEquals(before + 2, shown.valueCount())
    }
}
