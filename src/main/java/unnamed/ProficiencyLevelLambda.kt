package unnamed

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

class ProficiencyLevelLambda(val levels: List<ProficiencyListData>, val viewModel: ItemActions, val strings: SkillsDashboardViewModel) {
    @Composable
    operator fun invoke(lazyItemScope: LazyItemScope, i: Int) {
        // i indexes levels directly, so it must be within its bounds.
        val gx = levels[i]
        val level = gx.level
        // A null level list also gives the "-" placeholder.
        val list = viewModel.proficiencyLevels.value
        // Name of the proficiency level whose sequence matches this item's level, "-" if there is none
        val str = list?.firstOrNull { it.sequence == level }?.name ?: "-"
        // The third argument is the localized label for "Skill".
        SkillsComposables.skillsCard(str, gx.skills, strings.getLocalizedString("Skill"))
    }
}
