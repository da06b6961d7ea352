/*
 * Wraps a Cancellable as a no-argument function that calls its onCancel.
 */
package unnamed

class CancelAction(val callback: Cancellable) : () -> Unit {
    override fun invoke() = callback.onCancel()
}
