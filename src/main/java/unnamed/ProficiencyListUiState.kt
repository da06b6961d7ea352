/*
 * Immutable screen state whose defaults mean no user, an empty list and zero rated skills.
 */
package unnamed

import com.zalnovik.learning.models.skills.UserDetailsGQL

data class ProficiencyListUiState(
    val userDetails: UserDetailsGQL? = null,
    val proficiencyListData: List<ProficiencyListData> = listOf(),
    val ratedSkillsCount: Int = 0
)
