package unnamed

import io.reactivex.functions.Function

/**
 * Maps stored territories to models, keeping their order. [repository] is the repository the
 * mapping is done for.
 */
class EntityToModelMapper(
    private val repository: TerritoriesRepository
) : Function<List<TerritoryEntity>, List<TerritoryModel>> {
    override fun apply(entities: List<TerritoryEntity>): List<TerritoryModel> =
        entities.map { TerritoryModel(it.id, it.name) }
}
