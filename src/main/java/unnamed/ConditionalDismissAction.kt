/*
 * When the context is inactive it calls dismiss, otherwise it runs any pending action, and either
 * way it returns true.
 */
package unnamed

class ConditionalDismissAction(
    val flag: ActionContext,
    val onDismiss: FocusRequesterState,
) : () -> Boolean {
    override fun invoke(): Boolean {
        if (!flag.isActive()) {
            onDismiss.dismiss()
        } else {
            flag.pendingAction?.run()
        }
        return true
    }
}
