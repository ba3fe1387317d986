/*
 * Three-way decision state for whether a coroutine suspends or resumes.
 */
package unnamed

enum class SuspendState {
    /**
     * コルーチンがサスペンドされている状態
     */
    COROUTINE_SUSPENDED,

    /**
     * サスペンドするかどうかがまだ決まっていない状態
     */
    UNDECIDED,

    /**
     * コルーチンが再開された状態
     */
    RESUMED
}
