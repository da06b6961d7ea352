/*
 * Click handler for a skill bottom-sheet item. It launches SuspendLaunchLambda in scope for the
 * dashboard view model, and after that job ends it runs SkillItemCompletion with the clicked item,
 * skill, repository and states.
 */
package unnamed

import com.zalnovik.learning.models.skills.SkillGQL
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SkillItemClickLambda(
    private val scope: CoroutineScope,
    private val skillsData: SkillsDashboardViewModel,
    private val sdv: SkillsDashboardState,
    private val skill: SkillGQL,
    private val skillRepository: SkillRepository,
    private val no: MutableState4,
    private val go: MutableState4,
): (GenericBottomSheetListCompose) -> Unit
{
    override fun invoke(arg1: GenericBottomSheetListCompose) {
        val state = SuspendLaunchLambda(
            skillsData,
            null
        )
        val onComplete = scope.launch(block = state)
        // invokeOnCompletion runs the handler whether the job completes, fails or is cancelled.
        onComplete.invokeOnCompletion(
            SkillItemCompletion(
                arg1, sdv, skill, skillRepository, skillsData, no, go
            )
        )
    }

}
