/*
 * Replaces the stored training actions for a single training key. It checks that the given actions
 * share one key, deletes the stored rows with that key and the given curriculum flag by id, and
 * then puts the new actions. If the collection is empty, or its only key is null, nothing is
 * touched.
 */
package unnamed

import com.zalnovik.learning.models.TrainingAction
import com.zalnovik.learning.models.TrainingAction_

class TrainingKeyUpdater(
    private val trainingActions: Collection<TrainingAction>,
    private val trainingActionRepository: TrainingActionRepositoryImpl,
    private val curriculumFlag: Boolean?,
) : Runnable {

    override fun run() {
        val distinctKeys = trainingActions.map { it.trainingKey }.distinct()
        if (distinctKeys.size > 1) {
            // Mixed keys abort before any delete, so the box stays unchanged.
            throw Throwable("All actions should have the same training key.")
        }

        val key = distinctKeys.firstOrNull()

        key?.let {
            // curriculumFlag must be non-null here, or the !! throws after the key check has
            // passed.
            trainingActionRepository.trainingActionBox
                .query(TrainingAction_.trainingKey.equal(key))
                .equal(TrainingAction_.isTrainingInCurriculum, curriculumFlag!!)
                .build()
                .property(TrainingAction_.id)
                .findLongs()
                .toList()
                .also {
                    trainingActionRepository.trainingActionBox.removeByIds(it)
                }

            trainingActionRepository.trainingActionBox.put(trainingActions)
        }
    }

}
