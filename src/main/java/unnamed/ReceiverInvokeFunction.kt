/*
 * Adapts a BackCallback into a no-argument function that calls onBack each time it runs.
 */
package unnamed

class ReceiverInvokeFunction(private val modifier: BackCallback) : () -> Unit {
    override fun invoke() {
        modifier.onBack()
    }
}
