/*
 * Holds three mutable flows for skills data and derives a UI state from the critical-skills and
 * proficiency flows. The state keeps its default until both flows are non-null. It then holds both
 * lists with loading off and the skills sorted by name. Localization does not feed the combined
 * state.
 */
package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.zalnovik.learning.models.User
import com.zalnovik.learning.models.skills.CriticalSkillsGQL
import com.zalnovik.learning.models.skills.SkillsLocalization
import com.zalnovik.learning.models.skills.UserSkillsPredictedProficiencyGQL
import com.zalnovik.learning.repositories.ISkillsRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn

class SkillsViewModel @Inject constructor(user: User, private val repository: ISkillsRepository, httpClientManager: NetworkClient) : ViewModel() {

    val criticalSkills = MutableStateFlow<List<CriticalSkillsGQL>?>(null)
    val localization = MutableStateFlow<SkillsLocalization?>(null)
    val proficiencies = MutableStateFlow<List<UserSkillsPredictedProficiencyGQL>?>(null)

    val skillsState: StateFlow<CriticalSkillsUiState> =
        combine(criticalSkills, proficiencies) { csResponse, proficiencies
            ->
            if (csResponse == null || proficiencies == null) return@combine CriticalSkillsUiState()
            // Names are lowercased only for comparison, so case does not affect order: "beta" and
            // "Alpha" sort as "Alpha", "beta".
            var criticalSkillsL = csResponse.sortedBy {
                it.name.lowercase() }
            return@combine CriticalSkillsUiState(isLoading = false, proficiencyList = proficiencies, criticalSkillsList = criticalSkillsL)
        }.stateIn(
            scope = viewModelScope,
            started = WhileSubscribedPolicy.whileSubscribed,
            initialValue = CriticalSkillsUiState()
        )
}
