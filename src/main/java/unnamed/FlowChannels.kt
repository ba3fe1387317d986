/*
 * Emits each value received from the channel into this collector until the channel closes. A close
 * that carries a cause is rethrown, a plain close ends normally, and a failed result raises
 * IllegalStateException. When consume is true, the finally block cancels the channel, passing the
 * caught exception or null.
 */
package unnamed

public suspend fun <T> FlowCollector<T>.emitAllImpl(channel: InboundChannel<T>, consume: Boolean) {
    if (this is FailedCollector) throw this.exception
    // An exception thrown while receiving or emitting is passed on as the cancellation cause.
    var cause: Throwable? = null
    try {
        while (true) {
            val holder = channel.receiveResult().holder
            if (holder is ReceiveResult.Closed) {
                holder.cause?.let { throw it }
                break
            }
            if (holder is ReceiveResult.Failed) {
                throw IllegalStateException("Trying to call 'getOrThrow' on a failed channel result: $holder")
            }
            @Suppress("UNCHECKED_CAST")
            emit(holder as T)
        }
    } catch (e: Throwable) {
        cause = e
        throw e
    } finally {
        if (consume) {
            InternalUtils.cancelConsumed(channel, cause)
        }
    }
}
