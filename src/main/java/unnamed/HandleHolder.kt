package unnamed

/**
 * Wraps a HeapNodeHandle in a single immutable field.
 */
internal class HandleHolder(val handle: HeapNodeHandle)
