package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

/**
 * Counts thread context elements: yields the element itself while only one was seen,
 * and the count once there are more.
 */
internal object CountThreadElements : Function2<Any?, CoroutineContext.Element, Any?> {
    override operator fun invoke(state: Any?, element: CoroutineContext.Element): Any? {
        if (element !is ThreadContextElement<*>) return state
        // A non-Int state is the one element seen so far, which counts as one; the fold runs 0,
        // element, 2, 3.
        val count = (state as? Int) ?: 1
        return if (count == 0) element else count + 1
    }
}
