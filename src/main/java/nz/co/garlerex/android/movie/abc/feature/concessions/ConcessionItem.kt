package nz.co.garlerex.android.movie.abc.feature.concessions

/**
 * A concession on the menu. Alternates are the choices for it (e.g. sizes); parentItem links an
 * alternate back to the item it belongs to.
 */
data class ConcessionItem(
    val id: String,
    override val description: String,
    val quantity: Int = 0,
    val retailPriceInCents: Long = 0,
    val alternateItems: List<ConcessionItem> = emptyList(),
    override val modifierGroups: List<ConcessionModifierGroup> = emptyList(),
    override val smartModifiers: List<ConcessionModifier> = emptyList(),
    override val packageChildItems: List<ConcessionItem> = emptyList()
) : PurchasableConcession {

    var parentItem: ConcessionItem? = null

    /** Lowercase text searched by the concession search; empty until built. */
    var searchSuggestionIndex: String = ""
        private set

    /** Indexes the description and the descriptions of the alternates. */
    fun buildSearchSuggestionIndex() {
        searchSuggestionIndex = (listOf(description) + alternateItems.map { it.description })
                .joinToString(" ")
                .lowercase()
    }
}
