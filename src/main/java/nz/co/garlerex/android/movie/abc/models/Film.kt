package nz.co.garlerex.android.movie.abc.models

/**
 * openingDate is an ISO local date, e.g. "2026-12-17", or null when not known. ticketsOnSale
 * tells whether tickets can be bought now.
 */
data class Film(
    val id: String = "",
    val title: String = "",
    val openingDate: String? = null,
    val ticketsOnSale: Boolean = false
)
