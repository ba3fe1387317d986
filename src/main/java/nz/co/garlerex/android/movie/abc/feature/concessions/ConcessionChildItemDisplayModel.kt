package nz.co.garlerex.android.movie.abc.feature.concessions

/**
 * One detail line of a selection; quantity 0 shows the description alone.
 */
data class ConcessionChildItemDisplayModel(val quantity: Int, val description: String, val priceInCents: Long)
