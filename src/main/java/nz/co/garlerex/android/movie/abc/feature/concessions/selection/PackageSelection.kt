/*
 * Holds the alternate counts chosen for a package. The package items are read from the concession
 * and the counts from the map passed in.
 */
package nz.co.garlerex.android.movie.abc.feature.concessions.selection

import nz.co.garlerex.android.movie.abc.feature.concessions.ConcessionItem
import nz.co.garlerex.android.movie.abc.feature.concessions.PurchasableConcession
import nz.co.garlerex.android.movie.abc.feature.concessions.smartmodifiers.SelectedSmartModifier

/**
 * Chosen alternate quantities keyed by (package item id, alternate id); a missing key means 0.
 */
class PackageSelection(
    concession: PurchasableConcession,
    private val quantities: Map<Pair<String, String>, Int> = emptyMap(),
    smartModifiers: List<SelectedSmartModifier> = emptyList()
) : Selection(concession, smartModifiers) {

    val packageItems: List<ConcessionItem>
        get() = concession.packageChildItems

    /**
     * The key is (packageItemId, childId) in that order; swapping the two finds nothing and gives
     * 0.
     */
    fun getQuantity(packageItemId: String, childId: String): Int = quantities[packageItemId to childId] ?: 0
}
