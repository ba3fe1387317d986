package unnamed

/**
 * Lets a heap find this element's position directly through index.
 */
interface SlotHolder {
    var slot: PriorityHeap<*>?
    var index: Int
}
