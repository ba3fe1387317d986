/*
 * Supplies view models in two ways. The first uses ViewModelProviders with factories that ask the
 * injector for instances; the cached factory first reuses any live instance of a matching class
 * from a weak-reference pool. The second uses a per-FragmentManager store held in a retained
 * headless Holder fragment, keyed by tag or by class name. In that path a lookup injects and
 * stores the model on a miss, then calls the optional listener only for that first creation.
 */
package nz.co.garlerex.android.movie.abc.utils

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import java.lang.ref.WeakReference
import java.util.concurrent.Callable
import nz.co.garlerex.android.movie.abc.dependencyinjection.Injection
import timber.log.Timber

object ViewModelUtils {

    private const val TAG = "com.app.urgoocinema.VIEWMODEL_HOLDER"
    private const val DEFAULT_KEY = "com.app.urgoocinema.DEFAULT_KEY"

    /**
     * Holds weak references to the models the cached factory returns, so the pool itself keeps
     * none alive. Dead entries are pruned on each lookup.
     */
    private val viewModelsMemoryPool = mutableListOf<WeakReference<Any>>()

    inline fun <reified VM : ViewModel> Fragment.provideUncachedViewModel(): VM? =
        ViewModelProviders.of(this, viewModelFactory).get(VM::class.java)

    inline fun <reified VM : ViewModel> Fragment.provideViewModel(): VM? =
        ViewModelProviders.of(this, cachedViewModelFactory).get(VM::class.java)

    inline fun <reified VM : ViewModel> FragmentActivity.provideUncachedViewModel(): VM? =
        ViewModelProviders.of(this, viewModelFactory).get(VM::class.java)

    inline fun <reified VM : ViewModel> FragmentActivity.provideViewModel(): VM? =
        ViewModelProviders.of(this, cachedViewModelFactory).get(VM::class.java)

    val cachedViewModelFactory = object : ViewModelProvider.Factory {
        override fun <T : ViewModel?> create(modelClass: Class<T>): T {
            // Matching uses isAssignableFrom, so a pooled subclass instance satisfies a request
            // for its superclass, and the first live match in list order wins.
            var model = retrieveFromMemoryPool<T>(modelClass)

            if (model == null) {
                model = Injection.getInjector().getInstance(modelClass)
            }
            viewModelsMemoryPool.add(WeakReference(model))

            return model!!
        }
    }

    private fun <T : ViewModel?> retrieveFromMemoryPool(modelClass: Class<T>): T? {
        viewModelsMemoryPool.removeAll { it.get() == null }
        return viewModelsMemoryPool.firstOrNull {
            val model = it.get()
            model != null && modelClass.isAssignableFrom(model.javaClass)
        }?.get() as T?
    }

    val viewModelFactory = object : ViewModelProvider.Factory {
        override fun <T : ViewModel?> create(modelClass: Class<T>): T =
            Injection.getInjector().getInstance(modelClass)
    }

    /**
     * Looks up by caller-chosen tag in the child fragment manager's store, and runs creator only
     * when the tag has no entry. The stored value is cast unchecked to VM.
     */
    fun <VM> findOrCreateViewModel(fragment: Fragment, tag: String, creator: Callable<VM>): VM {

        val fm = fragment.childFragmentManager

        val store: ViewModelStore = fm.storeOf()

        var vm = store[tag]
        if (vm == null) {
            vm = creator.call()
            store.put(tag, vm)
        }
        return vm as VM
    }

    inline fun <reified VM : Any> Fragment.findOrInjectViewModel(): VM {
        return findOrInjectViewModel(this, VM::class.java)
    }

    inline fun <reified VM : Any> FragmentActivity.findOrInjectViewModel(): VM {
        return findOrInjectViewModel(this.supportFragmentManager, VM::class.java, null)
    }

    /**
     * JvmOverloads gives Java callers a two-argument form without the listener.
     */
    @JvmOverloads
    fun <VM> findOrInjectViewModel(fragment: Fragment, cls: Class<VM>, listener: OnInjectedListener<in VM>? = null): VM {
        return findOrInjectViewModel(fragment.childFragmentManager, cls, listener)
    }

    fun <VM> findOrInjectViewModel(activity: FragmentActivity, cls: Class<VM>, listener: OnInjectedListener<in VM>?): VM {
        return findOrInjectViewModel(activity.supportFragmentManager, cls, listener)
    }

    fun <VM> findOrInjectViewModel(fragmentManager: FragmentManager, cls: Class<VM>, listener: OnInjectedListener<in VM>?): VM {
        val store: ViewModelStore = fragmentManager.storeOf()
        // The key is DEFAULT_KEY, a colon, then the canonical name, so a class a.b.Foo maps to
        // DEFAULT_KEY:a.b.Foo.
        val defKey = store.buildKey(cls)

        var vm = store[defKey]
        if (vm == null) {
            vm = Injection.getInjector().getInstance(cls)
            store.put(defKey, vm)
            // The listener fires only when this call injected the model, never on later lookups
            // that find it.
            listener?.onInjected(vm as VM)
        }
        return vm as VM
    }

    private fun FragmentManager.storeOf(): ViewModelStore {
        val fragment = findFragmentByTag(TAG) as Holder?
        return if (fragment == null) {
            Timber.d("ViewModel Holder --> requested new for FM ${this.hashCode()}")
            val frag = Holder()
            // commitNow adds the holder synchronously, so the next storeOf on this manager finds
            // it by TAG instead of creating another.
            beginTransaction().add(frag, TAG).commitNow()
            frag.store
        } else {
            fragment.store
        }
    }

    // Retained headless fragment so the store survives configuration changes
    class Holder : Fragment() {

        internal val store = ViewModelStore()

        init {
            retainInstance = true
        }

    }

    class ViewModelStore {

        private val map = hashMapOf<String, Any>()

        internal fun buildKey(modelClass: Class<*>): String {
            // canonicalName is null for anonymous and local classes, so those cannot get a default
            // key and throw instead.
            val canonicalName = modelClass.canonicalName
                ?: throw IllegalArgumentException("Model $modelClass can not be anonymous class")
            return "$DEFAULT_KEY:$canonicalName"
        }

        internal operator fun get(key: String): Any? = map[key]

        internal fun <T> put(key: String, o: T) {
            // The !! rejects null values, so a creator or injector returning null throws here and
            // nothing is stored.
            map[key] = o!!
        }
    }

}
