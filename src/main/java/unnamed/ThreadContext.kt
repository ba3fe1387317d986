/*
 * Sets a coroutine's thread context elements and later restores them, choosing a path by their
 * count. With none it returns a marker, with one it returns that element's old state, and with
 * several it returns a ThreadState filled in fold order. Whatever updateThreadContext returns must
 * be passed to restoreThreadContext.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

internal val NO_THREAD_ELEMENTS = ThreadContextMarker("NO_THREAD_ELEMENTS")

private val COUNT_THREAD_ELEMENTS: (Any?, CoroutineContext.Element) -> Any? = CountThreadElements

private val FIND_THREAD_ELEMENT: (ThreadContextElement<*>?, CoroutineContext.Element) -> ThreadContextElement<*>? =
    FindThreadElement

private val UPDATE_THREAD_STATE: (ThreadState, CoroutineContext.Element) -> ThreadState = UpdateThreadState

@Suppress("UNCHECKED_CAST")
internal fun updateThreadContext(context: CoroutineContext, oldState: Any?): Any? {
    // A non-null oldState skips counting. Otherwise the fold yields 0, the single element, or the
    // count, so three elements give 3.
    val state = oldState ?: context.fold(0, COUNT_THREAD_ELEMENTS)!!
    return when {
        state === 0 -> NO_THREAD_ELEMENTS
        // ThreadState is sized by the count, so each element's previous value gets its own slot.
        state is Int -> context.fold(ThreadState(context, state), UPDATE_THREAD_STATE)
        else -> (state as ThreadContextElement<Any?>).updateThreadContext(context)
    }
}

@Suppress("UNCHECKED_CAST")
internal fun restoreThreadContext(context: CoroutineContext, oldState: Any?) {
    if (oldState === NO_THREAD_ELEMENTS) return
    if (oldState is ThreadState) {
        // Restore in the reverse order of the updates
        for (i in oldState.elements.size - 1 downTo 0) {
            // Undoing the last update first unwinds the changes in stack order.
            oldState.elements[i]!!.restoreThreadContext(context, oldState.values[i])
        }
        return
    }
    // With a single element, it is found again in the context and given back its saved state.
    val element = context.fold(null, FIND_THREAD_ELEMENT) as ThreadContextElement<Any?>
    element.restoreThreadContext(context, oldState)
}
