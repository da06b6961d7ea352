/*
 * showActionsSheet builds an action list from smart card checks plus any extra items and shows it
 * through showItemListDialog. Its click handler gets a remembered flag that drives a separate
 * mark-incomplete confirmation dialog. showNetworkMessage chooses between an offline empty state
 * and an error item, based on network availability, the loaded card, a fallback card and the
 * error. showLxpDetail unpacks a detail UI state into showNetworkMessage and passes its own card
 * as the fallback.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import com.zalnovik.learning.R
import com.zalnovik.learning.models.lxp.detailviewmodel.SmartCardModel

/**
 * Handles actions sheet dismiss, item selection and further actions.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun showActionsSheet(
    showSheet: Boolean,
    sheetState: SheetState,
    socialActionViewModel: SocialActionViewModel,
    smartCard: SmartCardModel?,
    onComplete: () -> Unit,
    onDismiss: () -> Unit,
    extraItems: List<GenericBottomSheetListCompose> = emptyList()
) {
    // This is kept outside the showSheet branch, so the confirmation dialog below can stay on
    // screen after the sheet is hidden. It is passed to the item click handler.
    val showMarkAsIncompleteDialog = remember { mutableStateOf(false) }

    if (showSheet) {
        val scope = rememberCoroutineScope()
        // The list is rebuilt on each recomposition while the sheet shows. Items are ordered as
        // report, then mark incomplete, then extraItems.
        val items = mutableListOf<GenericBottomSheetListCompose>()
        smartCard?.let {
            if (it.shouldShowReportingBanner()) {
                items.add(
                    GenericBottomSheetListCompose(
                        title = stringResource(R.string.res_report),
                        actionId = "KEY_REPORT"
                    )
                )
            }
        }

        // canMarkComplete is called on a possibly null smartCard, so it must accept a null
        // receiver.
        if (smartCard.canMarkComplete()) {
            items.add(
                GenericBottomSheetListCompose(
                    title = stringResource(R.string.mark_incomplete),
                    actionId = "MARK_INCOMPLETE"
                )
            )
        }

        items.addAll(extraItems)

        val actionsTitle = stringResource(R.string.actions)
        // Each callback is remembered against its keys, so a new handler object is created only
        // when scope, sheet state, view model or, for clicks, onComplete changes.
        showItemListDialog(
            onDismiss = remember(scope, sheetState, socialActionViewModel) {
                SheetDismissAction(scope, sheetState, socialActionViewModel, 1)
            },
            onConfirm = remember(scope, sheetState, socialActionViewModel) {
                SheetCancelAction(scope, sheetState, socialActionViewModel, 1)
            },
            title = actionsTitle,
            items = items,
            onItemClick = remember(scope, sheetState, onComplete, socialActionViewModel) {
                SheetItemClickHandler(scope, sheetState, onComplete, showMarkAsIncompleteDialog, socialActionViewModel)
            },
            sheetState = sheetState
        )
    }

    // Confirming closes the dialog and calls onDismiss, while cancelling only closes it.
    if (showMarkAsIncompleteDialog.value) {
        ConfirmationDialog(
            title = stringResource(R.string.res_attention),
            message = stringResource(R.string.res_mark_incomplete_description),
            confirmText = stringResource(R.string.alert_proceed),
            dismissText = stringResource(R.string.alert_dialog_cancel),
            onConfirm = {
                showMarkAsIncompleteDialog.value = false
                onDismiss()
            },
            onDismiss = { showMarkAsIncompleteDialog.value = false }
        )
    }
}

@Composable
/**
 * A common method for showing network errors.
 * */
fun showNetworkMessage(
    networkUtilWrapper: NetworkUtilWrapper,
    smartCard: SmartCardModel?,
    fallbackSmartCard: SmartCardModel?,
    error: ErrorCode?,
    errorMsg: String?
) {
    // Offline applies only when there is no network, no loaded card, and the fallback is absent or
    // not unavailable. For example, no network with both cards null gives the offline state.
    val offlineState = !networkUtilWrapper.isNetworkAvailable() && (smartCard == null && (fallbackSmartCard == null || !fallbackSmartCard.isUnavailable(false)))
    // Shows an error when the fallback card is unavailable or locked, or when any error except
    // UNAUTHORIZED arrives with no loaded card. Offline wins because it is checked first.
    val errorState = (fallbackSmartCard != null && (fallbackSmartCard.isUnavailable(false) || fallbackSmartCard.isLockedForUser())) ||
            (error != null && error != ErrorCode.UNAUTHORIZED && smartCard == null)

    if (offlineState) {
        OfflineEmptyState(
            modifier = Modifier.background(OfflineBackgroundColor, RectangleShape),
        )
    } else if (errorState) {
        var message = errorMsg ?: stringResource(R.string.login_something_went_wrong)
        // Unauthorized is detected either from the fallback card or by matching that exact text
        // inside the message.
        val isUnauthorized = (fallbackSmartCard != null && fallbackSmartCard.isUnavailable(false)) ||
                message.contains("You are not authorized to access this card")
        val isLocked = if (fallbackSmartCard != null) fallbackSmartCard.isLockedForUser() else false

        // Unauthorized takes priority over locked when choosing the replacement message.
        if (isUnauthorized) {
            message = stringResource(R.string.lxp_unauthorised_content)
        } else if (isLocked) {
            message = stringResource(R.string.complete_previous_content)
        }

        // Consumes clicks on the error area without any ripple.
        val modifier = Modifier.fillMaxSize().clickable(
            interactionSource = remember { MutableInteractionSource() },
            indication = null,
            onClick = {}
        )
        // Uses the lock icon whenever the card is unauthorized or locked, and the download-error
        // icon otherwise.
        val icon = if (!isUnauthorized && !isLocked) R.drawable.ic_new_download_error else R.drawable.ic_lock_black

        // The appearance flag is false only for a card that is locked but not unauthorized.
        NetworkAwareItem(
            modifier,
            errorAppearance(isUnauthorized || !isLocked),
            message,
            icon
        )
    }
}

@Composable
/**
 * A common method for showing network errors specific to LxP detail.
 * */
fun showLxpDetail(
    networkUtilWrapper: NetworkUtilWrapper,
    lxpDetail: DetailViewUiState,
    smartCard: SmartCardModel? = null
) {
    // The detail state's card is the primary card, and the caller's card is used as the fallback.
    showNetworkMessage(
        networkUtilWrapper = networkUtilWrapper,
        smartCard = lxpDetail.smartCard,
        fallbackSmartCard = smartCard,
        error = lxpDetail.error,
        errorMsg = lxpDetail.errorMsg
    )
}
