/*
 * Forwards the stored callback, state and scope to the target's dismiss when invoked.
 */
package unnamed

class DismissAction(
    val target: DismissTarget,
    val onDismiss: () -> Unit,
    val state: DividerContent,
    val scope: DismissScope
) : () -> Unit {
    override fun invoke() {
        target.dismiss(onDismiss, state, scope)
    }
}
