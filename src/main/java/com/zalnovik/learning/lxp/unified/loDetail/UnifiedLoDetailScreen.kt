package com.zalnovik.learning.lxp.unified.loDetail

import android.text.Html
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.zalnovik.learning.BaseSessionActivity
import com.zalnovik.learning.LearningApp
import com.zalnovik.learning.R
import com.zalnovik.learning.models.Training
import unnamed.CourseAction
import unnamed.TrainingCommandFactory
import unnamed.findActivity
import unnamed.toCardState

/**
 * The unified LO detail's (E3) content: the card (its type, title, description, like / bookmark / comments) over the
 * LMS training behind it (type, duration, status, its primary and secondary actions, run as a training card runs
 * them); the private tag's message in a snackbar. Written from its caller (UnifiedLoDetailFragment.onCreateView; the
 * package's UnifiedLoDetailContent.kt is another version's, over another view model).
 */
@Composable
fun UnifiedLoDetailContent(detailFragment: UnifiedLoDetailFragment, composeView: ComposeView) {
    val viewModel = detailFragment.detailViewModel
    val state by viewModel.screenState.collectAsState()
    val social by detailFragment.lxpDetailsViewModel.uiState.collectAsState()
    val training = viewModel.learningObjectFlow?.observeAsState()?.value?.data as? Training
    val actions = viewModel.mediator.observeAsState().value?.data
    val snackbar = remember { SnackbarHostState() }
    val context = LocalContext.current

    // The card's social state (likes, bookmark) is the activity's social view model's, started from the card loaded.
    LaunchedEffect(state.smartCardModel) {
        state.smartCardModel?.let { detailFragment.lxpDetailsViewModel.setInitialState(it.toCardState()) }
    }
    LaunchedEffect(viewModel) {
        viewModel.messages.collect { snackbar.showSnackbar(context.getString(it)) }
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

    Scaffold(snackbarHost = { SnackbarHost(snackbar) }) { padding ->
        val card = state.smartCardModel
        if (card == null) {
            if (state.loading) CircularProgressIndicator(modifier = Modifier.padding(padding).padding(24.dp))
            else state.errorMessage?.let { Text(it, modifier = Modifier.padding(padding).padding(16.dp)) }
            return@Scaffold
        }
        Column(
            modifier = Modifier.fillMaxSize().padding(padding).verticalScroll(rememberScrollState()).padding(16.dp)
        ) {
            (training?.localizedType ?: card.cardTypeDisplay)?.let { Text(it, style = MaterialTheme.typography.labelMedium) }
            Text(card.title, style = MaterialTheme.typography.titleLarge, modifier = Modifier.semantics { heading() })
            training?.durationString?.let { Text(it, style = MaterialTheme.typography.bodyMedium) }
            training?.localizedStatus?.takeIf { it.isNotBlank() }?.let { Text(it, style = MaterialTheme.typography.bodyMedium) }
            detailFragment.TrainingActions(actions, training)
            card.cardDescription?.takeIf { it.isNotBlank() }?.let { html ->
                Text(
                    Html.fromHtml(html, Html.FROM_HTML_MODE_COMPACT).toString().trim(),
                    style = MaterialTheme.typography.bodyMedium,
                    modifier = Modifier.padding(vertical = 8.dp)
                )
            }
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp), modifier = Modifier.fillMaxWidth()) {
                if (social.canLike) {
                    TextButton(onClick = { detailFragment.onSmartCardAction(CourseAction.LIKE_CARD) }) {
                        Text(stringResource(if (social.isLiked) R.string.lxp_detail_liked else R.string.lxp_detail_like))
                    }
                }
                if (social.canBookMark) {
                    TextButton(onClick = { detailFragment.onSmartCardAction(CourseAction.BOOKMARK) }) {
                        Text(stringResource(if (social.isBookMarked) R.string.lxp_detail_bookmarked else R.string.lxp_detail_bookmark))
                    }
                }
                if (social.canComment) {
                    TextButton(onClick = { detailFragment.onSmartCardAction(CourseAction.COMMENT) }) {
                        Text(stringResource(R.string.lxp_unified_comments))
                    }
                }
            }
        }
    }
}
