package nz.co.garlerex.android.movie.abc.feature.concessions

/**
 * Modifiers chosen together; a minimum or maximum of 0 sets no bound.
 */
data class ConcessionModifierGroup(
    val modifierGroupId: String,
    val modifiers: List<ConcessionModifier> = emptyList(),
    val minimumQuantity: Int = 0,
    val maximumQuantity: Int = 0
)
