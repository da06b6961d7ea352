/*
 * Replaces the stored actions of one training with a given list, and may then clear that
 * training's actions stored under the opposite transcript flag. It deletes the actions that match
 * the training key and the given flag before it puts the new list, so only the new set remains
 * under that flag.
 */
package unnamed

import timber.log.Timber

import com.zalnovik.learning.models.Training
import com.zalnovik.learning.models.TrainingAction
import com.zalnovik.learning.models.TrainingAction_

class ReplaceTrainingActionsTask(private val actionsByKey: Map<*, *>,
             private val repository: TrainingActionRepositoryImpl, private val training: Training, private val inUserTranscriptBasedOnViewSource: Boolean) : Runnable {
    override fun run() {
        // Only the first map value is used, cast to a list of actions; an empty map makes first()
        // throw.
        val trainingActions = actionsByKey.values.first() as List<TrainingAction>
        val trainingActionIdListToBeRemoved = repository.trainingActionBox.query(
            TrainingAction_.trainingKey.equal(training.key)
                .and(TrainingAction_.isInUserTranscript.equal(inUserTranscriptBasedOnViewSource))
        )
            .build()
            .property(TrainingAction_.id).findLongs().toList()
        repository.trainingActionBox.removeByIds(trainingActionIdListToBeRemoved)
        repository.trainingActionBox.put(trainingActions)

        val wrongTrainingActionIdListToBeRemoved = repository.trainingActionBox.query(
            TrainingAction_.trainingKey.equal(training.key)
                .and(TrainingAction_.isInUserTranscript.equal(!inUserTranscriptBasedOnViewSource))
        )
            .build()
            .property(TrainingAction_.id).findLongs()

        // Opposite-flag actions are removed only if some exist and the training's flag equals the
        // session item's event-detail flag. When the item or that flag is null, the training is
        // compared with itself, so the check passes.
        if (wrongTrainingActionIdListToBeRemoved.isNotEmpty() && training.isInUserTranscript == (training.sessionTrainingItem?.isInUserTranscriptEventDetail ?: training.isInUserTranscript)) {
            repository.trainingActionBox.removeByIds(wrongTrainingActionIdListToBeRemoved.toList())
            Timber.v(
                "ILT actions removed for training: %s, training.sessionTrainingItem?.isInUserTranscriptEventDetail " +
                        training.sessionTrainingItem?.isInUserTranscriptEventDetail + " is not same as given isInUserTranscriptBasedOnViewSource " + inUserTranscriptBasedOnViewSource,
                training.title
            )
        }
    }
}
