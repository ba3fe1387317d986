/*
 * Maps one in_app_messages row per message id, storing the message itself as raw JSON text next to
 * a dismissed flag, a version string and an optional end time.
 */
package nz.co.garlerex.android.movie.abc.models.persistent

import com.j256.ormlite.field.DataType
import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable

import org.joda.time.DateTime

/**
 * Object to persist information about a message.
 */
@DatabaseTable(tableName = "in_app_messages")
class InAppMessageDao {
    @DatabaseField(canBeNull = false, id = true)
    lateinit var id: String
    @DatabaseField
    var jsonData: String? = null
    @DatabaseField
    var dismissed: Boolean = false
    @DatabaseField
    var version: String? = null
    /**
     * Uses ORMLite's DATE_TIME data type, which persists Joda DateTime values; stays null when no
     * end time is set.
     */
    @DatabaseField(dataType = DataType.DATE_TIME)
    var effectiveTo: DateTime? = null
}
