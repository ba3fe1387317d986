package nz.co.garlerex.android.movie.abc.dataprovider.data

import nz.co.garlerex.android.movie.abc.feature.concessions.ConcessionItem

/**
 * What the current order holds.
 */
class OrderState {
    val selectedConcessions = SelectedConcessions()
}

/**
 * Quantities of the concessions in the order, by item id.
 */
class SelectedConcessions {
    private val quantities = HashMap<String, Int>()

    /** Adds quantity of the item; a negative quantity takes away, never below 0. */
    fun add(item: ConcessionItem, quantity: Int = 1) {
        quantities[item.id] = maxOf(0, (quantities[item.id] ?: 0) + quantity)
    }

    /** Quantity of the item in the order, including its alternates chosen in its place. */
    fun getBadgeCount(item: ConcessionItem): Int =
            (quantities[item.id] ?: 0) + item.alternateItems.sumOf { quantities[it.id] ?: 0 }
}
