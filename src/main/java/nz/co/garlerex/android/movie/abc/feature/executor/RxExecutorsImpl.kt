package nz.co.garlerex.android.movie.abc.feature.executor

import unnamed.AndroidSchedulers
import unnamed.ComputationScheduler
import unnamed.Scheduler
import unnamed.Schedulers

class RxExecutorsImpl : RxExecutors {

	override val ui: Scheduler = AndroidSchedulers.mainThread()
	override val io: Scheduler = Schedulers.IO
	/**
	 * Declared as ComputationScheduler, narrower than the interface type; each RxExecutorsImpl
	 * creates its own.
	 */
	override val computation: ComputationScheduler = ComputationScheduler()
}
