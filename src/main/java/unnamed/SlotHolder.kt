/*
 * Lets an element record which heap holds it and its index there.
 */
package unnamed

internal interface SlotHolder {
    var slot: PriorityHeap<*>?
    var index: Int
}
