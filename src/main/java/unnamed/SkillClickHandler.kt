/*
 * Handles a click in a skill's bottom-sheet menu. It launches hideSheet in the given scope and
 * hands the clicked item, with the skill and its collaborators, to SkillMenuCompletion.
 */
package unnamed

import com.zalnovik.learning.models.skills.SkillGQL
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SkillClickHandler(
    val scope: CoroutineScope,
    val viewModel: SkillsViewModel,
    val repository: CheckInsRepository,
    val skill: SkillGQL,
    val updater: SkillDetailsFragmentArgs,
    val callback: ValueHolder
) : (GenericBottomSheetListCompose) -> Unit {
    override fun invoke(clickedItem: GenericBottomSheetListCompose) {
        // invokeOnCompletion fires on completion, cancellation or failure alike, so the item is
        // handled even if hiding the sheet doesn't finish normally.
        val job = scope.launch { viewModel.hideSheet() }
        // Handles the clicked item once the sheet coroutine has finished
        job.invokeOnCompletion(SkillMenuCompletion(repository, skill, clickedItem, updater, viewModel, callback))
    }
}
