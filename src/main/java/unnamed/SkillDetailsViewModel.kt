/*
 * Builds a skill overview screen state from three nullable flows: the skill, the user's skills
 * profile and the localization strings. The constructor starts two coroutines in the view model
 * scope, each given this view model. uiState combines the three flows into an OverviewSkillUIState
 * whose first argument stays true until all three are non-null.
 */
package unnamed

import com.zalnovik.learning.models.User
import com.zalnovik.learning.models.skills.SkillGQL
import com.zalnovik.learning.models.skills.SkillsLocalization
import com.zalnovik.learning.models.skills.UserSkillsProfileGQL
import com.zalnovik.learning.repositories.ISkillsRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

class SkillDetailsViewModel @Inject constructor(
    val coil: AuthCookieRequestBuilder,
    val user: User,
    val repository: ISkillsRepository,
    val httpClientManager: NetworkClient
) : ViewModel() {
    val skillState: MutableStateFlow<SkillGQL?> = MutableStateFlow(null)
    val profileState: MutableStateFlow<UserSkillsProfileGQL?> = MutableStateFlow(null)
    val localizationState: MutableStateFlow<SkillsLocalization?> = MutableStateFlow(null)
    val formState: MutableStateFlow<RatingsUiState> = MutableStateFlow(RatingsUiState())
    val loadState: MutableStateFlow<ResourcesSkillUIState> = MutableStateFlow(ResourcesSkillUIState())

    /**
     * Both coroutines run in viewModelScope and end when that scope is cancelled.
     */
    init {
        this@SkillDetailsViewModel.viewModelScope.launch {
            SelectedSkillLoader(this@SkillDetailsViewModel).invoke()
        }
        this@SkillDetailsViewModel.viewModelScope.launch {
            ObserveStateCollector(this@SkillDetailsViewModel).invoke()
        }
    }

    val uiState: StateFlow<OverviewSkillUIState> = combine(
        this@SkillDetailsViewModel.skillState,
        this@SkillDetailsViewModel.profileState,
        this@SkillDetailsViewModel.localizationState
    ) { skill, profile, localization ->
        if (skill == null || profile == null || localization == null) {
            return@combine OverviewSkillUIState(true, "", null, null)
        }

        // For example, with device language de, names for en and fr, and defaultCulture fr, the fr
        // name is used. A category with no names contributes an empty string, and null categories
        // give empty text.
        val categoryText = skill.categories?.joinToString(", ") { category ->
            // Name for the device's language, then the default culture, then the first available one
            category.localizedNames?.get(java.util.Locale.getDefault().language.lowercase(java.util.Locale.ROOT))
                ?: category.localizedNames?.get(category.defaultCulture)
                ?: category.localizedNames?.values?.firstOrNull()
                ?: ""
        } ?: ""

        // Each takeIf keeps the localized label only if the skill id appears in that profile list,
        // and listOfNotNull drops the rest. A skill in skillsToDevelop and suggestedSkills
        // therefore yields the Developing label, then the Suggested label, in this fixed order. A
        // missing localization key still adds an empty entry.
        val statuses = listOfNotNull<String>(
            localization.data.getOrDefault("Developing", "").takeIf { skill.id in (profile.skillsToDevelop?.map { developSkill -> developSkill.id } ?: emptyList()) },
            localization.data.getOrDefault("Declared", "").takeIf { skill.id in (profile.declaredSkills?.map { declaredSkill -> declaredSkill.id } ?: emptyList()) },
            localization.data.getOrDefault("Suggested", "").takeIf { skill.id in (profile.suggestedSkills?.map { suggestedSkill -> suggestedSkill.id } ?: emptyList()) },
            localization.data.getOrDefault("Excluded", "").takeIf { skill.id in (profile.toIgnoreSkills?.map { excludeSkill -> excludeSkill.id } ?: emptyList()) }
        )

        return@combine OverviewSkillUIState(
            false,
            skill.id ?: "",
            categoryText,
            statuses.joinToString(", ")
        )
    }.stateIn<OverviewSkillUIState>(
        this@SkillDetailsViewModel.viewModelScope,
        WhileSubscribedPolicy.whileSubscribed,
        OverviewSkillUIState(true, "", null, null)
    )
}
