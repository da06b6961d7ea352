/*
 * When a bottom-sheet item is clicked, this launches RepositoryRefreshLambda in the given scope. A
 * SkillActionHandler that receives the item, skill, view model and both state holders runs when
 * that job finishes.
 */
package unnamed

import com.zalnovik.learning.models.skills.SkillGQL

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class SkillItemClickHandler(
    private val scope: CoroutineScope,
    private val viewModel: ScreenSyncRepository,
    private val callback: SkillsDashboardViewModel,
    private val skill: SkillGQL,
    private val onSuccess: MutableState<Any>,
    private val onError: MutableState<Any>,
) : Function1<GenericBottomSheetListCompose, Unit> {
    override fun invoke(clickedItem: GenericBottomSheetListCompose) {
        // Launch the job, then handle the clicked item once it completes
        scope.launch(block = RepositoryRefreshLambda(viewModel)).invokeOnCompletion(
            SkillActionHandler(
                clickedItem = clickedItem,
                callback = callback,
                skill = skill,
                viewModel = viewModel,
                onSuccess = onSuccess,
                onError = onError,
            )
        )
    }
}
