/*
 * Lazily yields the parent sequence's items whose predicate result equals sendWhen. hasNext and
 * next share state and nextItem. Whichever is called first pulls source items until a match is
 * cached. next then hands that match out and marks the slot uncomputed, so each match is returned
 * exactly once.
 */
package unnamed

import java.util.NoSuchElementException

class FilterIterator<T>(private val parent: FilteredSequence<T>) : kotlin.collections.Iterator<T> {
    private val iterator: Iterator<T> = parent.sequence.iterator()

    // 状態: -1 = 未計算, 0 = 終了, 1 = 次あり
    private var state = -1
    private var nextItem: T? = null

    private fun computeNext() {
        while (iterator.hasNext()) {
            val item = iterator.next()

            if(parent.predicate(item) == parent.sendWhen){
                nextItem = item
                state = 1
                return
            }
        }
        state = 0
    }

    override fun hasNext(): Boolean {
        if (state == -1) computeNext()
        return state == 1
    }

    override fun next(): T {
        if (state == -1) computeNext()
        if (state == 0) throw NoSuchElementException()

        val result = nextItem
        nextItem = null
        state = -1 //次の要素は未計算に戻す

        return result as T
    }
}
