/*
 * Extension helpers that tailor a training's action list for display. filterActionsForViewSource
 * edits the list in place: it drops save and unsave actions while PortalStateHolder.enabled is
 * set, then for sessions removes transcript add/remove actions whose isInUserTranscript matches
 * the transcript state for the current view source, and for separately shown videos removes the
 * viewed and not-viewed marks. buildLaunchAction returns a new action and does not read the
 * receiver list.
 */
package unnamed

import timber.log.Timber

import android.content.Context
import com.zalnovik.learning.R
import com.zalnovik.learning.models.Training
import com.zalnovik.learning.models.TrainingAction
import com.zalnovik.learning.models.TrainingOfflineInformation
import com.zalnovik.learning.models.TrainingType

/**
 * Input action list is assumed to be mutable list.
 */
fun MutableList<TrainingAction>.filterActionsForViewSource(
    training: Training,
    isFetchFromEventDetail: Boolean?,
    isVideoShownSeparately: Boolean
) {
    // Save and unsave ids from both ActionType and NonTranscriptActionType are removed, covering
    // transcript and non-transcript actions.
    if (PortalStateHolder.enabled) {
        val actionsToRemove = intArrayOf(
            ActionType.SaveForLater.value,
            ActionType.RemoveFromSaved.value,
            NonTranscriptActionType.SaveForLater.value,
            NonTranscriptActionType.RemoveFromSaved.value
        )
        this.removeAll { it.actionId in actionsToRemove }
    }
    if (training.type == TrainingType.Session) {
        // Only an explicit true selects the event-detail state; null and false both use
        // training.isInUserTranscript.
        val isInTranscriptBasedOnViewSource = if (isFetchFromEventDetail == true) {
            Timber.v("ILT actions filterSessionActionsBasedOnViewSourceForUI isFetchFromEventDetail is true ")
            val sessionTrainingItem = training.sessionTrainingItem
            // Without a session item, the event-detail path falls back to the training's own
            // transcript flag.
            if (sessionTrainingItem != null) {
                sessionTrainingItem.isInUserTranscriptEventDetail
            } else training.isInUserTranscript
        } else {
            Timber.v("ILT actions filterSessionActionsBasedOnViewSourceForUI isFetchFromEventDetail is false ")
            training.isInUserTranscript
        }
        Timber.v("ILT actions filterSessionActionsBasedOnViewSourceForUI isInUserTranscriptBasedOnViewSource is $isInTranscriptBasedOnViewSource ")
        // Example: with a state of true, an AddToTranscript action carrying isInUserTranscript
        // true is removed, while one carrying false stays.
        this.removeAll { it.actionId in listOf(
                ActionType.AddToTranscript.value,
                ActionType.RemoveFromTranscript.value
            ) && it.isInUserTranscript == isInTranscriptBasedOnViewSource }
    } else if (isVideoShownSeparately) {
        if (training.type == TrainingType.Video) {
            this.removeAll { it.actionId in listOf(ActionType.MarkAsViewed.value, ActionType.MarkAsNotViewed.value) }
        }
    }
}

/**
 * Builds a new Launch action that keeps only id and isPrimary from launchAction, takes its key
 * from offlineInfo, and is fixed at order 0.
 */
fun List<TrainingAction>.buildLaunchAction(
    isVilt: Boolean,
    offlineInfo: TrainingOfflineInformation, context: Context, launchAction: TrainingAction
): TrainingAction {
    // The action name comes from the launch string resource in the given context.
    return TrainingAction(
        launchAction.id,
        offlineInfo.key,
        true,
        ActionType.Launch.value,
        actionName = context.getString(R.string.launch),
        actionOrderId = 0,
        isPrimary = launchAction.isPrimary
    )
}
