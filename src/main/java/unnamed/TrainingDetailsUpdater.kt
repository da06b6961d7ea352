/*
 * Handles a loaded learning-object resource. When its data is a Training, the training is stored
 * on the fragment's details view model and its actions are refreshed. It may also set the title
 * and publish a transcript key. A null resource, null data or any other object type changes
 * nothing.
 */
package unnamed

import com.zalnovik.learning.curriculum.modernUI.CurriculumDetailsModernFragment
import com.zalnovik.learning.models.LearningObject
import com.zalnovik.learning.models.Training

/**
 * Updates the fragment's training data and action set.
 */
class TrainingDetailsUpdater(
    val fragment: CurriculumDetailsModernFragment
) : Function1<Resource<LearningObject>?, Unit> {
    override fun invoke(resource: Resource<LearningObject>?) {
        val loResource = resource ?: return
        val dataSource = loResource.data as LearningObject? ?: return

        when(dataSource) {
            is Training -> {

                fragment.detailsFragmentViewModel.also {
                    it.training = dataSource
                    it.refreshActions(dataSource, null)

                    // The title comes from the training only when no curriculum event metadata is
                    // present.
                    if (it.curriculumEventMeta == null) {
                        fragment.setTitle(title = dataSource.title)
                    }

                    // Only trainings in the user's transcript publish a key triple of loId,
                    // registration number as text, and false.
                    if (dataSource.isInUserTranscript) {
                        it.trainingKeyFlow.value =
                            Triple(dataSource.loId, dataSource.regNumber.toString(), false)
                    }
                }
            }

            else -> {}
        }
    }
}
