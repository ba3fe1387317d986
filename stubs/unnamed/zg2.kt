// Stand-in for the runtime-permissions library's entry object: it holds the activity that asks.
package unnamed

import android.app.Activity

class zg2(val activity: Activity) {
    companion object {
        /**
         * The trigger value that a permission request is composed onto.
         */
        @JvmField
        val b: Any = Any()
    }
}
