package unnamed

/**
 * A job that its children report their cancellation to.
 */
internal interface ParentJob {
    /**
     * Returns true when the parent takes over the child's failure [cause].
     */
    fun onChildCancelled(cause: Throwable): Boolean
}

/**
 * A handler installed on a job; [parentJob] is set when it is installed.
 */
internal abstract class JobNode {
    lateinit var parentJob: ParentJob
}
