/*
 * Renders the shared-with-me screen: an empty state when there are no conversations, otherwise a
 * white search header above the check-ins list. Texts come from the localization items map.
 * Reading uiState.value during composition makes the screen recompose when the state changes.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.zalnovik.learning.R

@Composable
fun SharedWithMeContent(
    uiState: State<CheckInsConversationsUiState>,
    viewModel: DashboardSharedWithMeViewModel,
    navigationCallbacks: TrainingActionCallback
) {
    if (uiState.value.noConversations) {
        // A missing localization map, items or key leaves the text blank rather than failing.
        val sharedWithMeTitle = uiState.value.checkInsLocalization?.items?.get("Perf.Check-Ins.SharedWithMePage.emptyStateHeadingText") ?: ""
        val sharedWithMeContent = uiState.value.checkInsLocalization?.items?.get("Perf.Check-Ins.SharedWithMePage.emptyStateBodyText") ?: ""
        val sharedWithMeImage =
            painterResource(R.drawable.ic_shared_with_me_empty_state)

        OfflineEmptyStateComposables.OfflineContent(image = sharedWithMeImage, title = sharedWithMeTitle, description = sharedWithMeContent)
    } else {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Box(
                modifier = Modifier
                    .background(Color.White, RectangleShape)
                    .fillMaxWidth()
                    .padding(horizontal = 24.dp, vertical = 16.dp),
                contentAlignment = Alignment.TopStart
            ) {
                // The placeholder uses the same blank fallback as the empty-state texts.
                val searchPlaceholder =
                    uiState.value.checkInsLocalization?.items?.get("Perf.Check-Ins.ParticipantPage.SharedPanel.employeeSearchTextBoxPlaceholder")
                        ?: ""
                // Keyed on viewModel, so recompositions reuse one handler and a new one is made
                // only for a different view model. Each search writes the query into searchQuery.
                val searchActionHandler = remember(viewModel) {
                    { query: String -> viewModel.searchQuery.value = query }
                }
                searchBar(
                    hint = searchPlaceholder, onSearch = searchActionHandler
                )
            }
            // The list sits under the header in the column and gets the callbacks as its detail
            // navigation.
            CheckInsList(viewModel = viewModel, navigateToCheckInDetail = navigationCallbacks)
        }
    }
}
