package unnamed

import timber.log.Timber

import androidx.navigation.fragment.findNavController
import com.zalnovik.learning.R
import com.zalnovik.learning.models.goals.GoalTaskTargetResponse

/**
 * Handler for task/target click events in the goal task target list.
 * Navigates to the target details screen when a task or target is clicked.
 */
class GoalTaskClickHandler(
    private val viewModel: GoalTaskTargetListFragment
) : (GoalTaskTargetResponse.Data, Int) -> Unit {
    
    override fun invoke(item: GoalTaskTargetResponse.Data, position: Int) {
        Timber.v("CLICK ON ${item.description}")
        
        // Navigation happens only when this check passes.
        if (checkNetworkOrToast(viewModel.requireContext())) {
            val bundle = BundleBuilder.createBundle(
                "goalId" to viewModel.goalId?.toString(),
                "taskOrTargetId" to item.id,
                "sourceId" to viewModel.goalSourceId,
                "allowProgressUpdate" to (viewModel.goalViewModel.isRefreshing && !viewModel.goalViewModel.isSubmitting),
                "hasChildGoal" to viewModel.arguments?.getBoolean("hasChildGoal", false),
                "isFromCheckIn" to viewModel.arguments?.getBoolean("isFromCheckIn", false)
            )
            // hasChildGoal and isFromCheckIn in the bundle are null when the fragment has no
            // arguments.
            viewModel.findNavController().navigate(R.id.taskTargetFragment, bundle, null)
        }
    }
}
