package unnamed

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A null roomId lets Room generate the key on insert. vistaId is an ordinary column.
 */
@Entity(tableName = "sessionAttributes")
data class AttributeRoomModel(
    @PrimaryKey(autoGenerate = true) val roomId: Int? = null,
    val vistaId: String?,
    val description: String?,
    val shortName: String?,
    val displayPriority: Int?,
    val message: String?,
    val salesChannels: String?,
    val isPromoted: Boolean
)
