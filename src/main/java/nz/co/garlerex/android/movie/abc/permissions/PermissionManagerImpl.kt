package nz.co.garlerex.android.movie.abc.permissions

import android.content.pm.PackageManager

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import com.google.inject.Inject

import nz.co.garlerex.android.movie.abc.appservice.IContextProvider

import unnamed.ap2
import unnamed.rj2
import unnamed.xg2
import unnamed.zg2

class PermissionManagerImpl @Inject constructor(
    private val contextProvider: IContextProvider
) : PermissionManager {

    override fun hasPermission(permission: String): Boolean {
        // With no current activity this reports "not granted" instead of throwing.
        val activity = contextProvider.currentActivity ?: return false
        return ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED
    }

    override fun requestPermission(vararg permissions: String): rj2<Boolean> {
        val activity = contextProvider.currentActivity
        // A request needs a live activity. With none, this throws IllegalStateException.
        checkNotNull(activity) { "Activity should not be null" }
        val rxPermissions = zg2(activity)
        // Emits a single trigger and composes it with the permission request for the given permissions
        return ap2(zg2.b).h(xg2(rxPermissions, arrayOf(*permissions)))
    }

    override fun shouldShowRequestRationale(vararg permissions: String): Boolean {
        // With no current activity, no rationale is shown. Otherwise true if any one permission
        // needs a rationale.
        val activity = contextProvider.currentActivity ?: return false
        return permissions.firstOrNull {
            ActivityCompat.shouldShowRequestPermissionRationale(activity, it)
        } != null
    }
}
