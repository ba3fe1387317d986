/*
 * Maps one row of the booking_collection_statuses table per booking id, holding a dismissed flag,
 * an optional pick-up number and the cinema id.
 */
package nz.co.garlerex.android.movie.abc.models.persistent

import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable

/**
 * Object to persist booking information.
 */
@DatabaseTable(tableName = "booking_collection_statuses")
class BookingCollectionStatusDao {
    @DatabaseField(canBeNull = false, id = true)
    lateinit var bookingId: String
    @DatabaseField
    var dismissed: Boolean = false
    @DatabaseField(canBeNull = true)
    var pickUpNumber: String? = null
    /**
     * Defaults to an empty string rather than null because the column is declared not nullable.
     */
    @DatabaseField(canBeNull = false)
    var cinemaId: String = ""
}
