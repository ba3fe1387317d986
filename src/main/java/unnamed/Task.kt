package unnamed

/**
 * A unit of work.
 */
interface Task
