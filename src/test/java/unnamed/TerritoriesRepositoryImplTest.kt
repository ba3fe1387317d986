/*
 * Checks the injected TerritoriesRepository saving, replacing by id and clearing. Every call runs
 * on the io scheduler and is waited on.
 */
package unnamed

import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import nz.co.garlerex.android.movie.abc.dependencyinjection.Injection
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TerritoriesRepositoryImplTest {

    /** Room refuses the main thread, which Robolectric's test thread is. */
    private fun <T : Any> offMain(block: () -> T): T = Single.fromCallable(block).subscribeOn(Schedulers.io()).blockingGet()

    @Test
    fun savesReadsRenamesAndClears() {
        val repository = Injection.getInjector().getInstance(TerritoriesRepository::class.java)
        val north = TerritoryModel("n", "North")
        val south = TerritoryModel("s", "South")

        // Results are compared as sets, so the order in storage does not matter.
        offMain { repository.saveTerritories(listOf(north, south)) }
        assertEquals(setOf(north, south), offMain { repository.getAllTerritories().blockingGet() }.toSet())

        // Saving id "n" again replaces its name rather than adding a row, which leaves two
        // territories.
        offMain { repository.saveTerritories(listOf(TerritoryModel("n", "Northland"))) }
        assertEquals(setOf(TerritoryModel("n", "Northland"), south), offMain { repository.getAllTerritories().blockingGet() }.toSet())

        offMain { repository.clear() }
        // After clear the list is empty, not an error.
        assertEquals(emptyList<TerritoryModel>(), offMain { repository.getAllTerritories().blockingGet() })
    }
}
