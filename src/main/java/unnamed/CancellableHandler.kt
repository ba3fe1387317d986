/*
 * Job node that carries cancellation between the parent job and the held child handle.
 */
package unnamed

internal class CancellableHandler(private val job: ChildHandle) : JobNode(), CancelHandler {
    override fun tryHandle(cause: Throwable): Boolean {
        return parentJob.onChildCancelled(cause)
    }

    /**
     * Both invoke and handleCancel tell the child that parentJob was cancelled, whatever the
     * cause.
     */
    override fun invoke(cause: Throwable?) {
        handleCancel(cause)
    }

    override fun handleCancel(cause: Throwable?) {
        job.childCancelled(parentJob)
    }
}
