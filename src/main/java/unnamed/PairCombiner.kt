/*
 * RxJava BiFunction that pairs its two arguments in order and leaves both unchanged.
 */
package unnamed

import io.reactivex.functions.BiFunction

internal object PairCombiner : BiFunction<Any?, Any?, Pair<Any?, Any?>> {
    override fun apply(
        reservations: Any?,
        credits: Any?
    ): Pair<Any?, Any?> {
        return Pair(reservations, credits)
    }
}
