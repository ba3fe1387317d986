/*
 * Coroutine context element, found by its companion Key, that wraps continuations and can be told
 * when one is released.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

interface ContinuationInterceptor : CoroutineContext.Element {
    companion object Key : CoroutineContext.Key<ContinuationInterceptor>

    fun <T> interceptContinuation(continuation: Continuation<T>) : Continuation<T>

    /**
     * Empty by default, so overriding is optional.
     */
    fun releaseInterceptedContinuation(continuation: Continuation<*>){}


}
