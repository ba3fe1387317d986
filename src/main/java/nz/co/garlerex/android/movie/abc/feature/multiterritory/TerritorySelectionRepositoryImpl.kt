/*
 * Reads the selected territory id synchronously from a private preferences file, returning null
 * when nothing was stored there.
 */
package nz.co.garlerex.android.movie.abc.feature.multiterritory

import android.content.Context
import com.google.inject.Inject

/**
 * Reads the selected territory from the app's shared preferences.
 */
class TerritorySelectionRepositoryImpl @Inject constructor(private val context: Context) : TerritorySelectionRepository {

    override fun getSelectedTerritoryIdSync(): String? =
        context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).getString(SELECTED_TERRITORY_ID, null)

    companion object {
        // Code that writes the selection must use this same file name and key for this read to see
        // it.
        const val PREFERENCES = "territory_selection"
        const val SELECTED_TERRITORY_ID = "selected_territory_id"
    }
}
