/*
 * Pending send that, once cancelled, passes its element to the onUndeliveredElement callback.
 */
package unnamed

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.handleCoroutineException

internal class SendElement<E>(element: E, cont: CancellableContinuation<Unit>, private val onUndeliveredElement: (E) -> Unit) : BaseSendElement<E>(element, cont) {
    override fun cancel() : Boolean {
        // The callback runs only if the base cancel succeeds.
        if(!super.cancel()) return false
        callUndeliveredElement()
        return true
    }

    override fun callUndeliveredElement(){
        val context = cont.context
        // An exception thrown by the callback is not rethrown here; it goes to the context's
        // coroutine exception handler.
        val exception = callUndeliveredElementCatchingException(onUndeliveredElement, element, null)
        if (exception != null) handleCoroutineException(context, exception)
    }
}
