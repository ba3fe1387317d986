/*
 * Checks the detail lines built for concession selections: chosen modifiers, package contents,
 * parent items with child choices, bare modifier lists and smart modifiers. The expected strings
 * depend on the price lambda below and on the Robolectric application's string resources.
 */
package nz.co.garlerex.android.movie.abc.feature.concessions

import nz.co.garlerex.android.movie.abc.feature.application.StringResourcesImpl
import nz.co.garlerex.android.movie.abc.feature.concessions.selection.ModifierSelection
import nz.co.garlerex.android.movie.abc.feature.concessions.selection.PackageSelection
import nz.co.garlerex.android.movie.abc.feature.concessions.selection.ParentSelection
import nz.co.garlerex.android.movie.abc.feature.concessions.selection.ParentSelection.ChildSelection
import nz.co.garlerex.android.movie.abc.feature.concessions.selection.Selection
import nz.co.garlerex.android.movie.abc.feature.concessions.smartmodifiers.SelectedSmartModifier
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ConcessionUtilsKtTest {

    private val res = StringResourcesImpl(RuntimeEnvironment.getApplication())
    /**
     * Prefixes $ to the raw number without scaling, so 50 renders as $50.
     */
    private val price = { c: Long -> "$$c" }

    /**
     * Passes the name for both leading arguments, and price and quantity default to 0.
     */
    private fun mod(n: String, cents: Long = 0, qty: Int = 0) = ConcessionModifier(n, n, cents, qty)

    private fun Selection.details() = buildDetailsWithPrice(res, price)

    @Test
    fun selectionDetailsListTheChosenLines() {
        val size = ConcessionModifierGroup("s", listOf(mod("Large", 50), mod("Small")), 1, 1)
        val top = ConcessionModifierGroup("t", listOf(mod("Salt"), mod("Dip", 30)), 0, 3)
        val nachos = ConcessionItem("n", "Nachos", 1, 500, modifierGroups = listOf(size, top))
        // One Large shows no count, while two Dip show "2 x Dip" with the unit price 30, not 60.
        // Small and Salt were not picked and are left out.
        assertEquals(listOf("Large ($50)", "2 x Dip ($30)"),
            ModifierSelection(nachos, mapOf(("s" to "Large") to 1, ("t" to "Dip") to 2)).details())

        val cola = ConcessionItem("cola", "Cola", 0, 300)
        val drink = ConcessionItem("d", "Drink", 2, alternateItems = listOf(cola, ConcessionItem("tea", "Tea")))
        val combo = ConcessionItem("c", "Combo", packageChildItems = listOf(nachos, drink))
        assertEquals(listOf("1 x Nachos", "2 x Cola"), PackageSelection(combo, mapOf(("d" to "cola") to 2)).details())

        // The zero-quantity child is dropped, and the price shown is the child selection's 250,
        // not Cola's 300.
        assertEquals(listOf("2 x Cola ($250)"),
            ParentSelection(drink, listOf(ChildSelection(cola, 2, 250), ChildSelection(drink, 0, 9))).details())

        val mods = listOf(mod("Salt", 0, 2), mod("Dip", 30, 1))
        // Here a quantity of 1 still gets the "1 x" prefix, and the zero-priced Salt shows no
        // price.
        assertEquals(listOf("2 x Salt", "1 x Dip ($30)"), mods.buildDetailsWithPrice(stringResources = res, priceConvertFunc = price))
        // False as the first argument, with no price function, leaves only the bare names.
        assertEquals(listOf("Salt", "Dip"), mods.buildDetailsWithPrice(false, res, null))
    }

    @Test
    fun smartModifierTexts() {
        val burger = ConcessionItem("b", "Burger", smartModifiers = listOf(mod("Onion", 20), mod("Cheese", 50), mod("Mayo", 30)))
        val chosen = listOf(SelectedSmartModifier("Onion", true, remove = true), SelectedSmartModifier("Cheese", true, true),
            SelectedSmartModifier("Cheese", true), SelectedSmartModifier("Mayo", onSide = true), SelectedSmartModifier("x", true))
        // Five choices give four lines. The removed Onion shows no price, Mayo shows none even
        // though it costs 30, and "x" is not among the burger's smart modifiers, so it is skipped.
        assertEquals(listOf("No Onion", "Extra Cheese on the side ($50)", "Extra Cheese ($50)", "Mayo on the side"),
            ModifierSelection(burger, smartModifiers = chosen).buildSmartModifierDetailsWithPrice(res, price))
    }
}
