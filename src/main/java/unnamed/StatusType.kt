package unnamed

/**
 * A status as the server sends it, a number.
 */
data class StatusType(val value: Int)

class StatusTypeAdapter : IntValueAdapter<StatusType>(::StatusType, StatusType::value)
