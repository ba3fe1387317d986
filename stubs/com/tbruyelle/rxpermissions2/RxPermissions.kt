// Stand-in for the runtime-permissions library's entry class, which asks the activity that it holds.
package com.tbruyelle.rxpermissions2

import android.app.Activity
import android.app.Application
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

class RxPermissions(private val activity: Activity) {
    private fun isGranted(permission: String) =
        ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED

    /**
     * Asks for the [permissions] not yet granted and emits whether all are granted.
     * The answer is read when the activity resumes after the system's permission dialog.
     */
    fun request(vararg permissions: String): Observable<Boolean> = Observable.create<Boolean> { emitter ->
        val missing = permissions.filterNot(::isGranted)
        if (missing.isEmpty()) {
            emitter.onNext(true)
            emitter.onComplete()
            return@create
        }
        val application = activity.application
        val callbacks = object : Application.ActivityLifecycleCallbacks {
            private var paused = false

            override fun onActivityPaused(a: Activity) {
                if (a === activity) paused = true
            }

            // The dialog pauses the activity; the first resume after that carries the answer.
            override fun onActivityResumed(a: Activity) {
                if (a === activity && paused) finish()
            }

            override fun onActivityDestroyed(a: Activity) {
                if (a === activity) finish()
            }

            private fun finish() {
                application.unregisterActivityLifecycleCallbacks(this)
                emitter.onNext(permissions.all(::isGranted))
                emitter.onComplete()
            }

            override fun onActivityCreated(a: Activity, state: Bundle?) {}
            override fun onActivityStarted(a: Activity) {}
            override fun onActivityStopped(a: Activity) {}
            override fun onActivitySaveInstanceState(a: Activity, state: Bundle) {}
        }
        application.registerActivityLifecycleCallbacks(callbacks)
        emitter.setCancellable { application.unregisterActivityLifecycleCallbacks(callbacks) }
        ActivityCompat.requestPermissions(activity, missing.toTypedArray(), REQUEST_CODE)
    }.subscribeOn(AndroidSchedulers.mainThread())

    private companion object {
        const val REQUEST_CODE = 42
    }
}
