@file:OptIn(ExperimentalMaterial3Api::class)

package unnamed

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Info
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable

/**
 * The critical skills screen's app bar: back, the localized title, and the info button that opens the
 * critical skills explanation sheet.
 */
@Composable
fun CriticalSkillsTopBar(sharedViewModel: SkillsDashboardViewModel, navigation: SkillRepository, onInfoClick: () -> Unit) {
    TopAppBar(
        title = { Text(sharedViewModel.getSanitizedLocalizedString("EPM.TalentProfile.CriticalSkillsSection.Title")) },
        navigationIcon = {
            IconButton(onClick = { navigation.onBack() }) { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null) }
        },
        actions = {
            IconButton(onClick = onInfoClick) { Icon(Icons.Filled.Info, contentDescription = null) }
        }
    )
}

/**
 * The critical skills list: one card per skill (CriticalSkillItemContent), in the state's order, keyed by the skill's id
 * (SkillIdMapper).
 */
fun LazyListScope.criticalSkillsContent(state: CriticalSkillsUiState, sharedViewModel: SkillsDashboardViewModel, navigation: SkillRepository) {
    val skills = state.criticalSkillsList
    items(skills.size, key = IndexedMapper(SkillIdMapper(), skills)) { index -> CriticalSkillItemContent(skills, state, sharedViewModel, navigation)(this, index) }
}
