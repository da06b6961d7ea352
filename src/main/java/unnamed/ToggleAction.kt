/*
 * Flips a boolean state value each time it is invoked.
 */
package unnamed

class ToggleAction(
    private val toggleState: StateValue<Boolean>
) : () -> Unit {
    override fun invoke() {
        toggleState.value = !toggleState.value
    }
}
