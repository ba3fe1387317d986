/*
 * Implements the permission checks and requests against whatever activity the context provider
 * currently reports, so every call depends on an activity being available. The two checks fall
 * back to false when there is none, while a request fails fast. Requests are handed to
 * RxPermissions, whose observable emits true only when all requested permissions are granted.
 */
package nz.co.garlerex.android.movie.abc.permissions

import android.content.pm.PackageManager

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import com.google.inject.Inject
import com.tbruyelle.rxpermissions2.RxPermissions

import nz.co.garlerex.android.movie.abc.appservice.IContextProvider

import io.reactivex.Observable

class PermissionManagerImpl @Inject constructor(
    private val contextProvider: IContextProvider
) : PermissionManager {

    override fun hasPermission(permission: String): Boolean {
        val activity = contextProvider.currentActivity ?: return false
        return ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED
    }

    override fun requestPermission(vararg permissions: String): Observable<Boolean> {
        val activity = contextProvider.currentActivity
        // Unlike the checks, a request throws IllegalStateException when no activity is current,
        // because RxPermissions must be built from one.
        checkNotNull(activity) { "Activity should not be null" }
        val rxPermissions = RxPermissions(activity)
        return rxPermissions.request(*permissions)
    }

    override fun shouldShowRequestRationale(vararg permissions: String): Boolean {
        val activity = contextProvider.currentActivity ?: return false
        // True as soon as any one permission needs a rationale; an empty argument list yields
        // false.
        return permissions.firstOrNull {
            ActivityCompat.shouldShowRequestPermissionRationale(activity, it)
        } != null
    }
}
