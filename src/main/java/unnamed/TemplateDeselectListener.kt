package unnamed

import com.zalnovik.learning.checkIns.create.CreateCheckInsStep2Fragment

/**
 * Clears the wizard's template selection (the chosen row was tapped again).
 */
class TemplateDeselectListener(private val fragment: CreateCheckInsStep2Fragment) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.templateSelection.value = null
    }
}
