@file:OptIn(ExperimentalMaterial3Api::class)

package unnamed

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.NavHostFragment
import com.zalnovik.learning.R
import com.zalnovik.learning.models.Portal
import com.zalnovik.learning.models.User
import com.zalnovik.learning.models.skills.ProficiencyLevelGQL
import com.zalnovik.learning.models.skills.UserSkillsPredictedProficiencyGQL
import com.zalnovik.learning.models.skills.UserSkillsProfileGQL
import com.zalnovik.learning.skills.proficiency.ProficiencyListFragment
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn

/**
 * The proficiency levels screen's view model (ProficiencyListFragment's list view model): the skills
 * profile, the proficiency levels and the predicted proficiencies the fragment hands on from the dashboard's
 * view model, grouped into one card per predicted level, highest first.
 */
class ItemActions @Inject constructor(
    val appImageLoader: AuthCookieRequestBuilder,
    val session: User,
    val networkClient: NetworkClient
) : ViewModel() {

    val profileState = MutableStateFlow<UserSkillsProfileGQL?>(null)
    val proficiencyLevelsState = MutableStateFlow<List<ProficiencyLevelGQL>?>(null)
    val proficiencyLevels: StateFlow<List<ProficiencyLevelGQL>?> = proficiencyLevelsState
    val predictedProficienciesState = MutableStateFlow<List<UserSkillsPredictedProficiencyGQL>?>(null)

    val uiState: StateFlow<ProficiencyListUiState> =
        combine(profileState, predictedProficienciesState) { profile, predicted ->
            // the profile's skills (developing, declared, suggested) by id, each once
            val skills = (profile?.skillsToDevelop.orEmpty() + profile?.declaredSkills.orEmpty() +
                profile?.suggestedSkills.orEmpty()).associateBy { it.id }
            val rated = predicted.orEmpty().filter { it.proficiencyLevelSequence != null && skills.containsKey(it.capabilityId) }
            ProficiencyListUiState(
                userDetails = profile?.userDetails,
                proficiencyListData = rated.groupBy { it.proficiencyLevelSequence!! }.toSortedMap(reverseOrder())
                    .map { (level, items) -> ProficiencyListData(level, items.map { skills.getValue(it.capabilityId) }) },
                ratedSkillsCount = rated.size
            )
        }.stateIn(viewModelScope, WhileSubscribedPolicy.whileSubscribed, ProficiencyListUiState())
}

/** A profile photo's address: as given when absolute, else on the user's portal. */
fun String.toPhotoUrl(portal: Portal): String =
    if (startsWith("http")) this else portal.baseUrl.toString().trimEnd('/') + "/" + trimStart('/')

/** The proficiency levels screen (ProficiencyListFragment's content). */
@Composable
fun ProficiencyListContent(fragment: ProficiencyListFragment) {
    SkillsComposables.SkillsScreen(
        Modifier,
        fragment.listViewModel,
        fragment.viewModel,
        SkillRepository(NavHostFragment.findNavController(fragment))
    )
}

/** The proficiency levels screen's app bar: back and its title. */
@Composable
fun SkillsTopBar(navigation: SkillRepository) {
    TopAppBar(
        title = { Text(stringResource(R.string.skills_proficiency_title)) },
        navigationIcon = {
            IconButton(onClick = { navigation.onBack() }) { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null) }
        },
        modifier = Modifier.fillMaxWidth()
    )
}

/** One card per proficiency level of the state (ProficiencyLevelLambda). */
fun LazyListScope.skillsItems(state: ProficiencyListUiState, viewModel: ItemActions, sharedViewModel: SkillsDashboardViewModel) {
    val levels = state.proficiencyListData
    items(levels.size, key = { levels[it].level }) { index -> ProficiencyLevelLambda(levels, viewModel, sharedViewModel)(this, index) }
}
