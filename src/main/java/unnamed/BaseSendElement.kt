package unnamed

import kotlinx.coroutines.CancellableContinuation

/**
 * An [element] waiting to be sent; [cont] is the suspended sender.
 */
internal open class BaseSendElement<E>(
    @JvmField val element: E,
    @JvmField val cont: CancellableContinuation<Unit>
) {
    /**
     * Cancels the sender; false when it had already resumed or been cancelled.
     */
    open fun cancel(): Boolean = cont.cancel()

    /**
     * A plain element has no callback for an undelivered element.
     */
    open fun callUndeliveredElement() {}
}

/**
 * Calls [fn] with [element]. Its failure is added to [ex] when given, else returned wrapped;
 * returns [ex] when [fn] succeeds.
 */
internal fun <E> callUndeliveredElementCatchingException(fn: (E) -> Unit, element: E, ex: Throwable?): Throwable? {
    try {
        fn(element)
    } catch (e: Throwable) {
        if (ex == null || ex.cause === e) return RuntimeException("Exception in undelivered element handler for $element", e)
        ex.addSuppressed(e)
    }
    return ex
}
