package nz.co.garlerex.android.movie.abc.feature.concessions

/**
 * A menu tab as the server sends it. The JSON reader may still leave ConcessionItems null.
 */
data class ConcessionTab(
    val Name: String? = null,
    val ConcessionItems: List<ConcessionItem> = emptyList()
)
