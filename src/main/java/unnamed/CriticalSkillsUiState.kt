/*
 * Immutable critical-skills UI state that starts as loading without error, with proficiencies
 * defaulting to null and skills to an empty list.
 */
package unnamed

import com.zalnovik.learning.models.skills.CriticalSkillsGQL
import com.zalnovik.learning.models.skills.UserSkillsPredictedProficiencyGQL

data class CriticalSkillsUiState(
    val isLoading: Boolean = true,
    val isError: Boolean = false,
    val proficiencyList: List<UserSkillsPredictedProficiencyGQL>? = null,
    val criticalSkillsList: List<CriticalSkillsGQL> = emptyList()
)
