package unnamed

import com.zalnovik.learning.checkIns.create.CreateCheckInsStep2Fragment
import com.zalnovik.learning.models.checkIns.CheckInsTemplateModel

/**
 * Stores the chosen template with its list position as the wizard's template selection.
 */
class TemplateSelectListener(private val fragment: CreateCheckInsStep2Fragment) : (CheckInsTemplateModel, Int) -> Unit {
    override fun invoke(template: CheckInsTemplateModel, position: Int) {
        fragment.viewModel.templateSelection.value = template to position
    }
}
