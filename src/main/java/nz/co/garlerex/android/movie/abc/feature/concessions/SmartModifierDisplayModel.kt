/*
 * A smart modifier as shown: its price and three chosen flags.
 */
package nz.co.garlerex.android.movie.abc.feature.concessions

data class SmartModifierDisplayModel(
    val id: String,
    val description: String,
    val priceInCents: Long,
    val extra: Boolean,
    val onSide: Boolean,
    val remove: Boolean
)
