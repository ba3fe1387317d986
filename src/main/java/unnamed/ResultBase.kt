package unnamed

/**
 * A result read from [rawValue], the text it came from.
 */
abstract class ResultBase(val rawValue: String) {
    abstract val label: String?
    abstract val description: String?
}
