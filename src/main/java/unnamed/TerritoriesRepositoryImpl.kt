/*
 * Repository backed by a territories DAO. Reads map stored entities to models, saves turn each
 * model into an entity built from its id and name, and clear delegates to the DAO.
 */
package unnamed

import com.google.inject.Inject
import io.reactivex.Single

class TerritoriesRepositoryImpl @Inject constructor(
    private val territoriesDao: TerritoriesDao
) : TerritoriesRepository {
    override fun getAllTerritories(): Single<List<TerritoryModel>> =
        territoriesDao.getAllTerritories()
            .map(EntityToModelMapper(this))

    override fun saveTerritories(territories: List<TerritoryModel>) {
        // Only id and name are copied into each stored entity.
        val entities = territories.map { TerritoryEntity(it.id, it.name) }
        territoriesDao.saveTerritories(entities)
    }

    override fun clear() {
        territoriesDao.clear()
    }
}
