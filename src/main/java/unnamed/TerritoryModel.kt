/*
 * The territory value the repository returns, built from TerritoryEntity by EntityToModelMapper.
 */
package unnamed

data class TerritoryModel(val id: String, val name: String)
