/*
 * A deferred call that passes the stored item to the host's callback when invoked.
 */
package unnamed

class DeferredInvokeAction(
    private val host: ItemHost,
    private val item: DensityDelegate2
) : Function0<Unit> {
    override fun invoke() {
        host.callback(item)
    }
}
