/*
 * Singleton coroutine context with no elements, acting as the identity when contexts are combined.
 */
package unnamed

import java.io.Serializable
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.CoroutineContext.Element
import kotlin.coroutines.CoroutineContext.Key

/**
 * An empty coroutine context.
 */
public object EmptyCoroutineContext : CoroutineContext, Serializable {
    private const val serialVersionUID: Long = 0

    /**
     * Deserialization returns the singleton, so only one instance exists and identity checks keep
     * working.
     */
    private fun readResolve(): Any = EmptyCoroutineContext

    public override fun <E : Element> get(key: Key<E>): E? = null
    /**
     * With no elements, operation is never called and initial comes back unchanged.
     */
    public override fun <R> fold(initial: R, operation: (R, Element) -> R): R = initial
    /**
     * Adding anything to the empty context yields that context itself.
     */
    public override fun plus(context: CoroutineContext): CoroutineContext = context
    public override fun minusKey(key: Key<*>): CoroutineContext = this
    public override fun hashCode(): Int = 0
    public override fun toString(): String = "EmptyCoroutineContext"
}
