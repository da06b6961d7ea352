@file:OptIn(ExperimentalMaterial3Api::class)

package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.zalnovik.learning.R
import com.zalnovik.learning.models.skills.SkillGQL
import kotlinx.coroutines.flow.update

/**
 * The skill search's results (SkillsScreen): nothing until the query is long enough to be searched, then the found
 * skills; a tap selects a skill for the add-skill screen (or unselects it), its info icon opens the skill's details.
 */
@Composable
fun SearchResultsComponent(
    paddingValues: PaddingValues,
    results: SearchUiState,
    searchQuery: String,
    sharedViewModel: SkillsDashboardViewModel,
    currentSelections: List<SkillGQL>,
    navigation: NavigationCallbacks,
    viewModel: SkillSearchViewModel,
) {
    Column(Modifier.padding(paddingValues).fillMaxSize()) {
        when {
            results.isLoading -> LoadingIndicator(Modifier.fillMaxWidth())
            results.isError -> Text(stringResource(R.string.login_something_went_wrong), Modifier.padding(24.dp))
            searchQuery.isNotEmpty() && results.searchedSkills.isEmpty() && searchQuery.length > 1 ->
                Text(stringResource(R.string.no_results_found), Modifier.padding(24.dp))
            else -> LazyColumn {
                val actions = SkillActions(navigation.navController)
                itemsIndexed(results.searchedSkills) { index, skill ->
                    // a skill not picked yet: the first commit's row (a tap puts it first among the picked)
                    SkillListItemContent(index, results.searchedSkills, currentSelections, actions, viewModel)
                    if (currentSelections.any(SkillIdFilter(skill))) {
                        SkillRowComposables.SkillRow(skill, true, actions) { viewModel.skills.update { old -> old.filter { it.id != skill.id } } }
                    }
                }
            }
        }
    }
}

/**
 * Add skills (AddSkillFragment): the skills picked so far (from the search, which the search field opens) under the
 * Selected Skills header (SelectedSkillsItem), each removable, and the two ways to add them: to the skills to develop
 * or to the declared skills. Adding goes back to the dashboard, which reports the result.
 */
@Composable
fun AddSkillScreen(sharedViewModel: SkillsDashboardViewModel, viewModel: SkillSearchViewModel, navigation: SkillRepository) {
    val selected = viewModel.skills.collectAsState().value
    fun add(toDevelop: Boolean) {
        val ids = selected.mapNotNull { it.id }
        if (toDevelop) sharedViewModel.addSkillsToDeveloping(ids) else sharedViewModel.addSkillsToDeclared(ids)
        viewModel.skills.update { emptyList() }
        navigation.onBack()
    }
    Scaffold(topBar = {
        TopAppBar(
            title = { Text(sharedViewModel.getSanitizedLocalizedString("PERF.RCL2.SkillsCollection.AddSkillsFlyout.AddSkillsLabel")) },
            navigationIcon = { IconButton(onClick = { navigation.onBack() }) { Icon(Icons.AutoMirrored.Filled.ArrowBack, null) } }
        )
    }) { paddingValues ->
        Column(Modifier.padding(paddingValues).fillMaxSize().padding(24.dp)) {
            Text(
                text = stringResource(R.string.search_for_a_skill),
                color = colorResource(R.color.gray_text),
                modifier = Modifier.fillMaxWidth().clickable { navigation.openSkillSearch() }.padding(vertical = 14.dp)
            )
            LazyColumn(Modifier.weight(1f, fill = false)) {
                if (selected.isNotEmpty()) item { with(SelectedSkillsItem(sharedViewModel)) { invoke() } }
                items(selected) { skill ->
                    Row(Modifier.fillMaxWidth().padding(vertical = 8.dp)) {
                        Text(skill.name, Modifier.weight(1f))
                        Text("✕", Modifier.clickable { viewModel.skills.update { old -> old.filter { it.id != skill.id } } })
                    }
                }
            }
            if (selected.isNotEmpty()) {
                PrimaryActionButton(onClick = { add(toDevelop = true) }, modifier = Modifier.fillMaxWidth().padding(top = 16.dp)) {
                    Text(sharedViewModel.getSanitizedLocalizedString("EPM.TalentProfile.WantToDevelop"))
                }
                PrimaryActionButton(onClick = { add(toDevelop = false) }, modifier = Modifier.fillMaxWidth().padding(top = 8.dp)) {
                    Text(sharedViewModel.getSanitizedLocalizedString("EPM.TalentProfile.AddToProfile"))
                }
            }
        }
    }
}
