package unnamed

import java.util.concurrent.CancellationException

internal object InternalUtils {
    /**
     * Cancels a consumed [channel]; a failure [cause] that is no cancellation is wrapped in one.
     */
    fun cancelConsumed(channel: InboundChannel<*>, cause: Throwable?) {
        channel.cancel(cause?.let {
            it as? CancellationException
                ?: CancellationException("Channel was consumed, consumer had failed").apply { initCause(it) }
        })
    }

    fun classSimpleName(any: Any): String = any::class.java.simpleName

    fun hexAddress(any: Any): String = Integer.toHexString(System.identityHashCode(any))
}
