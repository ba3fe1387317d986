package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

/**
 * Updates each thread context element and records its previous state for a later restore.
 */
internal object UpdateThreadState : Function2<ThreadState, CoroutineContext.Element, ThreadState> {
    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(acc: ThreadState, element: CoroutineContext.Element): ThreadState {
        if (element is ThreadContextElement<*>) {
            val index = acc.index
            // Each old value shares its element's index, so the restore can pair them and undo
            // them in reverse order.
            acc.values[index] = element.updateThreadContext(acc.context)
            acc.index = index + 1
            acc.elements[index] = element as ThreadContextElement<Any?>
        }
        return acc
    }
}
