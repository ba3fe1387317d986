/*
 * Abstracts the three RxJava schedulers that callers use for UI, blocking I/O and CPU-bound work.
 */
package nz.co.garlerex.android.movie.abc.feature.executor

import io.reactivex.Scheduler

interface RxExecutors {

	val ui: Scheduler
	val io: Scheduler
	val computation: Scheduler
}
