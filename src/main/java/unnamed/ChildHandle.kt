package unnamed

/**
 * A child's link to its parent job.
 */
internal interface ChildHandle {
    /**
     * Tells the child that [parentJob] was cancelled.
     */
    fun childCancelled(parentJob: ParentJob)
}
