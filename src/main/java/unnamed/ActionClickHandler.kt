/*
 * Dispatches a callback argument by the integer mode, casting the held fragment and the argument
 * to the types that mode expects; a mismatched mode, fragment or argument throws
 * ClassCastException. Mode 0 forwards a Boolean to a spinner observer. Mode 1 builds the list of
 * inherited goal tasks and targets once and posts it to the goal view model. Any other mode fills
 * the shared training view model and navigates to the reason-selection screen, but only for
 * withdraw or exemption actions.
 */
package unnamed

import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.zalnovik.learning.R
import com.zalnovik.learning.approvals.actions.ApprovalActionFragment
import com.zalnovik.learning.approvals.actions.ApprovalSpinnerObserver
import com.zalnovik.learning.goals.CreateUpdateGoalFragment
import com.zalnovik.learning.ilt.EventDetailsFragment
import com.zalnovik.learning.models.TrainingAction
import com.zalnovik.learning.models.goals.GoalTaskTargetResponse
import unnamed.AmplitudeEventTracker

class ActionClickHandler(
    private val fragment: Fragment,
    private val mode: Int
) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        when (mode) {
            // The approval action screen's spinner (ApprovalSpinnerObserver holds it).
            0 -> ApprovalSpinnerObserver(fragment as ApprovalActionFragment).onChanged(p1 as Boolean?)
            1 -> {
                val response = p1 as GoalTaskTargetResponse
                val fragment = fragment as CreateUpdateGoalFragment
                // Runs only for a new goal ("0") while inheritance is still pending; the flag is
                // cleared once the list is posted, so later responses are ignored.
                if (fragment.viewModel.goalId == "0" && fragment.viewModel.isInheritPending) {
                    val inheritTasks =
                        fragment.goalPreferences?.alignGoalPreferences?.inheritTasks == true
                    val inheritTargets =
                        fragment.goalPreferences?.alignGoalPreferences?.inheritTarget == true
                    val tempList = mutableListOf<GoalTaskTargetResponse.Data>()
                    // Items whose target uses subordinate results are the candidates that
                    // inherited targets get linked to, matched by equal description.
                    val goals = response.list?.filter { it.target?.useSubordinateResults == true }
                    response.list?.forEach {
                        // The counter drops for every item, including ones that are not inherited,
                        // so kept items get gaps; from lastSequence 0, three items yield -1, -2,
                        // -3.
                        fragment.viewModel.lastSequence = fragment.viewModel.lastSequence - 1
                        if (it.type == "task" && inheritTasks) {
                            tempList.add(it.copy(sequence = fragment.viewModel.lastSequence))
                        } else if (it.type == "target" && inheritTargets) {
                            // The first description match wins, and a target item can match itself
                            // if it uses subordinate results; with no match, both linked fields
                            // become null.
                            val linkedGoal = goals?.firstOrNull { data ->
                                data.description == it.description
                            }
                            tempList.add(
                                it.copy(
                                    sequence = fragment.viewModel.lastSequence,
                                    target = it.target?.copy(
                                        linkedSubordinateId = linkedGoal?.id,
                                        linkedSubordinateName = linkedGoal?.description
                                    ))
                            )
                        }
                    }
                    val finalList = GoalTaskTargetResponse(tempList)
                    // postValue lets this run off the main thread; the posted list holds only the
                    // inherited items, in response order.
                    fragment.viewModel.taskTargetLiveData.postValue(finalList)
                    fragment.viewModel.isInheritPending = false
                }
            }
            else -> {
                val action = p1 as TrainingAction
                val fragment = fragment as EventDetailsFragment
                // All other action ids fall through without any effect.
                if (action.actionId == ActionType.Withdraw.value || action.actionId == ActionType.RequestExemption.value) {
                    // Nothing is set and no navigation happens while the event's training is null.
                    fragment.viewModel.training?.let {
                        val sharedViewModel =
                            fragment.sessionViewModel.value as TrainingDetailViewModel
                        sharedViewModel.training = it
                        sharedViewModel.trainingAction = action
                        sharedViewModel.metaData = fragment.viewModel.metaData
                        sharedViewModel.setSelectedOption(AmplitudeEventTracker.ScreenName.EVENT_DETAILS.value)
                        // Clears any guidance text left over from an earlier action before the
                        // reasons screen opens.
                        sharedViewModel.guidanceLiveData.value = ""
                        sharedViewModel.metaLiveData = fragment.viewModel.metaLiveData
                        // The bundle carries the event-details graph id under "CALLER_GRAPH_ID"
                        // for the destination screen.
                        val bundle = bundleOf(
                            "CALLER_GRAPH_ID" to R.id.graphEventDetails
                        )
                        val navController = fragment.findNavController()
                        navController.navigate(
                            R.id.showTranscriptActionSelectReasonsScreen,
                            bundle
                        )
                    }
                }
            }
        }
    }
}
