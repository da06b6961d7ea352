package unnamed

import android.content.Context
import androidx.navigation.NavController
import com.zalnovik.learning.R
import com.zalnovik.learning.models.skills.SkillGQL
import com.zalnovik.learning.models.skills.SkillType

/**
 * The skills screens' navigation (its callers' name for it): the skills graph's destinations as the
 * dashboard and the skill lists open them.
 */
class SkillRepository(val navController: NavController) {

    /** Add a skill (the "Add skills" buttons). */
    val openSkillsPicker: () -> Unit = { navController.navigate(R.id.addSkillFragment) }

    fun openSkillSearch() = navController.navigate(R.id.searchSkillFragment)

    fun openCriticalSkills() = navController.navigate(R.id.action_skillsDashBoardFragment_to_criticalSkillsFragment)

    fun openDeclaredSkills() = navController.navigate(R.id.declaredSkillsFragment)

    fun openDevelopingSkills() = navController.navigate(R.id.developingSkillsFragment)

    fun openSuggestedSkills() = navController.navigate(R.id.suggestedSkillsFragment)

    fun openSkillsProficiency() = navController.navigate(R.id.proficiencyListFragment)

    /** A skill's details; the type tells the details screen which list the skill came from. */
    fun openSkill(context: Context, skill: SkillGQL) {
        SkillDetailsNavigator(this).invoke(skill, typeOf(skill))
    }

    /** The list a skill comes from, by its model's class. */
    private fun typeOf(skill: SkillGQL) = when (skill) {
        is com.zalnovik.learning.models.skills.UserSkillToDevelopGQL -> SkillType.DEVELOPING
        is com.zalnovik.learning.models.skills.SuggestedSkillGQL -> SkillType.SUGGESTED
        is com.zalnovik.learning.models.skills.CriticalSkillsGQL -> SkillType.CRITICAL
        else -> SkillType.DECLARED
    }

    /** A critical skill's details; offline, [onOffline] instead. */
    fun navigateToCriticalSkill(context: Context, skill: com.zalnovik.learning.models.skills.CriticalSkillsGQL, onOffline: () -> Unit) {
        if (isNetworkAvailable(context)) openSkill(context, skill) else onOffline()
    }

    /** Rates the skill with the rating action's template; the type names the list the skill comes from. */
    fun navigateToRatingAction(skill: SkillGQL, action: com.zalnovik.learning.models.skills.GetRatingActionGQL) {
        RateSkillNavigationAction(this).invoke(skill.id ?: return, action.templateId, typeOf(skill).name)
    }

    fun onBack() {
        navController.navigateUp()
    }
}
