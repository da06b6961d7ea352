/*
 * Routes a chosen training action to its destination. Assessment actions open the assessment graph
 * with ids read from the action URL. Withdraw and exemption requests go back to the fragment.
 * Session selection opens event details. Any other action becomes a command built by a factory and
 * run with analytics. The checks run in that order, and each matched branch returns.
 */
package unnamed

import android.net.UrlQuerySanitizer
import androidx.navigation.Navigation
import com.zalnovik.learning.BaseSessionActivity
import com.zalnovik.learning.R
import com.zalnovik.learning.common.MoreActionsFragment
import com.zalnovik.learning.main.MainActivity
import com.zalnovik.learning.models.TrainingAction

class TrainingActionHandler(val fragment: MoreActionsFragment) : OptionSelectionListener<TrainingAction> {
    override fun onOptionSelected(data: TrainingAction) {
        val action = data
        // This runs before any branch, so it happens for every action.
        fragment.prepare()
        val viewModel = fragment.moreActionsViewModel
        val training = viewModel.training
        val actionId = action.actionId
        if (ActionType.LaunchAssessment.value == actionId
            || ActionType.RetakeAssessment.value == actionId
            || ActionType.ReviewAssessment.value == actionId) {
            // getValue gives null for a missing parameter, so the bundle may carry null ids.
            val sanitizer = UrlQuerySanitizer(action.actionUrl)
            val assessmentId = sanitizer.getValue("contentId")
            val transcriptId = sanitizer.getValue("transcriptId")
            val bundle = BundleBuilder.createBundle(
                "action" to action.actionId,
                "assessmentId" to assessmentId,
                "transcriptId" to transcriptId,
                "trainingLoId" to training.loId
            )
            // Casting to MainActivity throws ClassCastException if the fragment sits in another
            // activity.
            Navigation.findNavController(fragment.activity as MainActivity, R.id.navHost)
                .navigate(R.id.graph_assessment_base, bundle, null)
            return
        }
        if (ActionType.Withdraw.value == actionId || ActionType.RequestExemption.value == actionId) {
            fragment.onAction(action)
            return
        }
        if (ActionType.SelectSession.value == actionId) {
            val loId = training.loId
            val eventId = action.eventId
            // The training's id goes in as sessionLoId, while trainingLoId is left empty.
            val bundle = BundleBuilder.createBundle("trainingLoId" to "", "sessionLoId" to loId, "eventLoId" to eventId)
            Navigation.findNavController(fragment.activity as MainActivity, R.id.navHost)
                .navigate(R.id.graphEventDetails, bundle, null)
            return
        }
        // This path needs a BaseSessionActivity host, or the cast throws.
        val handler = TrainingCommandFactory.createCommand(
            viewModel.commandFactory,
            training,
            action,
            fragment.activity as BaseSessionActivity,
            viewModel.curriculumEventMetaData,
            viewModel.launchSource
        )
        // A null command means the action is ignored without any error.
        if (handler != null) {
            handler.execute(viewModel.appAnalytics)
        }
    }
}
