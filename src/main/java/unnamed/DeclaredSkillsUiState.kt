/*
 * Holds three optional skill lists for one screen state; each defaults to null, so a state can be
 * built with any subset of them.
 */
package unnamed

import com.zalnovik.learning.models.skills.SkillGQL
import com.zalnovik.learning.models.skills.UserSkillToDevelopGQL
import com.zalnovik.learning.models.skills.UserSkillsPredictedProficiencyGQL

data class DeclaredSkillsUiState(
    val declaredSkillsList: List<SkillGQL>? = null,
    val developingSkillsList: List<UserSkillToDevelopGQL>? = null,
    val proficiencyList: List<UserSkillsPredictedProficiencyGQL>? = null
)
