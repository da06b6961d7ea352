package com.zalnovik.learning.lxp.unified.loDetail

import android.text.Html
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.zalnovik.learning.BaseSessionActivity
import com.zalnovik.learning.LearningApp
import com.zalnovik.learning.models.Training
import com.zalnovik.learning.models.lxp.detailviewmodel.SmartCardModel
import kotlinx.coroutines.CoroutineScope
import unnamed.DetailViewUiState
import unnamed.TrainingCommandFactory
import unnamed.findActivity
import unnamed.showToast
import unnamed.toCardState

/*
 * The unified LO detail's pieces that UnifiedLoDetailContent (the first commit's) lays out and that no file
 * holds, written from its calls: the top bar (CardDetail), the body (LxpOverlayContent: the LMS training behind the
 * card with its actions, the description, like / comments), the snackbar host and the fragment's postCallback.
 */

/** The top bar's height; the body starts below it (the scaffold's content is drawn from the top). */
private val CardDetailHeight = 64.dp

/**
 * The card's title bar; without a card, the load's [errorMessage]. The card's bookmark ([bookmarkState]) is the
 * card information's (SmartCardItemContent), shown once there.
 */
@Composable
fun UnifiedLoDetailFragment.CardDetail(
    uiState: DetailViewUiState,
    errorMessage: String?,
    bookmarkState: Boolean,
    isNeedSubscription: Boolean,
) {
    Row(
        modifier = Modifier.fillMaxWidth().height(CardDetailHeight).padding(horizontal = 16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        val title = uiState.smartCard?.title ?: errorMessage ?: ""
        Text(
            title,
            style = MaterialTheme.typography.titleLarge,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            modifier = Modifier.weight(1f).semantics { heading() }
        )
    }
}

/** The details' snackbar (the last action's result). */
@Composable
fun SnackbarHostContent(actionHelper: SnackbarHostState) {
    SnackbarHost(actionHelper)
}

/**
 * The body below the top bar: the LMS training behind the card (type, duration, status, its primary and secondary
 * actions, run as a training card runs them) and the card's description, then the first commit's items. [scope] and [isInProgress]
 * are the caller's: while an action runs, the caller's loading indicator covers the body.
 */
@Composable
fun LxpOverlayContent(
    fragment: UnifiedLoDetailFragment,
    scope: CoroutineScope,
    isInProgress: Boolean,
    smartCardModel: SmartCardModel?,
    uiState: DetailViewUiState,
    composeView: ComposeView,
    bookmarkState: Boolean,
) {
    val viewModel = fragment.detailViewModel
    val social by fragment.lxpDetailsViewModel.uiState.collectAsState()
    val training = viewModel.learningObjectFlow?.observeAsState()?.value?.data as? Training
    val actions = viewModel.mediator.observeAsState().value?.data
    val context = LocalContext.current
    val card = uiState.smartCard ?: smartCardModel

    // The card's social state (likes, bookmark) is the activity's social view model's, started from the card loaded;
    // its bookmark goes back to the details' top bar.
    LaunchedEffect(card) {
        card?.let { fragment.lxpDetailsViewModel.setInitialState(it.toCardState()) }
    }
    LaunchedEffect(social.isBookMarked, card) {
        if (card != null && social.cardId == card.smartCardId && social.isBookMarked != bookmarkState) {
            viewModel.onBookmarkState(social.isBookMarked)
        }
    }
    LaunchedEffect(viewModel) {
        viewModel.messages.collect { context.showToast(it) }
    }
    LaunchedEffect(viewModel) {
        viewModel.actionRequestFlow.collect { (action, forTraining) ->
            val app = LearningApp.component ?: return@collect
            val activity = context.findActivity() as? BaseSessionActivity ?: return@collect
            TrainingCommandFactory.createCommand(
                app.session.trainingCommandFactory.get(), forTraining, action, activity,
                viewModel.curriculumEventMeta, forTraining.title
            )?.execute(app.appAnalytics.get())
        }
    }

    val modifier = Modifier.fillMaxSize().padding(top = CardDetailHeight)
    if (card == null) {
        val state by viewModel.screenState.collectAsState()
        if (state.loading) CircularProgressIndicator(modifier = modifier.padding(24.dp))
        return
    }
    // The training behind the card with its actions, then the first commit's list items: the card's information with
    // its social actions (SmartCardItemContent) and its About (DateInfoItemContent).
    LazyColumn(modifier = modifier) {
        item {
            Column(modifier = Modifier.padding(16.dp)) {
                (training?.localizedType ?: card.cardTypeDisplay)?.let { Text(it, style = MaterialTheme.typography.labelMedium) }
                training?.durationString?.let { Text(it, style = MaterialTheme.typography.bodyMedium) }
                training?.localizedStatus?.takeIf { it.isNotBlank() }?.let { Text(it, style = MaterialTheme.typography.bodyMedium) }
                fragment.TrainingActions(actions, training)
                card.cardDescription?.takeIf { it.isNotBlank() }?.let { html ->
                    Text(
                        Html.fromHtml(html, Html.FROM_HTML_MODE_COMPACT).toString().trim(),
                        style = MaterialTheme.typography.bodyMedium,
                        modifier = Modifier.padding(vertical = 8.dp)
                    )
                }
            }
        }
        item { SmartCardItemContent(card, fragment, composeView, fragment.lxpDetailsViewModel.uiState, training)(this) }
        item { DateInfoItemContent(card, fragment)(this) }
    }
}

/** The last action's result shown: it is reset, so that it is not shown again. */
fun UnifiedLoDetailFragment.postCallback() {
    detailViewModel.resetActionStatus(detailViewModel.training?.key ?: "")
}
