/*
 * Composable row renderer for the skill at a given index: it finds that skill's proficiency by
 * capability id, fetches the localized proficiency header, checks whether the skill is among the
 * developing skills, and hands all of it to DeclaredSkillRow.
 */
package unnamed

import androidx.compose.runtime.Composable
import com.zalnovik.learning.models.skills.SkillGQL

internal class SkillSectionRowRenderer(
    val skills: List<SkillGQL>,
    val state: DeclaredSkillsUiState,
    val strings: SkillsDashboardViewModel,
    val actions: SkillRepository
) : @Composable wy1.(Int) -> Unit {
    @Composable
    override operator fun invoke(scope: wy1, index: Int) {
        val skill = skills[index]
        // A null proficiency list or no matching capability id passes a null proficiency.
        val proficiency = state.proficiencies?.find { entry -> entry.capabilityId == skill.id }

        val topProficiencyHeader = strings.getSanitizedLocalizedString(
            "EPM.TalentProfile.CriticalSkillsSection.YourProficiencyHeader"
        )

        // A null developing-skills list counts as not critical.
        val isCritical = state.developingSkills?.any { criticalSkill ->
            criticalSkill.id == skill.id
        } ?: false

        DeclaredSkillRow(
            skill = skill,
            proficiency = proficiency,
            topProficiencyHeader = topProficiencyHeader,
            actions = actions,
            strings = strings,
            isCriticalSkill = isCritical
        )
    }
}
