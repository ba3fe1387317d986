package unnamed

/**
 * An outcome that arrives later. It is set once; callbacks added before or after get it.
 */
class AsyncResult<T> {
    private var result: Result<T>? = null
    private val callbacks = ArrayList<(Result<T>) -> Unit>()

    /** Sets the outcome; calls after the first are ignored. */
    fun complete(outcome: Result<T>) {
        val pending = synchronized(this) {
            if (result != null) return
            result = outcome
            callbacks.toList().also { callbacks.clear() }
        }
        pending.forEach { it(outcome) }
    }

    fun onResult(callback: (Result<T>) -> Unit) {
        val known = synchronized(this) { result.also { if (it == null) callbacks.add(callback) } }
        known?.let(callback)
    }
}
