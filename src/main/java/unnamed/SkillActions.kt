package unnamed

import androidx.navigation.NavController
import com.zalnovik.learning.R
import com.zalnovik.learning.models.skills.SkillGQL

/**
 * What a found skill's row of the skill search offers besides picking it (SkillRowComposables.SkillRow): the skill's
 * details (skillDetailsFragment), opened as from the search, so they offer no rating of a skill not yet the user's.
 * The navigation is ResultHandler's kind 0 (out: its other kind needs the goal form's members in no file).
 */
class SkillActions(val navController: NavController) {

    fun openSkillDetails(skillModel: SkillGQL, isFromSearch: Boolean) {
        navController.navigate(
            R.id.skillDetailsFragment,
            BundleBuilder.createBundle("skillModel" to skillModel, "isFromSearch" to isFromSearch),
            null
        )
    }
}
