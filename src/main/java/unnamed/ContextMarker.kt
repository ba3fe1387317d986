package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.jvm.internal.CoroutineStackFrame

/**
 * Marks a context that may hold a ThreadStateContinuation among its callers.
 */
internal object ContextMarker : CoroutineContext.Element, CoroutineContext.Key<ContextMarker> {
    override val key: CoroutineContext.Key<*>
        get() = this
}

/**
 * Finds the nearest ThreadStateContinuation among [cont]'s callers and hands it the thread
 * [state] of [context] to restore; null when the context is not marked or there is none.
 */
internal fun updateUndispatchedCompletion(
    cont: Continuation<*>,
    context: CoroutineContext,
    state: Any?
): ThreadStateContinuation<*>? {
    if (cont !is CoroutineStackFrame || context[ContextMarker] == null) return null
    var frame = cont.callerFrame
    while (frame != null && frame !is ThreadStateContinuation<*>) frame = frame.callerFrame
    val completion = frame as ThreadStateContinuation<*>? ?: return null
    completion.threadContext = context
    completion.threadState = state
    return completion
}
