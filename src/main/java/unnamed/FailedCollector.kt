package unnamed

/**
 * A collector that has failed: emitting to it rethrows [exception].
 */
internal class FailedCollector(@JvmField val exception: Throwable) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        throw exception
    }
}
