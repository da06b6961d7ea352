/*
 * Loads a training, its actions, its curriculum event metadata and its launch source into the
 * shared training view model. It then opens the show-more-actions destination with the playlist
 * details graph as caller and the training title.
 */
package unnamed

import com.zalnovik.learning.R
import com.zalnovik.learning.models.CurriculumEventMetaData
import com.zalnovik.learning.models.Training

/** Opens the "Show more actions" destination for a Training. */
internal class ShowMoreActionsHandler4(
    private val viewModel: PlaylistItemsFragment,
) : (Training, List<*>, CurriculumEventMetaData?, String) -> Unit {
    override fun invoke(
        training: Training,
        actions: List<*>,
        meta: CurriculumEventMetaData?,
        parentName: String,
    ) {
        val trainingViewModel = viewModel.trainingViewModel
        trainingViewModel.setTraining(training)
        trainingViewModel.setTrainingActions(actions)
        trainingViewModel.curriculumEventMetaData = meta
        trainingViewModel.setLaunchSource(parentName)
        // All four setters run before navigate, so that state is in place before the destination
        // is opened.
        val bundle = BundleBuilder
            .createBundle(
                "CALLER_GRAPH_ID" to R.id.playlistDetailsModern,
                "title" to training.title,
            )
        NavigationUtils.findNavController(viewModel).navigate(R.id.showMoreActions, bundle, null)
    }
}
