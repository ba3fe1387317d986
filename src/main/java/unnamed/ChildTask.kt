/*
 * Extends Task with a hook that receives a parent task.
 */
package unnamed

interface ChildTask : Task {
    fun handleParent(parent: ParentTask)
}
