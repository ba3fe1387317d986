package unnamed

internal interface CancelHandler {
    /**
     * Returns true when the failure [cause] was handled.
     */
    fun tryHandle(cause: Throwable): Boolean

    fun invoke(cause: Throwable?)

    fun handleCancel(cause: Throwable?)
}
