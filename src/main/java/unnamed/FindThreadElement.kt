/*
 * Fold step that keeps the first ThreadContextElement it meets in a context and passes over every
 * later element and every non-thread element.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

internal object FindThreadElement :
    Function2<ThreadContextElement<*>?, CoroutineContext.Element, ThreadContextElement<*>?> {
    override operator fun invoke(
        acc: ThreadContextElement<*>?,
        element: CoroutineContext.Element
    ): ThreadContextElement<*>? =
        acc ?: (element as? ThreadContextElement<*>)
}
