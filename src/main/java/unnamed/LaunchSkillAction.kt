/*
 * Starts removing this skill from the excluded skills in the view model's scope, then clears the
 * loading flag at once without waiting for that coroutine.
 */
package unnamed

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import com.zalnovik.learning.models.skills.SkillGQL
import kotlinx.coroutines.launch

class LaunchSkillAction(
    val viewModel: SkillsDashboardViewModel,
    val skill: SkillGQL,
    val loadingState: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        val list = listOf(skill.id ?: "")
        viewModel.viewModelScope.launch {
            RemoveExcludedSkillsCoroutine(viewModel, list)()
        }
        loadingState.value = false
    }
}
