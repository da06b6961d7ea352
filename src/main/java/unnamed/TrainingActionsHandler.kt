/*
 * Opens the more-actions screen for a training from home. It first puts the training, its actions,
 * curriculum event data and launch source into the fragment's more-actions view model, then
 * navigates to showMoreActions with the caller graph and the training's title.
 */
package unnamed

import androidx.navigation.fragment.NavHostFragment
import com.zalnovik.learning.R
import com.zalnovik.learning.home.HomeFragment
import com.zalnovik.learning.models.CurriculumEventMetaData
import com.zalnovik.learning.models.Training
import com.zalnovik.learning.models.TrainingAction

/**
 * Handler for training actions
 */
class TrainingActionsHandler(val homeFragment: HomeFragment) : Function4<Training, List<*>, CurriculumEventMetaData?, String, Unit> {
    override fun invoke(
        training: Training,
        actions: List<*>,
        data: CurriculumEventMetaData?,
        parentName: String
    ) {
        // Filled before navigating, so the state is in place when showMoreActions opens.
        val viewModel = homeFragment.moreActionsViewModel.value
        viewModel.apply {
            this.training = training
            // Callers must pass TrainingAction elements; the cast is unchecked, so a wrong element
            // surfaces only when read.
            trainingActions = actions as List<TrainingAction>
            curriculumEventMetaData = data
            launchSource = parentName
        }
        
        val bundle = BundleBuilder.createBundle(
            Pair("CALLER_GRAPH_ID", R.id.navHome),
            Pair("title", training.title)
        )
        
        // Navigate using the fragment's NavController
        NavHostFragment.findNavController(homeFragment).navigate(
            R.id.showMoreActions,
            bundle,
            null
        )
    }
}
