package nz.co.garlerex.android.movie.abc.feature.multiterritory

interface TerritorySelectionRepository {

    /**
     * The territory the user picked, or null when none is picked.
     */
    fun getSelectedTerritoryIdSync(): String?
}
