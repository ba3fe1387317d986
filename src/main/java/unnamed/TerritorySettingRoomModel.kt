/*
 * Room table row keyed by Id, storing settings as one string.
 */
package unnamed

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "territorySettings")
data class TerritorySettingRoomModel(
    @PrimaryKey val Id: String,
    val settings: String
)
