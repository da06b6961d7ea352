package unnamed

import com.zalnovik.learning.models.skills.SkillGQL

class SkillRemovalAction(
    private val viewModel: SkillsDashboardViewModel,
    private val skill: SkillGQL,
    private val loading: MutableState3
) : () -> Unit {

    override fun invoke() {
        // A null id is sent as an empty string, still as a one-element list.
        val skillIds = listOf(skill.id ?: "")

        viewModel.removeSkills(skillIds)

        // Loading is cleared once removeSkills returns.
        loading.setValue(false)
    }
}
