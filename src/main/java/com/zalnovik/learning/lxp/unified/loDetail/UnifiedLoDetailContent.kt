/*
 * Builds the learning-object detail screen from the fragment's view model. Three state flows and
 * two LiveData values drive a Scaffold with the card detail as the top bar and the overlay as the
 * body. A dimming loading indicator covers it while the training meta is in progress. The last
 * action's result is reported through the one snackbar host.
 */
package com.zalnovik.learning.lxp.unified.loDetail

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.platform.ComposeView
import unnamed.LoadingIndicator
import unnamed.isCardVisible
import unnamed.userInfoIdValue
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHostState
import androidx.compose.ui.graphics.Color

@Composable
fun UnifiedLoDetailContent(
    fragment: UnifiedLoDetailFragment,
    composeView: ComposeView
) {

    // Remembered across recompositions and handed both to the Scaffold's snackbar slot and to the
    // result handler, so the handler's messages appear there.
    val actionHelper = remember { SnackbarHostState() }
    val scope = rememberCoroutineScope()

    val uiState by fragment.detailViewModel.detailStateFlow.collectAsState()
    val smartCardModel by fragment.detailViewModel.smartCardModelFlow.collectAsState()
    val bookmarkState by fragment.detailViewModel.bookmarkStateFlow.collectAsState()

    val smartCard = uiState.smartCard
    // The smart card model counts only when the fragment was opened from multi-nav. Otherwise null
    // keeps it out of the subscription check below.
    val smartCardForNavMode =
        if (fragment.isFromMultiNav) {
            smartCardModel
        } else null
    val isUserNotPaid = userInfoIdValue

    // A subscription is needed when the state's card marks the user as not paid, or, in multi-nav
    // mode, when isCardVisible returns true for the model.
    val isNeedSubscription =
        (smartCard?.isUserNotPaidForCard == true) || (smartCardForNavMode != null && isCardVisible(
            smartCardForNavMode
        ))

    // trainingMeta and errorMessage may themselves be null. The safe calls then leave the values
    // null, which makes isInProgress false.
    val trainingMeta = fragment.detailViewModel.trainingMeta?.observeAsState()?.value
    val isInProgress = trainingMeta?.isInProgress == true

    val errorMessage = fragment.detailViewModel.errorMessage?.observeAsState()?.value

    Scaffold(
        topBar = {
            fragment.CardDetail(uiState, errorMessage, bookmarkState, isNeedSubscription)
        },
        snackbarHost = { SnackbarHostContent(actionHelper = actionHelper) },
    ) {
        LxpOverlayContent(
            fragment = fragment,
            scope = scope,
            isInProgress = isInProgress,
            smartCardModel = smartCardModel,
            uiState = uiState,
            composeView = composeView,
            bookmarkState = bookmarkState
        )
    }

    // Drawn after the Scaffold so it sits over the whole screen, tinted black at 40% alpha.
    if (isInProgress) {
        LoadingIndicator(color = Color.Black.copy(alpha = 0.4f))
    }
    val lastActionStatus = trainingMeta?.lastActionStatus
    val lastActionTimestamp = trainingMeta?.lastActionTimestamp

    // Rebuilt when trainingMeta, fragment or scope changes, so handle() reads the current meta
    // rather than one captured earlier.
    val trainingMetaResultHandler = remember(
        trainingMeta,
        fragment,
        scope
    ) {
        LastActionResultHandler(
            meta = trainingMeta,
            fragment = fragment,
            scope = scope,
            actionHelper = actionHelper
        )
    }
    // Reruns handle() only when the meta object, its last action status or its timestamp changes.
    // Recompositions with the same values do not show the message again.
    LaunchedEffect(
        trainingMeta,
        lastActionStatus,
        lastActionTimestamp
    ) {
        trainingMetaResultHandler.handle()
    }
}
