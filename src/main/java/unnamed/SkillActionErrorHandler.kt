/*
 * Handles a failed skill action by its actionId and never reads the Throwable itself. It sets
 * aspirationalFlag or removeFlag for the two named actions. For any other action it invokes the
 * repository's setUserCatalogSkillSelfRatingNavigation with the skill id, the action id and
 * "DEVELOPING". After that it checks the sheet state before touching visibleFlag.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package unnamed

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState
import com.zalnovik.learning.models.skills.UserSkillToDevelopGQL

class SkillActionErrorHandler(
    private val action: GenericBottomSheetListCompose,
    private val repository: SkillRepository,
    private val skill: UserSkillToDevelopGQL,
    private val stateHolder: SheetState,
    private val aspirationalFlag: MutableState<Boolean>,
    private val removeFlag: MutableState<Boolean>,
    private val visibleFlag: MutableState<Boolean>
) : (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        val proficiencyAction = action.actionId
        // Matching is exact and case-sensitive, so "remove" goes to the else branch and triggers
        // the repository call.
        if (proficiencyAction == "SET_ASPIRATIONAL_PROFICIENCY") {
            aspirationalFlag.value = true
        } else if (proficiencyAction == "REMOVE") {
            removeFlag.value = true
        } else {
            val setUserCatalogSkillSelfRatingNavigation = repository.setUserCatalogSkillSelfRatingNavigation
            val skillId = skill.id ?: ""
            setUserCatalogSkillSelfRatingNavigation.invoke(
                skillId,
                proficiencyAction,
                "DEVELOPING"
            )
        }
        // visibleFlag is cleared only when the sheet is no longer visible.
        if (!stateHolder.isVisible) {
            visibleFlag.value = false
        }
    }
}
