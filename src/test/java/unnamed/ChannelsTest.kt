/*
 * Checks emitAllImpl draining a channel through ReceiveChannelInbound into a collector. It also
 * checks the cancellation handlers SendElement, InvokeOnCancel and CancellableHandler. Both tests
 * record into got, so the expected lists also pin the order of calls.
 */
package unnamed

import java.io.IOException
import java.util.concurrent.Executor
import kotlinx.coroutines.*
import kotlinx.coroutines.channels.Channel
import org.junit.Assert.*
import org.junit.Test

class ChannelsTest {
    private val got = mutableListOf<Any?>()
    private val collector = object : FlowCollector<Int> {
        // A negative value makes the collector fail with "bad"; any other value is recorded.
        override suspend fun emit(value: Int) { if (value < 0) throw IOException("bad"); got += value }
    }

    @Suppress("UNCHECKED_CAST")
    private fun emitAll(vararg values: Int, close: Throwable? = null, consume: Boolean = false, c: Any = collector) = runBlocking {
        // Capacity 9 lets every send finish with no receiver; a null cause closes the channel
        // normally.
        val ch = Channel<Int>(9).apply { values.forEach { send(it) }; close(close) }
        runCatching { (c as FlowCollector<Int>).emitAllImpl(ReceiveChannelInbound(ch), consume) }.exceptionOrNull() to ch
    }

    @Test
    fun emitAllImpl() {
        assertNull(emitAll(1, 2).first)
        // The close cause is rethrown after the buffered 3 is emitted.
        assertEquals("boom", emitAll(3, close = IOException("boom")).first?.message)
        assertEquals(listOf<Any?>(1, 2, 3), got)
        val e = IllegalStateException()
        // FailedCollector's exception surfaces unchanged.
        assertSame(e, emitAll(4, c = FailedCollector(e)).first)
        val (ex, ch) = emitAll(-1, 5, consume = true)
        assertEquals("bad", ex?.message)
        // With consume, a collector failure also closes the channel; without it, the channel stays
        // open.
        assertTrue(ch.tryReceive().isClosed)
        assertFalse(emitAll(-1, 5).second.tryReceive().isClosed)
    }

    @Test
    fun cancelHandlers() {
        lateinit var cont: CancellableContinuation<Unit>
        // Drops the resumption, which off Robolectric would load android.os.Build.
        CoroutineScope(Executor {}.asCoroutineDispatcher() + CoroutineExceptionHandler { _, e -> got += e.cause })
            .launch(start = CoroutineStart.UNDISPATCHED) { suspendCancellableCoroutine { cont = it } }
        val e = IOException()
        // The handler records 7 and throws e; the exception handler above records that failure's
        // cause, which gives 7 then e.
        val send = SendElement(7, cont) { got += it; throw e }
        assertTrue(send.cancel())
        // A second cancel returns false and does not run the handler again.
        assertFalse(send.cancel())
        // InvokeOnCancel passes the cause straight to its lambda, adding the second e.
        InvokeOnCancel { got += it }(e)
        assertEquals(listOf<Any?>(7, e, e), got)
        val parent = object : ParentJob { override fun onChildCancelled(cause: Throwable) = cause === e }
        val h = CancellableHandler(object : ChildHandle { override fun childCancelled(parentJob: ParentJob) { got += parentJob } })
        h.parentJob = parent
        // tryHandle is true because this parent accepts exactly e.
        assertTrue(h.tryHandle(e))
        // Invoking passes the parent job to the ChildHandle, so it becomes the last entry in got.
        h.invoke(null)
        assertSame(parent, got.last())
    }
}
