package nz.co.garlerex.android.movie.mobileApi.models

/**
 * The detailed result code of an API call, as the server sends it.
 */
data class ExtendedResultCode(val value: Int)
