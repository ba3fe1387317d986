package nz.co.garlerex.android.movie.mobileApi.models

/**
 * A cinema recommended for a territory; the server lists them best first.
 */
data class CinemaRecommendation(val id: String = "")
