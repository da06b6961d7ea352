package unnamed

import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import com.zalnovik.learning.R
import com.zalnovik.learning.curriculum.modernUI.CurriculumItemsModernFragment
import com.zalnovik.learning.models.CurriculumEventMetaData
import com.zalnovik.learning.models.Training
import com.zalnovik.learning.models.TrainingAction

/**
 * Callback invoked when "Show More Actions" is tapped on a training card.
 * Stores the training, its actions, metadata and parent name in the view model,
 * then navigates to the more-actions screen.
 */
class ShowMoreActionsCallback(
    private val fragment: CurriculumItemsModernFragment,
) : (Training, List<*>, CurriculumEventMetaData?, String) -> Unit {

    override fun invoke(
        training: Training,
        actions: List<*>,
        configuration: CurriculumEventMetaData?,
        parentName: String,
    ) {
        // Throws ClassCastException if the lazy value is not a TrainingViewModel. The training,
        // actions, metadata and launch source are all set before navigating.
        val vm = fragment.trainingViewModelLazy.value as TrainingViewModel
        vm.training = training
        vm.trainingActions = actions as List<TrainingAction>
        vm.curriculumEventMetaData = configuration
        vm.launchSource = parentName
        // The bundle carries the caller graph id (cast to Int, which throws otherwise) and the
        // training title. No navigation options are passed.
        NavHostFragment.findNavController(fragment).navigate(
            R.id.showMoreActions,
            bundleOf(
                Pair("CALLER_GRAPH_ID", fragment.callerGraphIdLazy.value as Int),
                Pair("title", training.title)
            ),
            null
        )
    }
}
