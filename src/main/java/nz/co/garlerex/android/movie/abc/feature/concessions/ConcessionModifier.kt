/*
 * One modifier option, with its price in cents and quantity.
 */
package nz.co.garlerex.android.movie.abc.feature.concessions

data class ConcessionModifier(
    val modifierId: String,
    val modifierDescription: String,
    val priceInCents: Long = 0,
    val quantity: Int = 0
)
