/*
 * UI state for a skill search, whose defaults mean no results, not loading and no error.
 */
package unnamed

import com.zalnovik.learning.models.skills.SkillGQL

data class SearchUiState(
    val searchedSkills: List<SkillGQL> = emptyList(),
    val isLoading: Boolean = false,
    val isError: Boolean = false,
    val errorMessage: String? = null
)
