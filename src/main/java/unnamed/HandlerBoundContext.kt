package unnamed

import android.os.Handler
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel

/**
 * A dispatcher that runs coroutines on the thread of an Android Handler.
 */
abstract class HandlerBoundDispatcher : CoroutineDispatcher()

class HandlerBoundContext(private val handler: Handler) : HandlerBoundDispatcher() {
    /**
     * Posts [block] to the handler. When its looper has quit, the coroutine is cancelled and the
     * block runs elsewhere, so the cancellation is still processed.
     */
    override fun dispatch(context: CoroutineContext, block: Runnable) {
        if (!handler.post(block)) {
            context.cancel(kotlinx.coroutines.CancellationException("The handler of $this was closed"))
            Dispatchers.IO.dispatch(context, block)
        }
    }

    override fun toString(): String = "HandlerBoundContext[$handler]"
}
