/*
 * Holds the modifier counts chosen for one concession. The groups are read live from the
 * concession and the counts from the map passed in.
 */
package nz.co.garlerex.android.movie.abc.feature.concessions.selection

import nz.co.garlerex.android.movie.abc.feature.concessions.ConcessionModifierGroup
import nz.co.garlerex.android.movie.abc.feature.concessions.PurchasableConcession
import nz.co.garlerex.android.movie.abc.feature.concessions.smartmodifiers.SelectedSmartModifier

/**
 * Chosen quantities keyed by (modifier group id, modifier id); a missing key means 0.
 */
class ModifierSelection(
    concession: PurchasableConcession,
    private val quantities: Map<Pair<String, String>, Int> = emptyMap(),
    smartModifiers: List<SelectedSmartModifier> = emptyList()
) : Selection(concession, smartModifiers) {

    val modifierGroups: List<ConcessionModifierGroup>
        get() = concession.modifierGroups

    /**
     * The key is the pair in that order; for example group "g1" with modifier "m2" absent from the
     * map gives 0.
     */
    fun getQuantity(groupId: String, modifierId: String): Int = quantities[groupId to modifierId] ?: 0
}
