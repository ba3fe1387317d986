/*
 * Coroutine that passes its completion value on to a delegate continuation, either by resuming it
 * directly or by dispatching through the delegate's interceptor. It always reports that dispatch
 * is needed, and it exposes the delegate as its caller frame for stack traces.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.jvm.internal.CoroutineStackFrame

open class DelegatedContinuation<T>(context: CoroutineContext, @JvmField val delegate: Continuation<T>) : AbstractCoroutine<T>(context, true, true), CoroutineStackFrame {
    override fun resumeWithValue(value: Any?) {
        delegate.resumeWith(recoverResult(value, delegate))
    }

    final override val callerFrame: CoroutineStackFrame?
        get() = delegate as? CoroutineStackFrame

    final override fun getStackTraceElement(): StackTraceElement? = null

    override fun dispatchResume(value: Any?) {
        // intercepted() wraps the delegate with its context's interceptor, so the value is resumed
        // through that dispatcher.
        resumeCancellableWith(delegate.intercepted(), recoverResult(value, delegate))
    }

    final override val isDispatchNeeded: Boolean
        get() = true
}
