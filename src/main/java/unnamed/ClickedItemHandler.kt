/*
 * Handles a pick from a single-selection bottom sheet by launching a skills load in the given
 * scope. Once that job ends, it hands the clicked item, skill and title state to a completion
 * handler that applies the selection.
 */
package unnamed

import com.zalnovik.learning.models.skills.UserSkillToDevelopGQL
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ClickedItemHandler(private val coroutineScope: CoroutineScope,private val mfSkillsViewModel: ScreenSyncRepository, private val skillsDashboardViewModel: SkillsDashboardViewModel,private val targetSkill: UserSkillToDevelopGQL,private val mutableTitle: TitleState) : (SingleSelectionBottomSheetComposeList) -> Unit {
    override fun invoke(clickedItem: SingleSelectionBottomSheetComposeList) {
        // invokeOnCompletion fires whether this job completes normally, fails or is cancelled.
        val functionCall = coroutineScope.launch {
            LoadSkillsCoroutine(mfSkillsViewModel)
        }

        // Applies the selection once the load job has completed.
        functionCall.invokeOnCompletion(UpdateSourceAndReasonJob(clickedItem, skillsDashboardViewModel, targetSkill, mfSkillsViewModel, mutableTitle))
    }
}
