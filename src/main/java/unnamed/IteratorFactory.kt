/*
 * Zero-argument function that returns iterable.iterator() on every invoke.
 */
package unnamed

internal class IteratorFactory(
    private val iterable: Iterable<Any>
) : Function0<Iterator<Any>> {
    override fun invoke(): Iterator<Any> {
        return iterable.iterator()
    }
}
