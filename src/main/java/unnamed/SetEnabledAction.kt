/*
 * Deferred action that applies a fixed enabled state to a view.
 */
package unnamed

class SetEnabledAction(
    private val view: EnableableView,
    private val enabled: Boolean,
) : Function0<Unit> {
    override fun invoke() {
        view.isEnabled = enabled
    }
}
