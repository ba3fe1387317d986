/*
 * Delegating continuation that sets up the delegate context's thread elements around each resume
 * and restores them afterwards. Its own context always carries ContextMarker. A saved thread
 * context and state are restored and dropped at the start of a resume, and tryClearState can drop
 * them.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.Continuation

internal class ThreadStateContinuation<T>(context: CoroutineContext, continuation: Continuation<T>) : DelegatedContinuation<T>(context = if(context[ContextMarker] == null) context + ContextMarker else context, delegate = continuation) {
    var threadContext : CoroutineContext? = null
    var threadState : Any? = null

    override fun resumeWithValue(value: Any?) {
        if(threadContext != null){
            // A saved state from earlier is put back before this resume sets up its own.
            restoreThreadContext(threadContext!!, threadState)
            threadContext = null
            threadState = null
        }

        val result = recoverResult(value, delegate)
        val context = delegate.context
        val originalState = updateThreadContext(context, null)
        // NO_THREAD_ELEMENTS means nothing was set up, so no undispatched-completion tracking is
        // requested.
        val newState = if (originalState !== NO_THREAD_ELEMENTS) updateUndispatchedCompletion(delegate, context, originalState) else null

        try{
            delegate.resumeWith(result)
        }finally {
            // The restore is skipped only when the tracking object's tryClearState returns false.
            if(newState == null || newState.tryClearState())
                restoreThreadContext(context, originalState)
        }
    }

    fun tryClearState() : Boolean {
        // Returns true only if a saved context was present to clear.
        if(threadContext !== null){
            threadContext = null
            threadState = null
            return true
        }else {
            return false
        }
    }

}
