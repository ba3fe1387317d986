/*
 * Immutable value holding one session's image, id and start time as strings.
 */
package nz.co.garlerex.android.movie.abc.feature.homepage

data class WatchNowSession(
    val image: String,
    val sessionId: String,
    val startTime: String
)
