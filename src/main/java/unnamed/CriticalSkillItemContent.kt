/*
 * Renders one row of a lazy list of critical skills as a CriticalSkillCard, picked by the item
 * index. It looks up the skill, finds a predicted proficiency whose capability id matches, and
 * resolves the header, target and progress texts through the string resolver. The card gets all of
 * these, with the styles object as its navigation and the resolver as its view model.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.foundation.lazy.LazyItemScope
import com.zalnovik.learning.models.skills.CriticalSkillsGQL
import com.zalnovik.learning.models.skills.UserCapabilityProgressGQL
import com.zalnovik.learning.models.skills.UserSkillsPredictedProficiencyGQL

class CriticalSkillItemContent(
    private val skills: List<CriticalSkillsGQL>,
    private val proficiencyState: CriticalSkillsUiState,
    private val stringResolver: SkillsDashboardViewModel,
    private val styles: SkillRepository
) {

    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // The index must lie within skills, or this throws IndexOutOfBoundsException.
        val skill = skills[index]
        // Null when the proficiency list is null or has no matching capabilityId; if several
        // entries match, the first one is used.
        val predictedProficiency: UserSkillsPredictedProficiencyGQL? = proficiencyState.proficiencyList?.find {
            it.capabilityId == skill.capabilityId
        }
        val proficiencyLabel =
            stringResolver.getSanitizedLocalizedString("EPM.TalentProfile.CriticalSkillsSection.YourProficiencyHeader")
        val targetLabel = stringResolver.getSanitizedLocalizedString("PERF.RCL2.CapabilityDetails.TargetProficiency")
        // A skill with no target shows "-" instead of a level name.
        val targetProficiency =
            skill.target?.let {
                stringResolver.getProficiencyLevelName(it)
            } ?: "-"
        // The when is an expression, so it must cover every progress value; a new value needs its
        // own localization key here.
        val progressText = when (skill.progress) {
            UserCapabilityProgressGQL.TargetMet -> "EPM.RatingAssessment.ExpectationsMet"
            UserCapabilityProgressGQL.AboveTarget -> "EPM.RatingAssessment.AboveExpectations"
            UserCapabilityProgressGQL.BelowTarget -> "EPM.RatingAssessment.BelowExpectations"
        }
        val progressLabel = stringResolver.getSanitizedLocalizedString(progressText)

        CriticalSkillCard(
            criticalSkill = skill,
            userProficiency = predictedProficiency,
            yourProficiencyLabelText = proficiencyLabel,
            targetProficiencyLabelText = targetLabel,
            targetProficiencyValueText = targetProficiency,
            targetString = progressLabel,
            navigation = styles,
            viewModel = stringResolver
        )
    }
}
