package nz.co.garlerex.android.movie.abc.feature.concessions.smartmodifiers

/**
 * The flags chosen for the smart modifier whose id is itemId.
 */
data class SelectedSmartModifier(
    val itemId: String,
    val extra: Boolean = false,
    val onSide: Boolean = false,
    val remove: Boolean = false
)
