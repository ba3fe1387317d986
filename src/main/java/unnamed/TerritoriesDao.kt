/*
 * Room access to the territories table: read all rows, upsert a list, and delete every row.
 */
package unnamed

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.reactivex.Single

@Dao
interface TerritoriesDao {
    /**
     * There is no ORDER BY, so the order of the rows is not fixed.
     */
    @Query("SELECT * FROM territories")
    fun getAllTerritoriesSync(): List<TerritoryEntity>

    /**
     * Runs the query on subscription, on the subscriber's scheduler.
     */
    fun getAllTerritories(): Single<List<TerritoryEntity>> = Single.fromCallable { getAllTerritoriesSync() }

    /**
     * REPLACE overwrites the stored row when an id is already present.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun saveTerritories(territories: List<TerritoryEntity>)

    @Query("DELETE FROM territories")
    fun clear()
}
