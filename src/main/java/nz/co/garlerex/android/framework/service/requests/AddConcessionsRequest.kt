package nz.co.garlerex.android.framework.service.requests

/**
 * Adds concessions to the order of a user session, in the server's field names.
 */
data class AddConcessionsRequest(
    var CinemaId: String? = null,
    var UserSessionId: String? = null,
    var Concessions: List<Concession> = emptyList()
) {
    data class Concession(var ItemId: String? = null, var Quantity: Int = 0)
}
