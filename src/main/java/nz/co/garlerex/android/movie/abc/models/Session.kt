package nz.co.garlerex.android.movie.abc.models

/**
 * showtime is an ISO local date-time in the cinema's time, e.g. "2026-12-17T19:30:00".
 */
data class Session(
    val id: String = "",
    val cinemaId: String = "",
    val showtime: String = "",
    val imageUrl: String? = null
)
