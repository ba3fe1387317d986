/*
 * Drives FeatureManagerImpl over NewMobileApi against the server that CinemaServerStandIn starts,
 * with FeatureManagerStorageImpl behind the repository. Setup deletes features_cache.txt in the
 * files directory before each test, so no earlier test's file is left behind. The tests check
 * answers per feature and per cinema. They also check that a second call on one instance needs
 * neither server nor file, and that a stored response answers a new instance while the server is
 * down.
 */
package nz.co.garlerex.android.movie.abc.feature.featuremanager

import java.io.File
import nz.co.garlerex.android.movie.abc.feature.featuremanager.FeatureManager.FeatureType
import nz.co.garlerex.android.movie.mobileApi.server.CinemaServerStandIn
import nz.co.garlerex.android.movie.mobileApi.service.NewMobileApi
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class FeatureManagerImplTest {

    private val app = RuntimeEnvironment.getApplication()

    /**
     * A fresh manager per call lets a test separate what one instance remembers from what reaches
     * the stored file.
     */
    private fun manager() = FeatureManagerImpl(FeatureManagerRepositoryImpl(NewMobileApi(app), FeatureManagerStorageImpl(app)))

    private val cache = File(app.filesDir, "features_cache.txt")

    @Before
    fun setUp() {
        cache.delete()
        CinemaServerStandIn.start()
    }

    @After
    fun tearDown() = CinemaServerStandIn.stop()

    @Test
    fun featuresFollowTheServersListPerCinema() {
        val features = manager()
        // Blocks on each Single so the answers can be asserted in order.
        fun on(type: FeatureType, cinemaId: String? = null) = features.getFeature(type, cinemaId).blockingGet()
        assertTrue(on(FeatureType.GET_HELP))
        // The same feature type can differ by cinema: on for 0001, off for 0002.
        assertTrue(on(FeatureType.PAYMENT_METHODS, "0001"))
        assertFalse(on(FeatureType.PAYMENT_METHODS, "0002"))
        assertFalse(on(FeatureType.APP_LAUNCH))
        assertTrue(on(FeatureType.WATCHLIST, "0001"))
        assertFalse(on(FeatureType.WATCHLIST, "0003"))
    }

    @Test
    fun aSecondCallWithinFiveMinutesFetchesNothing() {
        val features = manager()
        assertTrue(features.getFeature(FeatureType.GET_HELP).blockingGet())
        // With the server stopped and the file gone, a true answer can only come from what this
        // instance kept from the first call.
        CinemaServerStandIn.stop()
        cache.delete()
        assertTrue(features.getFeature(FeatureType.GET_HELP).blockingGet())
    }

    @Test
    fun withTheServerDownTheStoredResponseServesElseNone() {
        // Fetches once with the server up, then a new manager must answer with the server stopped.
        manager().getFeatures().blockingGet()
        CinemaServerStandIn.stop()
        val features = manager()
        assertTrue(features.getFeature(FeatureType.GET_HELP).blockingGet())
        cache.delete()
        // The same instance that answered from the stored file returns an empty list, not an
        // error, once the file is deleted.
        assertTrue(features.getFeatures().blockingGet().isEmpty())
    }
}
