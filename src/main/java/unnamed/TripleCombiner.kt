/*
 * RxJava Function3 that packs three values, unchanged, into a Triple.
 */
package unnamed

import io.reactivex.functions.Function3

private object TripleCombiner : Function3<Any?, Any?, Any?, Any?> {
    override fun apply(t1: Any?, t2: Any?, t3: Any?): Any? = Triple(t1, t2, t3)
}
