package unnamed

import android.util.Log
import io.reactivex.Observable
import io.reactivex.ObservableTransformer
import io.reactivex.internal.operators.observable.ObservableJust

/**
 * The libraries' classes under the names the code uses.
 */
typealias Single<T> = io.reactivex.Single<T>
typealias Completable = io.reactivex.Completable
typealias Scheduler = io.reactivex.Scheduler
typealias Optional<T> = com.google.common.base.Optional<T>
typealias DateTime = org.joda.time.DateTime
typealias d15 = org.joda.time.DateTime
typealias AndroidSchedulers = io.reactivex.android.schedulers.AndroidSchedulers
typealias ComputationScheduler = io.reactivex.internal.schedulers.ComputationScheduler
typealias Combiner = io.reactivex.rxkotlin.Observables
typealias TriFunction<T1, T2, T3, R> = io.reactivex.functions.Function3<T1, T2, T3, R>
typealias rj2<T> = Observable<T>
typealias ow2<P, R> = (P) -> R
typealias dl1<T> = com.google.common.base.Predicate<T>

/** An observable of one value; h composes it with a transformer. */
class ap2<T : Any>(value: T) {
    private val source = ObservableJust(value)

    fun <R> h(transformer: ObservableTransformer<in T, out R>): Observable<R> = source.compose(transformer)
}

/** RxJava's own io field is package-private. */
object Schedulers {
    val IO: Scheduler = io.reactivex.schedulers.Schedulers.io()
}

/** Debug log. */
object ia5 {
    object d {
        fun a(message: String) {
            Log.d("ia5", message)
        }
    }
}
