package unnamed

import java.util.concurrent.CancellationException
import kotlinx.coroutines.channels.ReceiveChannel

/**
 * The receiving side of a channel.
 */
public interface InboundChannel<out T> {
    /**
     * Waits for the next element; the result holds it, or tells that the channel closed or failed.
     */
    public suspend fun receiveResult(): ReceiveResult<T>

    /**
     * Stops receiving and drops what is left; [cause] says why.
     */
    public fun cancel(cause: CancellationException?)
}

/**
 * [holder] is the received element, a [Closed] or a [Failed].
 */
public class ReceiveResult<out T>(public val holder: Any?) {
    public open class Failed {
        override fun toString(): String = "Failed"
    }

    public class Closed(@JvmField public val cause: Throwable?) : Failed() {
        override fun toString(): String = "Closed($cause)"
    }
}

/**
 * An [InboundChannel] over a coroutines [channel].
 */
public class ReceiveChannelInbound<out T>(private val channel: ReceiveChannel<T>) : InboundChannel<T> {
    override suspend fun receiveResult(): ReceiveResult<T> {
        val result = channel.receiveCatching()
        return ReceiveResult(when {
            result.isSuccess -> result.getOrThrow()
            result.isClosed -> ReceiveResult.Closed(result.exceptionOrNull())
            else -> ReceiveResult.Failed()
        })
    }

    override fun cancel(cause: CancellationException?): Unit = channel.cancel(cause)
}
