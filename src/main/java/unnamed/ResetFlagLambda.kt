/*
 * Callback that sets the given AnimatableValue's active flag to false.
 */
package unnamed

class resetFlagLambda(private val isProcessed: AnimatableValue<Any, Any>) : () -> Unit {

    override fun invoke() {
        isProcessed.active = false
    }
}
