/*
 * Starts removal of one suggested skill in the view model's scope and clears the loading flag.
 */
package unnamed

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import com.zalnovik.learning.models.skills.SuggestedSkillGQL
import kotlinx.coroutines.launch

class SkillIdsLauncher(
    private val viewModel: SkillsDashboardViewModel,
    private val skill: SuggestedSkillGQL,
    private val loading: MutableState<Boolean>,
) : Function0<Unit> {
    override fun invoke() {
        val skillIds = listOf(skill.id.orEmpty())
        viewModel.viewModelScope.launch {
            SuggestedSkillRemover(viewModel, skillIds).remove()
        }
        // The flag is cleared right after launch, before the removal coroutine has run or
        // finished.
        loading.value = false
    }

}
