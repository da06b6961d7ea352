/*
 * Renders the capability details as a Scaffold: its top bar stacks an app bar over a one-dp
 * divider, and its body draws the content inside a themed surface using the scaffold's padding.
 * Around that layout, the flyout follows the shared view model's develop action state. While
 * loading, it adds a loading overlay. On error, it shows a localized toast and clears the state.
 * On success, it shows a toast chosen by the action, clears the state and calls the navigation's
 * success callback.
 */
package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.systemBars
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.zalnovik.learning.R

/**
 * Flyout that shows capability details below a top app bar
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CapabilityDetailsFlyout(
    sharedViewModel: SkillsDashboardViewModel,
    viewModel: CapabilityDetailsViewModel,
    navigation: CapabilityDetailsNavigation
) {
    // Observe develop action state from ViewModel
    val actionState by sharedViewModel.developActionState.collectAsState()

    Scaffold(
        topBar = {
            Column {
                // The app bar takes only the top system-bar insets, so it sits below the status
                // bar without reserving space at the bottom.
                TopAppBar(
                    title = { CapabilityDetailsTitle(sharedViewModel) },
                    modifier = Modifier.fillMaxWidth(),
                    navigationIcon = { CapabilityDetailsNavigationIcon(navigation) },
                    actions = { CapabilityDetailsActions(navigation) },
                    windowInsets = WindowInsets.systemBars.only(WindowInsetsSides.Top)
                )
                HorizontalDivider(
                    thickness = 1.dp,
                    color = colorResource(R.color.color_notification_item_border)
                )
            }
        },
        content = { paddingValues ->
            ThemedSurface.drawSurface {
                // The padding from the Scaffold is handed on so that the content is laid out below
                // the app bar and divider rather than under them.
                CapabilityDetailsContent(
                    viewModel = viewModel,
                    sharedViewModel = sharedViewModel,
                    paddingValues = paddingValues,
                    navigation = navigation
                )
            }
        }
    )

    // Handle action state side effects
    when {
        // The first matching branch wins, so loading hides any error or success flags that are
        // also set; this check runs again on every recomposition that reads a new actionState.
        actionState.isLoading -> {
            LoadingOverlay()
        }
        actionState.hasError -> {
            // The toast is issued directly during composition, and the state is cleared right
            // after it so that later recompositions no longer meet the error branch.
            showToast(toastMessage = sharedViewModel.getLocalizedString("PERF.RCL2.CapabilityDetails.FlyoutError"))
            sharedViewModel.clearDevelopActionState()
        }
        actionState.isSuccess -> {
            // Only the two develop and declared actions have a success message; any other action
            // gives null, so no toast is shown.
            val message = when (actionState.action) {
                RecommendationAction.ADD_OR_MOVE_TO_DEVELOP -> {
                    sharedViewModel.getLocalizedString("EPM.TalentProfile.WantToDevelop.SuccessMessage")
                }
                RecommendationAction.ADD_OR_MOVE_TO_DECLARED -> {
                    sharedViewModel.getLocalizedString("EPM.TalentProfile.AddToProfile.SuccessMessage")
                }
                else -> null
            }

            message?.let {
                showToast(toastMessage = it)
            }

            // Clearing and navigating happen even when no message was found, so every success ends
            // the flyout's action handling the same way.
            sharedViewModel.clearDevelopActionState()
            navigation.onSuccess()
        }
    }
}
