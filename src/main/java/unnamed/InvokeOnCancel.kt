package unnamed

class InvokeOnCancel(
    handler: (Throwable?) -> Unit,
) : CancellationHandler() {
    val handler: (Throwable?) -> Unit = handler

    /**
     * Passes the cancellation cause straight to handler; the cause may be null.
     */
    override fun invoke(cause: Throwable?) {
        handler(cause)
    }

    override fun toString(): String =
        "InvokeOnCancel[${InternalUtils.classSimpleName(handler)}@${InternalUtils.hexAddress(this)}]"
}
