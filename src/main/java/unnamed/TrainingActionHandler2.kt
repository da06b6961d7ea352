/*
 * Turns a training and a chosen action into a command through TrainingCommandFactory. The command
 * uses the fragment's factory and activity, its source page, the training-details screen name and
 * its context id. The command is then executed with the fragment's analytics.
 */
package unnamed

import com.zalnovik.learning.BaseSessionActivity
import com.zalnovik.learning.lxp.unified.loDetail.UnifiedLoDetailFragment
import com.zalnovik.learning.models.Training
import com.zalnovik.learning.models.TrainingAction

class TrainingActionHandler2(private val fragment: UnifiedLoDetailFragment) : (Training, TrainingAction) -> Unit {
    override fun invoke(p1: Training, p2: TrainingAction) {
        val actionId = p2.actionId
        val commandFactory = fragment.commandFactory
        // The fragment's context must be a non-null BaseSessionActivity, or this cast throws.
        val context = fragment.context as BaseSessionActivity
        val rv = TrainingCommandFactory.createCommand(
            commandFactory,
            p1,
            p2,
            context,
            fragment.detailViewModel.sourcePage,
            AnalyticsKeys.ScreenName.TRAINING_DETAILS.value,
            null,
            null,
            fragment.detailViewModel.detailState.value.contextId,
            96
        )
        // createCommand may return null, and in that case no command runs.
        if (rv != null) {
            rv.execute(fragment.appAnalytics)
        }
    }
}
