package unnamed

/**
 * Error thrown when an operation is not implemented.
 */
class NotImplementedError public constructor(message: String) : Error(message) {
    /**
     * Creates an instance of the [NotImplementedError]
     * with the default error message "An operation is not implemented.".
     */
    public constructor() : this("An operation is not implemented.")
}
