/*
 * Passes the stored action to each given listener's canApply.
 */
package unnamed

class BindActionLambda(private val action: Action) : (ValueListener2) -> Unit {
    override fun invoke(listener: ValueListener2) {
        listener.canApply(action)
    }
}
