package nz.co.garlerex.android.movie.abc.feature.concessions

/**
 * Anything that can be put in an order: a plain item, one with modifiers, or a package.
 */
interface PurchasableConcession {
    val description: String
    val modifierGroups: List<ConcessionModifierGroup>
    val smartModifiers: List<ConcessionModifier>
    val packageChildItems: List<ConcessionItem>
}
