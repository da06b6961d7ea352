package unnamed

import androidx.lifecycle.lifecycleScope
import com.zalnovik.learning.checkIns.create.GuidanceDownloadCoroutine
import com.zalnovik.learning.checkIns.create.TemplateDetailBottomSheetDialogFragment
import com.zalnovik.learning.models.checkIns.CheckInsTemplateModel
import kotlinx.coroutines.launch

/**
 * A tapped guidance file of [template] (template details sheet): asks for its download link; the sheet
 * follows the view model's guidanceState and downloads the file once the link is there. [source] says
 * which list the tap came from (1 = the template details sheet).
 */
class GuidanceItemClickListener(
    private val source: Int,
    private val fragment: TemplateDetailBottomSheetDialogFragment,
    private val template: CheckInsTemplateModel,
) : (CheckInsTemplateModel.GuidanceResource) -> Unit {
    override fun invoke(resource: CheckInsTemplateModel.GuidanceResource) {
        fragment.viewLifecycleOwner.lifecycleScope.launch {
            GuidanceDownloadCoroutine(fragment.viewModel, template.id ?: "", resource).run()
        }
    }
}
