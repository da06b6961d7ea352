package com.zalnovik.learning.lxp.unified.loDetail

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.platform.ComposeView
import unnamed.Color2
import unnamed.LoadingIndicator
import unnamed.SingleFlightLock
import unnamed.SmartCardRules
import unnamed.userInfoIdValue
import androidx.compose.material3.Scaffold

@Composable
fun UnifiedLoDetailContent(
    fragment: UnifiedLoDetailFragment,
    composeView: ComposeView
) {

    // Remembered with no keys, so the snackbar host and the result handler share one lock for the
    // life of this composition.
    val actionHelper = remember { SingleFlightLock() }
    val scope = rememberCoroutineScope()

    val uiState by fragment.getDetailViewModel().detailStateFlow.collectAsState()
    val smartCardModel by fragment.getDetailViewModel().smartCardModelFlow.collectAsState()
    val bookmarkState by fragment.getDetailViewModel().bookmarkStateFlow.collectAsState()

    val smartCard = uiState.smartCard
    // The flow's card counts only when the screen was opened from multi-nav; otherwise only
    // uiState.smartCard decides.
    val smartCardForNavMode =
        if (fragment.isFromMultiNav()) {
            smartCardModel
        } else null
    val isUserNotPaid = userInfoIdValue

    // A subscription is needed when the detail card is unpaid, or when the multi-nav card passes
    // SmartCardRules.isCardVisible.
    val isNeedSubscription =
        (smartCard?.isUserNotPaidForCard() == true) || (smartCardForNavMode != null && SmartCardRules.isCardVisible(
            smartCardForNavMode
        ))

    // Null when there is no LiveData or it has no value yet; isInProgress is then false.
    val trainingMeta = fragment.getDetailViewModel().trainingMeta?.observeAsState()?.value
    val isInProgress = trainingMeta?.isInProgress() == true

    val errorMessage = fragment.getDetailViewModel().errorMessage?.observeAsState()?.value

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

    if (isInProgress) {
        LoadingIndicator(background = Color2.black.withAlpha(0.4f))
    }
    val lastActionStatus = trainingMeta?.lastActionStatus
    val lastActionTimestamp = trainingMeta?.lastActionTimestamp

    // Rebuilt whenever trainingMeta, fragment or scope changes, so handle() never reads an older
    // meta.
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
    // Status and timestamp are keys too, so a new result re-runs handle() even if trainingMeta
    // compares equal. The 3000 ms check inside handle() stops stale replays.
    LaunchedEffect(
        trainingMeta,
        lastActionStatus,
        lastActionTimestamp
    ) {
        trainingMetaResultHandler.handle()
    }
}
