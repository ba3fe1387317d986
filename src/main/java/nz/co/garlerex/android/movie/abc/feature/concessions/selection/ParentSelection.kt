package nz.co.garlerex.android.movie.abc.feature.concessions.selection

import nz.co.garlerex.android.movie.abc.feature.concessions.PurchasableConcession
import nz.co.garlerex.android.movie.abc.feature.concessions.smartmodifiers.SelectedSmartModifier

/**
 * A parent item with the quantity chosen of each of its child items.
 */
class ParentSelection(
    concession: PurchasableConcession,
    val childSelections: List<ChildSelection> = emptyList(),
    smartModifiers: List<SelectedSmartModifier> = emptyList()
) : Selection(concession, smartModifiers) {

    data class ChildSelection(val concession: PurchasableConcession, val quantity: Int, val priceInCents: Long)
}
