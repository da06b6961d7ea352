package unnamed

import androidx.lifecycle.viewModelScope
import com.zalnovik.learning.models.skills.SkillGQL
import kotlinx.coroutines.launch

class LaunchSkillAction(
    val viewModel: SkillsDashboardViewModel,
    val skill: SkillGQL,
    val loadingState: MutableState3<Boolean>
) : () -> Unit {
    override fun invoke() {
        // The list always has exactly one entry, even when the id is null.
        val list = listOf(skill.id ?: "")
        viewModel.viewModelScope.launch {
            removeExcludedSkillsCoroutine(viewModel, list)
        }
        // The loading flag is cleared right away, before the launched removal finishes.
        loadingState.value = false
    }
}
