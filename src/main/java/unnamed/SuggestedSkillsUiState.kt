/*
 * Holds suggested, excluded and developing skill lists plus a flag for the skills-not-developing
 * section as one UI state.
 */
package unnamed

import com.zalnovik.learning.models.skills.SkillGQL
import com.zalnovik.learning.models.skills.SuggestedSkillGQL
import com.zalnovik.learning.models.skills.UserSkillToDevelopGQL

/**
 * Every list starts as null and the section flag as false.
 */
data class SuggestedSkillsUiState(
    val suggestedSkillsList: List<SuggestedSkillGQL>? = null,
    val excludedSkillsList: List<SkillGQL>? = null,
    val developingSkillsList: List<UserSkillToDevelopGQL>? = null,
    val canViewSkillsNotDevelopingSection: Boolean = false
)
