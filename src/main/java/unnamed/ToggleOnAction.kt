/*
 * Calls the owner's onToggle with true each time it is invoked.
 */
package unnamed

class ToggleOnAction(private val owner: ToggleCallbacks) : () -> Unit {
    override fun invoke() {
        owner.onToggle(true)
    }
}
