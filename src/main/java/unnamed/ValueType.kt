package unnamed

/**
 * A value type as the server sends it.
 */
data class ValueType(val value: String)

class ValueTypeAdapter : StringValueAdapter<ValueType>(::ValueType, ValueType::value)
