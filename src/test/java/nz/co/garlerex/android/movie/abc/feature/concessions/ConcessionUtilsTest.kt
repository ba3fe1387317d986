/*
 * Checks concession rules on small hand-built items. Modifier counts in a group must stay within
 * the group's bounds, and package alternates must add up to the child quantity. Purchasable items
 * are de-duplicated by id, and alternates are linked to their parent. Tabs with no shown item are
 * dropped, and quantities come from an order.
 */
package nz.co.garlerex.android.movie.abc.feature.concessions

import nz.co.garlerex.android.movie.abc.dataprovider.data.OrderState
import nz.co.garlerex.android.movie.abc.feature.concessions.selection.ModifierSelection
import nz.co.garlerex.android.movie.abc.feature.concessions.selection.PackageSelection
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class ConcessionUtilsTest {

    /**
     * Group "g" takes 1 and 2 as its last arguments, which the first test treats as the minimum
     * and maximum of the group's total modifier count.
     */
    private val sauces = ConcessionModifierGroup("g", listOf(ConcessionModifier("salt", "Salt"), ConcessionModifier("butter", "Butter")), 1, 2)
    private val popcorn = ConcessionItem("p", "Popcorn", modifierGroups = listOf(sauces))

    /**
     * Counts are keyed by (group id, modifier id) pairs, all under group "g".
     */
    private fun modifiers(salt: Int, butter: Int) =
        ModifierSelection(popcorn, mapOf(("g" to "salt") to salt, ("g" to "butter") to butter))

    @Test
    fun modifierGroupMustStayWithinItsMinimumAndMaximum() {
        // Totals checked: 1+1=2 passes, 0+0=0 is below the minimum of 1, and 2+1=3 is above the
        // maximum of 2.
        assertTrue(ConcessionUtils.validateModifierSelection(modifiers(1, 1)))
        assertFalse(ConcessionUtils.validateModifierSelection(modifiers(0, 0)))
        assertFalse(ConcessionUtils.validateModifierSelection(modifiers(2, 1)))
    }

    @Test
    fun packageAlternatesMustAddUpToTheChildQuantity() {
        val drink = ConcessionItem("d", "Drink", quantity = 2,
            alternateItems = listOf(ConcessionItem("cola", "Cola"), ConcessionItem("water", "Water")))
        val combo = ConcessionItem("c", "Combo", packageChildItems = listOf(drink))

        // Cola 1 plus water 1 makes 2, the drink's quantity, so it passes; cola alone makes 1 and
        // fails.
        assertTrue(ConcessionUtils.validatePackageSelection(PackageSelection(combo, mapOf(("d" to "cola") to 1, ("d" to "water") to 1))))
        assertFalse(ConcessionUtils.validatePackageSelection(PackageSelection(combo, mapOf(("d" to "cola") to 1))))
    }

    @Test
    fun repeatedIdIsKeptOnceAndAlternatesGetTheirParent() {
        val small = ConcessionItem("s", "Small")
        val cola = ConcessionItem("cola", "Cola", alternateItems = listOf(small))
        // Tab B repeats id "cola" with another description, and only the "Cola" from tab A
        // survives, so two items remain.
        val tabs = listOf(ConcessionTab("A", listOf(cola, popcorn)), ConcessionTab("B", listOf(ConcessionItem("cola", "Again"))))
        assertEquals(listOf("Cola", "Popcorn"), ConcessionUtils.mapPurchasableConcessionList(tabs).map { it.description }.sorted())
        // Mapping sets parentItem on the very same alternate object, so the check is by identity.
        assertTrue(small.parentItem === cola)
    }

    @Test
    fun tabWithNoShownItemIsDroppedAndQuantitiesComeFromTheOrder() {
        val hidden = ConcessionItem("x", "Hidden")
        // The order holds popcorn twice, which the tab item must report as its quantity.
        val order = OrderState().apply { selectedConcessions.add(popcorn, 2) }
        // The mapper's lambda decides which items are shown; tab "None" holds only the hidden
        // item, so it is left out entirely.
        val tabs = listOf(ConcessionTab("Food", listOf(popcorn, hidden)), ConcessionTab("None", listOf(hidden)))
        assertEquals(listOf(ConcessionTabItem("Food", listOf(ConcessionItemWithQuantity(popcorn, 2)))),
            ConcessionTabItemMapperImpl { it != hidden }.buildTabItems(tabs, order))
    }
}
