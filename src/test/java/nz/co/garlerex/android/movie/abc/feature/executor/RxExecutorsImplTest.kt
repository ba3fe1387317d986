/*
 * Checks which threads RxExecutorsImpl's schedulers run work on: ui on the main looper's thread,
 * and io and computation on other threads.
 */
package nz.co.garlerex.android.movie.abc.feature.executor

import android.os.Looper
import io.reactivex.Single
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RxExecutorsImplTest {

    @Test
    fun uiRunsOnTheMainThreadIoAndComputationOffIt() {
        val rx = RxExecutorsImpl()
        val main = Looper.getMainLooper().thread
        var ui: Thread? = null
        rx.ui.scheduleDirect { ui = Thread.currentThread() }
        // Runs the task queued on the main looper so that ui is set before it is asserted.
        shadowOf(Looper.getMainLooper()).idle()
        assertSame(main, ui)
        for (s in listOf(rx.io, rx.computation)) {
            assertNotSame(main, Single.fromCallable { Thread.currentThread() }.subscribeOn(s).blockingGet())
        }
    }
}
