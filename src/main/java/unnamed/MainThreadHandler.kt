/*
 * Creates Handlers whose messages can be asynchronous and, at class load, wraps a main-looper
 * handler in a dispatcher. For async requests, createHandler uses the createAsync factory from SDK
 * 28 onward. On older versions it looks up a three-argument constructor by reflection, and it
 * falls back to a plain Handler when that constructor is missing.
 */
package unnamed

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import androidx.annotation.VisibleForTesting

@Volatile
private var choreographer: Choreographer? = null

/**
 * Any failure while building the handler or dispatcher leaves this null.
 */
private val mainDispatcher: HandlerBoundDispatcher? = runCatching {
    HandlerBoundContext(createHandler(Looper.getMainLooper(), true))
}.getOrNull()

@VisibleForTesting
fun createHandler(looper: Looper, async: Boolean): Handler {
    if (async) {
        // SDK 28+ provides Handler.createAsync.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java)
                .invoke(null, looper) as Handler
        }
        // Older versions: the hidden constructor that takes the async flag, if present.
        val constructor = try {
            Handler::class.java.getDeclaredConstructor(
                Looper::class.java, Handler.Callback::class.java, java.lang.Boolean.TYPE)
        } catch (e: NoSuchMethodException) {
            return Handler(looper)
        }
        return constructor.newInstance(looper, null, true)
    }
    return Handler(looper)
}
