package unnamed

/**
 * Creates a synchronized [Lazy] that computes its value with [initializer] on first access.
 */
fun <T> lazy(initializer: () -> T): Lazy<T> = SynchronizedLazyImpl(initializer)
