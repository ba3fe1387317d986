package unnamed

/**
 * Wraps a SlotHolder in a single immutable field.
 */
internal class HandleHolder(val handle: SlotHolder)
