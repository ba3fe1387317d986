package unnamed

import java.io.Serializable

/**
 * Runs [initializer] once, under a lock, on first access; later reads skip the lock.
 */
internal class SynchronizedLazyImpl<out T>(initializer: () -> T) : Lazy<T>, Serializable {
    private var initializer: (() -> T)? = initializer
    @Volatile
    private var _value: Any? = Uninitialized

    @Suppress("UNCHECKED_CAST")
    override val value: T
        get() {
            val v1 = _value
            if (v1 !== Uninitialized) return v1 as T
            return synchronized(this) {
                val v2 = _value
                if (v2 !== Uninitialized) {
                    v2 as T
                } else {
                    val typedValue = initializer!!()
                    _value = typedValue
                    // The initializer is dropped so what it captured can be collected.
                    initializer = null
                    typedValue
                }
            }
        }

    override fun isInitialized(): Boolean = _value !== Uninitialized

    override fun toString(): String = if (isInitialized()) value.toString() else "Lazy value not initialized yet."

    private object Uninitialized
}
