/*
 * A cancellation handler that forwards the cause to a lambda; toString shows the lambda's class
 * and this object's address.
 */
package unnamed

class InvokeOnCancel(
    val handler: (Throwable?) -> Unit,
) : CancellationHandler() {
    override fun invoke(cause: Throwable?) {
        handler(cause)
    }

    override fun toString(): String =
        "InvokeOnCancel[${InternalUtils.classSimpleName(handler)}@${InternalUtils.hexAddress(this)}]"
}
