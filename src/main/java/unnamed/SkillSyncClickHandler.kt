/*
 * A tap on a bottom-sheet item for a critical skill launches SyncRefreshAction in the given scope.
 * When that job ends, whether normally, by failure or by cancellation, SyncCompletionHandler gets
 * the tapped item, the skill and the selection state.
 */
package unnamed

import com.zalnovik.learning.models.skills.CriticalSkillsGQL
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SkillSyncClickHandler(
    val scope: CoroutineScope,
    val syncRepository: SyncRepository,
    val skillRepository: SkillRepository,
    val criticalSkills: CriticalSkillsGQL,
    val selectionState: SelectionState,
) : (GenericBottomSheetListCompose) -> Unit {
    override fun invoke(clickedItem: GenericBottomSheetListCompose) {
        scope.launch(block = SyncRefreshAction(syncRepository))
            .invokeOnCompletion(SyncCompletionHandler(skillRepository, criticalSkills, clickedItem, syncRepository, selectionState))
    }
}
