package nz.co.garlerex.android.movie.abc.dependencyinjection

import com.google.inject.Injector

/**
 * Holds the app's injector; the app sets it when it starts.
 */
object Injection {

    @Volatile
    private var injector: Injector? = null

    fun setInjector(injector: Injector) {
        this.injector = injector
    }

    fun getInjector(): Injector = checkNotNull(injector) { "Injector not set" }
}
