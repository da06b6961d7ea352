/*
 * Each call flips isEnabled, so true becomes false and false becomes true.
 */
package unnamed

class ToggleVisibilityAction(private val viewModel: EnabledStateHolder) : (() -> Unit) {
    override fun invoke() {
        viewModel.isEnabled.value = !viewModel.isEnabled.value
    }
}
