/*
 * Helpers over concession data. One flattens tabs into a list of purchasable items with no
 * repeated id. The other two check whether a modifier selection or a package selection meets its
 * quantity rules. Flattening also links alternate items to their parent and builds each item's
 * search index as a side effect. The result comes from a HashMap, so it has no set order.
 */
package nz.co.garlerex.android.movie.abc.feature.concessions

import nz.co.garlerex.android.movie.abc.feature.concessions.selection.ModifierSelection
import nz.co.garlerex.android.movie.abc.feature.concessions.selection.PackageSelection

object ConcessionUtils {

    fun mapPurchasableConcessionList(concessionTabs: List<ConcessionTab>): List<PurchasableConcession> = concessionTabs.asSequence()
            .mapNotNull { it.ConcessionItems }
            .flatMap { it.asSequence() }
            .fold(HashMap<String, ConcessionItem>(), { map, concessionItem ->
                concessionItem.apply {
                    // The first item seen with an id is kept. Later duplicates are not stored, but
                    // they still get parent links and an index build below.
                    if (!map.containsKey(concessionItem.id)) {
                        map.put(concessionItem.id, concessionItem)
                    }

                    // The map result is discarded; the call is used only to set each alternate's
                    // parentItem.
                    concessionItem.alternateItems.map {
                        it.parentItem = concessionItem
                    }
                    buildSearchSuggestionIndex()
                }

                map
            }).values.toList()

    fun validateModifierSelection(selection: ModifierSelection): Boolean {
        val concession = selection.concession
        if (concession.modifierGroups.isEmpty()) {
            return true
        }

        // Groups without modifiers are skipped. A maximum of 0 or less sets no upper bound,
        // because `in 1 until count` is then false. Example: a maximum of 2 with a count of 3
        // checks 2 in 1..2, which is true, so the selection is invalid. A count of 2 checks 2 in
        // 1..1, which is false, so it is valid.
        concession.modifierGroups
                .asSequence()
                .filter { it.modifiers.isNotEmpty() }
                .forEach { modifierGroup ->
                    val count = modifierGroup.modifiers.sumBy { selection.getQuantity(modifierGroup.modifierGroupId, it.modifierId) }
                    // Invalid when below a positive minimum or above a positive maximum
                    if ((modifierGroup.minimumQuantity > 0 && count < modifierGroup.minimumQuantity)
                                    || modifierGroup.maximumQuantity in 1 until count) {
                        return false
                    }
                }

        return true
    }

    fun validatePackageSelection(selection: PackageSelection): Boolean {

        val concession = selection.concession
        val items = concession.packageChildItems
        // Only child items that have alternates and a nonzero quantity are checked, and their
        // chosen alternates must add up exactly to that quantity. Example: a child quantity of 2
        // with picks of 1 and 1 passes, while 1 and 0 fails. An empty package is always valid.
        items.asSequence()
                .filter { !it.alternateItems.isEmpty() && it.quantity != 0 }
                .forEach { packageChildItem ->
                    val totalQuantity = packageChildItem.alternateItems
                            .sumBy { selection.getQuantity(packageChildItem.id, it.id) }
                    if (totalQuantity != packageChildItem.quantity) {
                        return false
                    }
                }

        return true
    }
}
