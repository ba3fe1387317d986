/*
 * Checks how ViewModelUtils finds and creates view models for fragments hosted in one set-up
 * FragmentActivity. provideViewModel shares one instance between a fragment and its activity,
 * while provideUncachedViewModel returns a new one each time. findOrInjectViewModel injects once
 * per class and manager and calls its listener only when it injects. findOrCreateViewModel runs
 * its creator once per tag.
 */
package nz.co.garlerex.android.movie.abc.utils

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import java.util.concurrent.Callable
import nz.co.garlerex.android.movie.abc.utils.ViewModelUtils.provideUncachedViewModel
import nz.co.garlerex.android.movie.abc.utils.ViewModelUtils.provideViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ViewModelUtilsTest {

    class Model : ViewModel()

    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    /**
     * Each call adds a new untagged fragment to the same activity with commitNow, so it is
     * attached on return.
     */
    private fun fragment() = Fragment().also { activity.supportFragmentManager.beginTransaction().add(it, null).commitNow() }

    @Test
    fun cachedModelsAreSharedUncachedOnesAreNot() {
        // Asked from a fragment, the model belongs to the activity, so the activity's own request
        // returns the same object.
        val shared = fragment().provideViewModel<Model>()
        assertSame(shared, activity.provideViewModel<Model>())

        // Uncached models differ between calls and from the shared one.
        val own = fragment().provideUncachedViewModel<Model>()
        assertNotSame(own, fragment().provideUncachedViewModel<Model>())
        assertNotSame(shared, own)
    }

    @Test
    fun injectsOncePerClassAndManagerAndTellsOnlyThen() {
        val injected = mutableListOf<Model>()
        val listener = OnInjectedListener<Model> { injected += it }
        val fragment = fragment()
        val first = ViewModelUtils.findOrInjectViewModel(fragment, Model::class.java, listener)
        // The same fragment and class give the same model without a second injection or listener
        // call.
        assertSame(first, ViewModelUtils.findOrInjectViewModel(fragment, Model::class.java, listener))
        // The activity is a separate manager, so it gets its own model and the listener fires a
        // second time.
        val other = ViewModelUtils.findOrInjectViewModel(activity, Model::class.java, listener)
        assertEquals(listOf(first, other), injected)
        assertNotSame(first, other)

        assertThrows(IllegalArgumentException::class.java) {
            // An anonymous class that is not a ViewModel is rejected with
            // IllegalArgumentException.
            ViewModelUtils.findOrInjectViewModel(fragment, object : Any() {}.javaClass)
        }
    }

    @Test
    fun createsOncePerTag() {
        var runs = 0
        // runs++ yields the old value, so successive creations return 0, then 1.
        val creator = Callable { runs++ }
        val fragment = fragment()
        assertEquals(0, ViewModelUtils.findOrCreateViewModel(fragment, "a", creator))
        assertEquals(0, ViewModelUtils.findOrCreateViewModel(fragment, "a", creator))
        // A new tag creates again; the repeated "a" reused the first result, which leaves two
        // runs.
        assertEquals(1, ViewModelUtils.findOrCreateViewModel(fragment, "b", creator))
        assertEquals(2, runs)
    }
}
