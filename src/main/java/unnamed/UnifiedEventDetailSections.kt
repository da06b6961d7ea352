/*
 * Two composable extensions on the event detail fragment read its view model's LiveData through
 * observeAsState, so each recomposes when the observed data changes. The header draws only the
 * training's text lines. The body draws the HTML description as plain text and hosts a classic
 * TrainingActionButton for the primary action.
 */
package unnamed

import android.text.Html
import android.view.View
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.zalnovik.learning.lxp.unified.eventDetail.UnifiedEventDetailFragment
import com.zalnovik.learning.models.Training
import com.zalnovik.learning.ui.TrainingActionButton

/**
 * The unified event's header: the event's type, title, duration and status, from the training its view model
 * loads (learningObjectFlow). Written from its caller.
 */
@Composable
fun UnifiedEventDetailFragment.UnifiedEventHeaderContent() {
    val resource = viewModel.learningObjectFlow?.observeAsState()?.value
    // A null flow, a resource without data, or data of another type all end here, leaving the
    // header empty.
    val training = resource?.data as? Training ?: return
    Column(modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp)) {
        training.localizedType?.let { Text(it, style = MaterialTheme.typography.labelMedium) }
        Text(
            training.title,
            style = MaterialTheme.typography.titleLarge,
            modifier = Modifier.semantics { heading() }
        )
        training.durationString?.let { Text(it, style = MaterialTheme.typography.bodyMedium) }
        training.localizedStatus?.takeIf { it.isNotBlank() }?.let { Text(it, style = MaterialTheme.typography.bodyMedium) }
    }
}

/**
 * The unified event's body: its description (the event's details, mappedEventMetaData) and its primary action,
 * which runs as a training card's does (TrainingActionButton). Written from its caller.
 */
@Composable
fun UnifiedEventDetailFragment.UnifiedEventContentBody() {
    // Each of the three sources is read on its own; any of them may still be null, and the parts
    // that need it are skipped.
    val event = viewModel.mappedEventMetaData.observeAsState().value?.data
    val actions = viewModel.trainingActions.observeAsState().value?.data
    val training = viewModel.learningObjectFlow?.observeAsState()?.value?.data as? Training
    Column(modifier = Modifier.fillMaxWidth()) {
        // The description is parsed as HTML and flattened to trimmed plain text, so "<p>Hi</p>"
        // shows as Hi and links or styling are lost.
        event?.description?.takeIf { it.isNotBlank() }?.let { html ->
            Text(
                Html.fromHtml(html, Html.FROM_HTML_MODE_COMPACT).toString().trim(),
                style = MaterialTheme.typography.bodyMedium,
                modifier = Modifier.padding(vertical = 8.dp)
            )
        }
        // Only the first primary action is offered, and its button appears only once both the
        // training and that action are known.
        val primary = actions?.firstOrNull { it.isPrimary }
        if (training != null && primary != null) {
            // factory builds the view once; update runs again on recomposition, rebinding the
            // button and setting it visible each time.
            AndroidView(
                factory = { TrainingActionButton(it) },
                update = { button ->
                    button.bind(training, primary, viewModel.curriculumEventMeta, training.title)
                    button.visibility = View.VISIBLE
                },
                modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp)
            )
        }
    }
}
