/*
 * Passes the skill's capability id (orEmpty when null) as a one-item list to
 * addSkillsToDeveloping, then clears the loading flag.
 */
package unnamed

import androidx.compose.runtime.MutableState
import com.zalnovik.learning.models.skills.UserSkillToDevelopGQL

class RemoveSkillAction(
    private val viewModel: SkillsDashboardViewModel,
    private val skill: UserSkillToDevelopGQL,
    private val loading: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        viewModel.addSkillsToDeveloping(skillIds = listOf(skill.capabilityId.orEmpty()))
        loading.value = false
    }
}
