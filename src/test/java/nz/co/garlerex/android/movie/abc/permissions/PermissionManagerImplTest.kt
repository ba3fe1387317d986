/*
 * Checks the injected PermissionManager against Robolectric's shadow application and a
 * FragmentActivity driven to resumed. Grants and denials are set on the shadow application.
 * Requests are read back from the shadow activity, and results are collected with a test observer.
 * The last test shows that the rationale check and the request depend on the activity being
 * resumed.
 */
package nz.co.garlerex.android.movie.abc.permissions

import android.Manifest.permission.CAMERA
import android.Manifest.permission.READ_CONTACTS
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import nz.co.garlerex.android.movie.abc.dependencyinjection.Injection
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment.getApplication
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PermissionManagerImplTest {

    private val app = shadowOf(getApplication())
    /**
     * The manager is never handed this activity, yet its requests are read from it below.
     */
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup()
    private val manager = Injection.getInjector().getInstance(PermissionManager::class.java)

    @Test
    fun hasPermissionReadsTheGrants() {
        app.grantPermissions(CAMERA)
        assertTrue(manager.hasPermission(CAMERA))
        assertFalse(manager.hasPermission(READ_CONTACTS))
    }

    /** Asks for what is missing; the answer comes back as the activity resumes from the dialog. */
    @Test
    fun requestAsksForTheMissingOnesAndEmitsWhetherAllAreGranted() {
        app.grantPermissions(CAMERA)
        fun request(grant: Boolean): List<Boolean> {
            // CAMERA is already granted, so only READ_CONTACTS is expected in the request checked
            // below.
            val result = manager.requestPermission(CAMERA, READ_CONTACTS).test()
            // Idling the main looper runs queued work so the request reaches the activity before
            // it is inspected.
            shadowOf(Looper.getMainLooper()).idle()
            assertArrayEquals(arrayOf(READ_CONTACTS), shadowOf(activity.get()).lastRequestedPermission.requestedPermissions)
            if (grant) app.grantPermissions(READ_CONTACTS) else app.denyPermissions(READ_CONTACTS)
            // Pausing and resuming returns to the activity as after the permission dialog, which
            // is when the result is emitted.
            activity.pause().resume()
            return result.values()
        }
        // Denied gives false; the second call asks again because READ_CONTACTS is still missing,
        // and gives true once it is granted.
        assertEquals(listOf(false), request(false))
        assertEquals(listOf(true), request(true))
    }

    @Test
    fun rationaleIfAnyNeedsOneAndNothingWithoutAnActivity() {
        // Only CAMERA is flagged, so the pair is true while READ_CONTACTS alone is false.
        shadowOf(getApplication().packageManager).setShouldShowRequestPermissionRationale(CAMERA, true)
        assertTrue(manager.shouldShowRequestRationale(READ_CONTACTS, CAMERA))
        assertFalse(manager.shouldShowRequestRationale(READ_CONTACTS))

        // Once paused, the activity no longer serves: the rationale check is false and a request
        // throws.
        activity.pause()
        assertFalse(manager.shouldShowRequestRationale(CAMERA))
        assertThrows(IllegalStateException::class.java) { manager.requestPermission(CAMERA) }
    }
}
