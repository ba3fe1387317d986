package unnamed

/**
 * A deal the server suggests; field names follow the server's JSON.
 */
data class Deal(
    var Id: String? = null,
    var Description: String? = null
)
