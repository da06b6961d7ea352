/*
 * Removal callback that asks the view model to remove one skill, then clears the loading flag.
 */
package unnamed

import androidx.compose.runtime.MutableState
import com.zalnovik.learning.models.skills.SkillGQL

class SkillRemovalAction(
    private val viewModel: SkillsDashboardViewModel,
    private val skill: SkillGQL,
    private val loading: MutableState<Boolean>
) : () -> Unit {

    override fun invoke() {
        // A null skill id is sent as an empty string.
        val skillIds = listOf(skill.id ?: "")

        viewModel.removeSkills(skillIds)

        loading.value = false
    }
}
