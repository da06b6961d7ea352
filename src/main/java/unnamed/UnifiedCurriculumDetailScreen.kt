/*
 * Renders the curriculum header from the view model's uiState, collected as Compose state so each
 * new emission recomposes it. A missing training short-circuits everything below. Otherwise one
 * column stacks the text lines, an optional progress block and one button per action. Each
 * button's click first tries to build and execute a training command from the app component and
 * the hosting BaseSessionActivity, then always reports the action to onActionClick.
 */
package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.zalnovik.learning.BaseSessionActivity
import com.zalnovik.learning.LearningApp
import com.zalnovik.learning.R
import com.zalnovik.learning.models.TrainingAction

/**
 * The unified curriculum detail's header: the curriculum's type, title, duration and status, the user's completion
 * progress and its actions (the primary one first), each run as a training card runs it and handed to
 * [onActionClick]; when the load failed with nothing to show, a retry ([onRetryClick]). Written from its caller.
 */
@Composable
fun UnifiedCurriculumDetailScreen(
    viewModel: CurriculumDetailViewModel,
    onActionClick: (TrainingAction) -> Unit,
    onRetryClick: () -> Unit,
) {
    val state by viewModel.uiState.collectAsState()
    val training = state.training
    // With no training and no error nothing is drawn at all, so a load still in flight leaves the
    // header empty.
    if (training == null) {
        if (state.isError) {
            Column(modifier = Modifier.fillMaxWidth().padding(vertical = 16.dp)) {
                Text(stringResource(R.string.res_curriculum_load_failed))
                OutlinedButton(onClick = onRetryClick) { Text(stringResource(R.string.retry)) }
            }
        }
        return
    }
    val context = LocalContext.current
    Column(modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp)) {
        training.localizedType?.let { Text(it, style = MaterialTheme.typography.labelMedium) }
        Text(training.title, style = MaterialTheme.typography.titleLarge, modifier = Modifier.semantics { heading() })
        training.durationString?.let { Text(it, style = MaterialTheme.typography.bodyMedium) }
        training.localizedStatus?.takeIf { it.isNotBlank() }?.let { Text(it, style = MaterialTheme.typography.bodyMedium) }
        // progressPercentage is read on a 0–100 scale: 42.7 shows as 42 (toInt truncates) and
        // fills the bar to 0.427.
        state.progressPercentage?.let { progress ->
            Text(
                stringResource(R.string.res_curriculum_progress, progress.toInt()),
                style = MaterialTheme.typography.bodyMedium,
                modifier = Modifier.padding(top = 8.dp)
            )
            LinearProgressIndicator(progress = { progress / 100f }, modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp))
        }
        // Booleans sort false before true, so descending puts primary actions first; the sort is
        // stable, keeping the given order within each group.
        state.actions.sortedByDescending { it.isPrimary }.forEach { action ->
            val run = {
                val app = LearningApp.component
                val activity = context.findActivity() as? BaseSessionActivity
                if (app != null && activity != null) {
                    // A missing component, or an activity that is not a BaseSessionActivity, skips
                    // the command, and a null command runs nothing; onActionClick still fires in
                    // every case.
                    TrainingCommandFactory.createCommand(
                        app.session.trainingCommandFactory.get(), training, action, activity, null, training.title
                    )?.execute(app.appAnalytics.get())
                }
                onActionClick(action)
            }
            // Primary actions get a filled button and the rest an outlined one; an unavailable
            // action stays visible but disabled, and a null name shows blank.
            if (action.isPrimary) {
                Button(onClick = run, enabled = action.isActionAvailable, modifier = Modifier.fillMaxWidth()) { Text(action.actionName.orEmpty()) }
            } else {
                OutlinedButton(onClick = run, enabled = action.isActionAvailable, modifier = Modifier.fillMaxWidth()) { Text(action.actionName.orEmpty()) }
            }
        }
    }
}
