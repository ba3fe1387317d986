/*
 * Checks updateThreadContext and restoreThreadContext over one or two ThreadContextElement values,
 * then ThreadStateContinuation and DelegatedContinuation. El writes "+name" to log on update and
 * "-" plus the old state on restore. cont records the result and a copy of log at resume time into
 * got.
 */
package unnamed

import java.util.concurrent.Executor
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlinx.coroutines.ThreadContextElement
import kotlinx.coroutines.asCoroutineDispatcher
import org.junit.Assert.*
import org.junit.Test

class ThreadContextTest {
    private val log = mutableListOf<String>()
    private val got = mutableListOf<Any?>()

    /**
     * Each instance creates its own key, so two El values sit side by side in one context.
     */
    inner class El(private val n: String) : ThreadContextElement<String> {
        override val key = object : CoroutineContext.Key<El> {}
        override fun updateThreadContext(context: CoroutineContext) = "old$n".also { log += "+$n" }
        override fun restoreThreadContext(context: CoroutineContext, oldState: String) { log += "-$oldState" }
    }

    private fun <T> cont(ctx: CoroutineContext) = Continuation<T>(ctx) { got += it.getOrThrow(); got.add(log.toList()) }

    @Test
    fun updateAndRestore() {
        // An empty context yields the NO_THREAD_ELEMENTS marker.
        assertSame(NO_THREAD_ELEMENTS, updateThreadContext(EmptyCoroutineContext, null))
        // With two elements, updates run a then b, and restores run in reverse order.
        for (ctx in listOf(El("a"), El("a") + El("b"))) restoreThreadContext(ctx, updateThreadContext(ctx, null))
        assertEquals("+a, -olda, +a, +b, -oldb, -olda", log.joinToString())
    }

    @Test
    fun threadStateContinuation() {
        val c = ThreadStateContinuation(EmptyCoroutineContext, cont<Int>(El("a")))
        // resumeWithValue is called through reflection with access forced on.
        ThreadStateContinuation::class.java.getDeclaredMethod("resumeWithValue", Any::class.java)
            .apply { isAccessible = true }.invoke(c, 5)
        // Element a was applied while resuming, as the logged copy shows, and restored afterwards.
        assertEquals(listOf(5, listOf("+a")), got)
        assertEquals(listOf("+a", "-olda"), log)
    }

    @Test
    fun delegatedContinuation() {
        object : DelegatedContinuation<Int>(EmptyCoroutineContext, cont(EmptyCoroutineContext)) {
            /**
             * Resuming inside the constructor delivers 1 at once, with nothing in the log.
             */
            init { resumeWithValue(1) }
        }
        val queued = mutableListOf<Runnable>()
        val body = suspend { 2 }.createCoroutineUnintercepted(cont(Executor { queued += it }.asCoroutineDispatcher()))
        // The inner continuation has an executor dispatcher, so its result waits in queued until
        // it is run.
        DelegatedContinuation(EmptyCoroutineContext, body).resumeWith(Result.success(Unit))
        assertEquals(listOf(1, listOf<String>()), got)
        queued.single().run()
        // 2 arrives as the third entry, after 1 and its log copy.
        assertEquals(2, got[2])
    }
}
