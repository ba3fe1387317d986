package unnamed

/**
 * A task that child tasks are handed to.
 */
interface ParentTask : Task
