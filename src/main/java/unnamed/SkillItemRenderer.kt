/*
 * Renders one row of a lazy list of skills to develop, picked by index. It joins the item with the
 * matching proficiency and critical-skill entries from the UI state by capabilityId, then passes
 * labels, values and handlers to DevelopingSkillRow. Lookups use firstOrNull, so duplicates
 * resolve to the first match and a null list acts as no match.
 */
package unnamed

import androidx.compose.runtime.Composable
import com.zalnovik.learning.models.skills.UserCapabilityProgressGQL
import com.zalnovik.learning.models.skills.UserSkillToDevelopGQL

class SkillItemRenderer(
    private val items: List<UserSkillToDevelopGQL>,
    private val skillsData: DevelopingSkillsUiState,
    private val resourceProvider: SkillsDashboardViewModel,
    private val skillActionHandler: ISkillRepository
) {

    @Composable
    operator fun invoke(itemScope: LazyItemScope, index: Int) {
        // index must lie within items, or the list access throws.
        val item = items[index]
        val proficiency = skillsData.proficiencyList?.firstOrNull { it.capabilityId == item.capabilityId }
        val criticalItem = skillsData.criticalSkillsList?.firstOrNull { it.capabilityId == item.capabilityId }

        // Both rating values go through toInt before the level-name lookup and show "-" when their
        // source is null. A skill counts as critical only when a matching critical entry exists.
        DevelopingSkillRow(
            skill = item,
            proficiency = proficiency,
            currentRatingLabel = resourceProvider.getSanitizedLocalizedString("EPM.TalentProfile.CriticalSkillsSection.YourProficiencyHeader"),
            targetLabel = resourceProvider.getSanitizedLocalizedString("PERF.RCL2.CapabilityDetails.TargetProficiency"),
            currentRatingValue = criticalItem?.target?.let { resourceProvider.getProficiencyLevelName(it.toInt()) } ?: "-",
            targetValue = item.aspirationalProficiency?.let { resourceProvider.getProficiencyLevelName(it.toInt()) } ?: "-",
            progressValue = resourceProvider.getSanitizedLocalizedString(
                when (item.progress) {
                    // With no else branch, this when compiles only while it covers every progress
                    // value, so a new value needs its own key here.
                    UserCapabilityProgressGQL.TargetMet -> "EPM.RatingAssessment.ExpectationsMet"
                    UserCapabilityProgressGQL.BelowTarget -> "EPM.RatingAssessment.BelowExpectations"
                    UserCapabilityProgressGQL.AboveTarget -> "EPM.RatingAssessment.AboveExpectations"
                }
            ),
            canSetAspirationalProficiency = skillsData.canSetAspirationalProficiency,
            isCriticalSkill = criticalItem != null,
            onSkillAction = skillActionHandler,
            resourceProvider = resourceProvider,
            proficiencyLevel = criticalItem?.target
        )
    }
}
