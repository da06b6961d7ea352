/*
 * Wraps a Refreshable as a no-argument action that calls its refresh.
 */
package unnamed

class DelegatingAction2(private val target: Refreshable) : () -> Unit {
    override fun invoke() {
        target.refresh()
    }
}
