/*
 * Compose screens for smart cards. SmartCardContent collects the pathway detail, loading and error
 * state from PathwayViewModel. It stacks the card body, a loading veil and overlays in a Box,
 * shows the social actions sheet, and reports error messages through ShowToastIfNotBlank.
 * SmartCardList renders a padded column of rows, each with a remembered click handler bound to its
 * card.
 */
package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.zalnovik.learning.models.User
import com.zalnovik.learning.models.lxp.detailviewmodel.SmartCardModel

object SmartCardScreens {
    @JvmStatic
    @Composable
    fun SmartCardContent(viewModel: PathwayViewModel, socialActionViewModel: SocialActionViewModel, actionClick: (SmartCardModel) -> Unit, currentDateFormats: Triple<String, String, String>?, dateFormat: String, featureFlags: String?, padding: PaddingValues, snackBarHostState: DispatcherKey, onRatingSelected: (Int) -> Unit, onRefreshDetails: () -> Unit, modifierParam: Boolean, onListItemClick: (String) -> Unit, onRefreshSmartCardDetailsAction: (() -> Unit)?) {
        // collectAsState recomposes this screen whenever the pathway detail state changes.
        val currentDateFormats2 = viewModel.pathwayDetailState.collectAsState().value
        val loading = viewModel.isLoading.collectAsState().value
        val socialUiState = socialActionViewModel.uiState
        val coroutineScope = rememberCoroutineScope()
        val sheetState = rememberActionsSheetState()
        Box {
            val smartCard2 = currentDateFormats2.smartCard
            // The body is drawn only when the state carries a card; the loading veil and overlays
            // are drawn either way.
            if (smartCard2 != null) {
                // Remembering the bound reference keyed on viewModel keeps the same callback
                // across recompositions, so the badge callback does not change on every frame.
                val resetBadgeDialog = remember(viewModel) { viewModel::resetBadgeDialogState }
                SmartCardContentBody(
                    smartCard2, null, actionClick, currentDateFormats, dateFormat, featureFlags, padding,
                    onRatingSelected, modifierParam, socialUiState, onListItemClick, snackBarHostState,
                    null, null, null, null, null, null, viewModel.actionHandler,
                    BadgeDialogCallback(viewModel.badgeDialogState, resetBadgeDialog)
                )
            }
            // Box draws later children on top, so the veil uses a copy of Color2.baseColor at
            // alpha 0.4 and covers the body.
            if (loading) {
                LoadingIndicator(null, Color2.copyWithAlpha(0.4f, Color2.baseColor))
            }
            // Drawn last in the Box, the overlays sit above both the body and the loading veil.
            SmartCardOverlays(viewModel.overlayState, currentDateFormats2)
        }

        val isActionsSheetVisible = socialActionViewModel.isActionsSheetVisible.collectAsState().value
        // The callback is rebuilt only when actionClick changes, so the sheet receives a stable
        // dismiss handler.
        val onDismissActions = remember(actionClick) { ActionClickCallback(actionClick, 1) }
        // Placed outside the Box and given the current card, which may be null when the detail has
        // none.
        showActionsSheet(
            isActionsSheetVisible,
            sheetState,
            socialActionViewModel,
            currentDateFormats2.smartCard,
            onRefreshSmartCardDetailsAction,
            onDismissActions,
            null
        )

        val smartCardErrorMessage = viewModel.errorMessage.collectAsState().value
        // Keyed on the message, the effect restarts only when the collected message changes, so
        // the same message is not shown twice in a row.
        LaunchedEffect(smartCardErrorMessage) {
            ShowToastIfNotBlank(smartCardErrorMessage, coroutineScope, snackBarHostState, viewModel)
        }
    }

    @JvmStatic
    @Composable
    fun SmartCardList(itemList: List<SmartCardModel>, user: User, onListItemClick: (String) -> Unit) {
        Column(modifier = Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
            // The inner column adds 8 dp on each side inside a full-width, horizontally centred
            // outer column.
            Column(modifier = rememberListModifier(Modifier).padding(start = 8.dp, end = 8.dp)) {
                itemList.forEach { smartCardModel ->
                    val onItemClick = remember(smartCardModel, onListItemClick) {
                        ListItemClickHandler(onListItemClick, smartCardModel)
                    }
                    ModifierHelpers.SmartCardRow(0L, smartCardModel, true, false, user, onItemClick)
                }
            }
        }
    }
}
