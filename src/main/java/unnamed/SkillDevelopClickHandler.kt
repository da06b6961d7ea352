/*
 * Handles a click in the bottom-sheet menu for a skill to develop. It launches hideSheet in the
 * given scope and hands the clicked item, the repository and three callbacks to
 * SkillToDevelopMenuCompletion.
 */
package unnamed

import com.zalnovik.learning.models.skills.UserSkillToDevelopGQL
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SkillDevelopClickHandler(
    val scope: CoroutineScope,
    val viewModel: SkillsViewModel,
    val repository: SkillRepository,
    val skill: UserSkillToDevelopGQL,
    val updateCallback: ValueHolder,
    val refreshCallback: ValueHolder,
    val dismissCallback: ValueHolder
) : (GenericBottomSheetListCompose) -> Unit {

    override fun invoke(clickedItem: GenericBottomSheetListCompose) {
        // The completion handler runs whether the job ends normally, is cancelled or fails, so the
        // item is handled in every case.
        val job = scope.launch { viewModel.hideSheet() }
        // Handles the clicked item once the sheet coroutine has finished
        job.invokeOnCompletion(SkillToDevelopMenuCompletion(clickedItem, repository, skill, viewModel, updateCallback, refreshCallback, dismissCallback))
    }
}
