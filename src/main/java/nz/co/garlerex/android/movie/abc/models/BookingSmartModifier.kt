package nz.co.garlerex.android.movie.abc.models

/**
 * A smart modifier as booked, with the flags chosen for it.
 */
data class BookingSmartModifier(
    val id: String,
    val description: String,
    val priceInCents: Long = 0,
    val extra: Boolean = false,
    val onSide: Boolean = false,
    val remove: Boolean = false
)
