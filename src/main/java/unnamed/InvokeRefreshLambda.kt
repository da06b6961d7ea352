/*
 * Reloads the owning chart state on each call and then always returns true.
 */
package unnamed

class InvokeRefreshLambda(private val owner: ChartState) : () -> Boolean {
    override fun invoke(): Boolean {
        owner.reload()
        return true
    }
}
