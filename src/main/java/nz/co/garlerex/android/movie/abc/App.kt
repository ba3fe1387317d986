/*
 * Starts the app by registering a context provider for activity lifecycle callbacks, then building
 * the Guice injector from AppModule with it and storing that injector in Injection.
 */
package nz.co.garlerex.android.movie.abc

import android.app.Application
import com.google.inject.Guice
import nz.co.garlerex.android.movie.abc.appservice.ActivityContextProvider
import nz.co.garlerex.android.movie.abc.dependencyinjection.AppModule
import nz.co.garlerex.android.movie.abc.dependencyinjection.Injection

class App : Application() {

    override fun onCreate() {
        super.onCreate()
        val contextProvider = ActivityContextProvider()
        registerActivityLifecycleCallbacks(contextProvider)
        Injection.setInjector(Guice.createInjector(AppModule(this, contextProvider)))
    }
}
