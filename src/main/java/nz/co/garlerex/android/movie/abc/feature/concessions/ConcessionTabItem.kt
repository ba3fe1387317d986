package nz.co.garlerex.android.movie.abc.feature.concessions

/**
 * A tab as shown: its title and the items kept for display, each with its quantity in the order.
 */
data class ConcessionTabItem(
    var title: String? = null,
    var items: List<ConcessionItemWithQuantity> = emptyList()
)
