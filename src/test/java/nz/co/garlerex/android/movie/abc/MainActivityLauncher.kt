package nz.co.garlerex.android.movie.abc

import android.graphics.Bitmap
import android.graphics.Canvas
import java.io.File
import nz.co.garlerex.android.movie.mobileApi.server.CinemaServerStandIn
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * The app's start under Robolectric, its Android host here (not one of the tests): starts the
 * stand-in server, launches MainActivity, prints the Watch Now rows and writes
 * target/main-activity.png. Run with the README's start command.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MainActivityLauncher {

    @Test
    fun launch() {
        CinemaServerStandIn.start()
        try {
            val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            activity.watchNowRows().forEach { println("Watch Now: ${it.text}") }
            val screen = activity.window.decorView
            val bitmap = Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888)
            screen.draw(Canvas(bitmap))
            File("target/main-activity.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        } finally {
            CinemaServerStandIn.stop()
        }
    }
}
