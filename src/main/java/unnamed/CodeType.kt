package unnamed

/**
 * A code as the server sends it.
 */
data class CodeType(val value: String)

class CodeTypeAdapter : StringValueAdapter<CodeType>(::CodeType, CodeType::value)
