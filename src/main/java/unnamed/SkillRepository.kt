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

    fun openCriticalSkills() {
        DashboardAction(this, 1).invoke()
    }

    fun openDeclaredSkills() = navController.navigate(R.id.declaredSkillsFragment)

    fun openDevelopingSkills() = navController.navigate(R.id.developingSkillsFragment)

    fun openSuggestedSkills() = navController.navigate(R.id.suggestedSkillsFragment)

    fun openSkillsProficiency() = navController.navigate(R.id.proficiencyListFragment)

    /** A skill's details as the list it comes from (the skill cards' taps: DevelopingSkillAction ...). */
    @JvmField
    val navigator = SkillDetailsNavigator(this)

    /** A declared skill's details (SkillPermissionAction). */
    @JvmField
    val onDeclareSkill: (SkillGQL, SkillType) -> Unit = navigator

    /** A skill's details; the type tells the details screen which list the skill came from. */
    fun openSkill(context: Context, skill: SkillGQL) {
        navigator.invoke(skill, typeOf(skill))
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

    /** A skill's rating screen: the skill's id, the rating template's id and the list the skill comes from. */
    val setUserCatalogSkillSelfRatingNavigation = RateSkillNavigationAction(this)

    /** Rates the skill with the rating action's template; the type names the list the skill comes from. */
    fun navigateToRatingAction(skill: SkillGQL, action: com.zalnovik.learning.models.skills.GetRatingActionGQL) {
        setUserCatalogSkillSelfRatingNavigation.invoke(skill.id ?: return, action.templateId, typeOf(skill).name)
    }

    fun onBack() {
        navController.navigateUp()
    }
}
