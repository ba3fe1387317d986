/*
 * Supplies the production schedulers: the Android main thread for ui, RxJava's shared io pool, and
 * a freshly constructed ComputationScheduler for computation.
 */
package nz.co.garlerex.android.movie.abc.feature.executor

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.internal.schedulers.ComputationScheduler
import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers

class RxExecutorsImpl : RxExecutors {

	override val ui: Scheduler = AndroidSchedulers.mainThread()
	override val io: Scheduler = Schedulers.io()
	override val computation: ComputationScheduler = ComputationScheduler()
}
