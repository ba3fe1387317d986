/*
 * Checks PriorityHeap removal from the middle, FilteredSequence in both modes,
 * ConsumeOnceSequence, IteratorFactory, and unnamed.lazy when two threads read it at once.
 */
package unnamed

import java.util.concurrent.atomic.AtomicInteger
import kotlin.concurrent.thread
import org.junit.Assert.*
import org.junit.Test

class CollectionsTest {
    /**
     * Node carries the slot and index the heap keeps up to date, and orders by v.
     */
    private class Node(val v: Int) : SlotHolder, Comparable<Node> {
        override var slot: PriorityHeap<*>? = null
        override var index = 0
        override fun compareTo(other: Node) = v.compareTo(other.v)
    }

    private fun heapOf(vararg v: Int) = PriorityHeap<Node>().apply { v.forEach { add(Node(it)) } }
    /**
     * Polls until the heap is empty, yielding values in heap order.
     */
    private fun PriorityHeap<Node>.drain() = generateSequence { poll()?.v }.toList()

    @Test
    fun priorityHeap() {
        // Laid out 2, 11, 4, 19, 12, 16, 10: the last node, 10, takes 19's slot below 11 and must sift up.
        val heap = heapOf(2, 19, 10, 11, 12, 16, 4)
        val removed = heap.removeAt(3)
        assertEquals(19, removed.v)
        // A removed node has its slot cleared and its index set to -1.
        assertNull(removed.slot)
        assertEquals(-1, removed.index)
        assertEquals(listOf(2, 4, 10, 11, 12, 16), heap.drain())
    }

    @Test
    fun sequences() {
        val odd = { n: Int -> n % 2 == 1 }
        assertEquals(listOf(1, 3), FilteredSequence(sequenceOf(1, 2, 3, 4), predicate = odd).toList())
        // With false as the second argument, the items that fail the predicate are kept.
        assertEquals(listOf(2, 4), FilteredSequence(sequenceOf(1, 2, 3, 4), false, odd).toList())
        val once = ConsumeOnceSequence(sequenceOf(1))
        assertEquals(listOf(1), once.toList())
        // A second iterator throws IllegalStateException.
        assertThrows(IllegalStateException::class.java) { once.iterator() }
        val factory = IteratorFactory(listOf(1, 2))
        factory().next()
        // Each call makes a fresh iterator, so the earlier advance is not seen.
        assertEquals(1, factory().next())
    }

    @Test
    fun lazyOnce() {
        val calls = AtomicInteger()
        // The sleep keeps the initialiser running while the second thread arrives, so both threads
        // reach it at the same time.
        val value = unnamed.lazy { Thread.sleep(100); calls.incrementAndGet() }
        val seen = IntArray(2)
        (0..1).map { i -> thread { seen[i] = value.value } }.forEach { it.join() }
        // The initialiser runs once, and both threads see 1.
        assertEquals(listOf(1, 1, 1), listOf(calls.get()) + seen.toList())
    }
}
