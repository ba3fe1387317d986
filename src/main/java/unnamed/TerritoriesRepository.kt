package unnamed

import io.reactivex.Single

interface TerritoriesRepository {
    fun getAllTerritories(): Single<List<TerritoryModel>>

    /**
     * Stores the given territories, replacing any with the same id.
     */
    fun saveTerritories(territories: List<TerritoryModel>)

    fun clear()
}
