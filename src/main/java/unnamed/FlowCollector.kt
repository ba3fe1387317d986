package unnamed

/**
 * Because emit suspends, the emitter waits until each value has been handled.
 */
public interface FlowCollector<T> {
    /**
     * Collects the value emitted by the upstream.
     */
    public suspend fun emit(value: T)
}
