/*
 * Result variant that carries a raw value and an error message.
 */
package unnamed

import androidx.annotation.RestrictTo

/**
 * Represents an error result.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
class ErrorResult : ResultBase {
    val errorMessage: String

    constructor(rawValue: String, errorMessage: String) : super(rawValue) {
        this.errorMessage = errorMessage
    }

    /**
     * Label and description are always null for error results.
     */
    override val label: String?
        get() = null

    override val description: String?
        get() = null
}
