package nz.co.garlerex.android.movie.abc.permissions

import io.reactivex.Observable

/**
 * Manages the permissions of the app.
 */
interface PermissionManager {

    /**
     * Checks if the given permission is granted.
     *
     * @param permission requested permission (ex. Manifest.permission.ACCESS_FINE_LOCATION)
     * @return true if the given permission is accepted
     */
    fun hasPermission(permission: String): Boolean

    /**
     * Asks user to accept the given permissions.
     *
     * @param permissions requested permissions (ex. Manifest.permission.ACCESS_FINE_LOCATION)
     * @return An [Observable] that emits the result of the request.
     */
    fun requestPermission(vararg permissions: String): Observable<Boolean>

    /**
     * Whether you should show UI with rationale for requesting a permission.
     *
     * @param permissions permissions requested
     * @return whether you should show UI with rationale for requesting a permission
     */
    fun shouldShowRequestRationale(vararg permissions: String): Boolean
}
