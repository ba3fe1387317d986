package unnamed

/**
 * A flag as the server sends it, a number.
 */
data class FlagType(val value: Int)

class FlagTypeAdapter : IntValueAdapter<FlagType>(::FlagType, FlagType::value)
