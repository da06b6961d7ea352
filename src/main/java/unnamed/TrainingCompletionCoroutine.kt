/*
 * A coroutine body that builds a composite database key from the user's portal string, user id and
 * the training key, loads that training, and runs the auto video completion command on it. It then
 * checks the stored actions for that training and sends true on the mark-as-completed event only
 * if a mark-complete action exists.
 */
package unnamed

import com.zalnovik.learning.models.CurriculumEventMetaData
import com.zalnovik.learning.models.Training
import kotlinx.coroutines.CoroutineScope

/**
 * Starts the automatic video completion for a training and, when the training offers
 * a mark-complete action, signals the mark-as-completed event.
 */
class TrainingCompletionCoroutine(
    private val store: TrainingDetailsViewModel2,
    private val trainingKey: String,
    private val metaData: CurriculumEventMetaData,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val dbUser = store.user
        val trainingDbKey = Training.makeKey(
            dbUser.portal.portalString,
            dbUser.id,
            trainingKey,
        )
        // A missing training skips both the completion command and the event, so nothing is sent.
        val training = store.trainingRepository.get(trainingDbKey)
        if (training != null) {
            val commandFactory = store.commandFactory
            AutoVideoMarkCompleteCommand(
                store.user,
                training,
                commandFactory.analytics,
                metaData,
                commandFactory.networkUtil,
                commandFactory.trainingLegacyInfo,
                commandFactory.trainingActions,
                commandFactory.trainingOfflineInfo,
                commandFactory.coroutineUtils,
                commandFactory,
            ).startAutoVideoComplete()
        }

        // Signal completion when the training offers a mark-complete action
        training?.let {
            // The actions are looked up by the loaded training's own key.
            val trainingActions = store.trainingActionsRepository.get(it.key)
            // Only the existence of a match matters, so the event is sent at most once per
            // invocation.
            if (trainingActions.firstOrNull { action -> action.actionId == ActionType.MarkComplete.value } != null) {
                store.markAsCompletedEvent.send(true)
            }
        }
    }
}
