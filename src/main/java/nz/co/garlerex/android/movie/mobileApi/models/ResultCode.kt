package nz.co.garlerex.android.movie.mobileApi.models

/**
 * The result code of an API call, as the server sends it.
 */
data class ResultCode(val value: Int)
