package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive

/**
 * A continuation whose result is passed on as a state: the value, or [CompletedExceptionally].
 * With [initParentJob] it takes the context's job as its parent; [active] says whether it starts
 * active.
 */
abstract class AbstractCoroutine<in T>(
    final override val context: CoroutineContext,
    initParentJob: Boolean,
    active: Boolean
) : Continuation<T> {
    val parentJob: Job? = if (initParentJob) context[Job] else null

    /**
     * False once resumed, or while the parent job is no longer active.
     */
    @Volatile
    var isActive: Boolean = active
        get() = field && parentJob?.isActive != false
        private set

    protected open val isDispatchNeeded: Boolean
        get() = false

    override fun resumeWith(result: Result<T>) {
        isActive = false
        val state = result.fold({ it }, { CompletedExceptionally(it) })
        if (isDispatchNeeded) dispatchResume(state) else resumeWithValue(state)
    }

    /**
     * Resumes on the calling thread with [value], a state as made by resumeWith.
     */
    protected abstract fun resumeWithValue(value: Any?)

    protected open fun dispatchResume(value: Any?) = resumeWithValue(value)
}

/**
 * The state of a coroutine that failed with [cause].
 */
internal class CompletedExceptionally(@JvmField val cause: Throwable) {
    override fun toString(): String = "CompletedExceptionally[$cause]"
}

/**
 * Turns a state back into the result [cont] is resumed with.
 */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
internal fun <T> recoverResult(state: Any?, cont: Continuation<T>): Result<T> =
    if (state is CompletedExceptionally) Result.failure(state.cause) else Result.success(state as T)

/**
 * Resumes [cont] with [result], unless its job was cancelled meanwhile: then it resumes with the
 * job's cancellation exception.
 */
internal fun <T> resumeCancellableWith(cont: Continuation<T>, result: Result<T>) {
    val cancellation = runCatching { cont.context.ensureActive() }.exceptionOrNull()
    cont.resumeWith(if (cancellation != null) Result.failure(cancellation) else result)
}
