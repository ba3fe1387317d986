/*
 * Each node records its owning heap in slot and its array position in index. add sets both, and
 * swap keeps index in step, so removeAt can take out a node at any position. add sifts the new
 * node up, and removeAt sifts the moved node up or down to restore the heap order.
 */
package unnamed

/**
 * Binary min-heap of [SlotHolder] nodes: the smallest element is kept at the top.
 */
internal open class PriorityHeap<T> where T : SlotHolder, T : Comparable<in T> {
    @JvmField
    var heap: Array<T?>? = null // lazily initialized
    @Volatile
    private var _size = 0

    @Suppress("UNCHECKED_CAST")
    fun add(node: T) {
        node.slot = this
        val current = this.heap
        val heap = when {
            // The array starts with four slots and doubles when full, so the fifth add grows it to
            // eight.
            current == null -> (arrayOfNulls<SlotHolder?>(4) as Array<T?>).also { this.heap = it }
            _size >= current.size -> current.copyOf(_size * 2).also { this.heap = it }
            else -> current
        }
        heap[_size++] = node
        node.index = _size - 1
        siftUp(_size - 1)
    }

    /**
     * Reads the top without removing it, and returns null before the first add or after the last
     * removal, because removed slots are set to null.
     */
    fun peek(): T? = heap?.get(0)

    fun isEmpty(): Boolean = _size == 0

    fun removeAt(index: Int): T {
        val heap = heap!!
        _size--
        if (index < _size) {
            // The last node fills the gap, and the node being removed ends up at position _size.
            swap(index, _size)
            var i = index
            val j = (i - 1) / 2
            // The parent of i is (i-1)/2, so index 5 has parent 2.
            if (i > 0 && heap[i]!! < heap[j]!!) {
                swap(i, j)
                siftUp(j)
            } else {
                while (true) {
                    val k = 2 * i + 1
                    if (k >= _size) break
                    val l = k + 1
                    var c = k
                    // Takes the smaller of the children at 2i+1 and 2i+2.
                    if (l < _size && heap[l]!! < heap[k]!!) c = l
                    if (heap[i]!! <= heap[c]!!) break
                    swap(i, c)
                    i = c
                }
            }
        }
        val result = heap[_size]!!
        // Clearing slot and index marks the node as belonging to no heap.
        result.slot = null
        result.index = -1
        heap[_size] = null
        return result
    }

    /**
     * The only synchronized method, and it returns null when the heap is empty.
     */
    fun poll(): T? = synchronized(this) { if (_size > 0) removeAt(0) else null }

    fun siftUp(index: Int) {
        var i = index
        while (i > 0) {
            val heap = heap!!
            val j = (i - 1) / 2
            // Stops as soon as the parent is not larger, so equal keys are never swapped.
            if (heap[j]!! <= heap[i]!!) break
            swap(i, j)
            i = j
        }
    }

    fun swap(i: Int, j: Int) {
        val heap = heap!!
        val ni = heap[j]!!
        val nj = heap[i]!!
        heap[i] = ni
        heap[j] = nj
        ni.index = i
        nj.index = j
    }
}
