/*
 * Routes one untyped callback value to one of two fragments, chosen by the constructor's variant,
 * and casts both the value and the fragment to the types that branch expects. In the curriculum
 * branch, a withdraw or exemption action first fills the transcript action view model from the
 * details view model and then navigates to the reason selection screen. In the goal branch, the
 * resource status drives the loading indicator. On success, the targets are sorted before they are
 * handed to the list adapter.
 */
package unnamed

import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.zalnovik.learning.R
import com.zalnovik.learning.curriculum.modernUI.CurriculumDetailsModernFragment
import com.zalnovik.learning.models.Training
import com.zalnovik.learning.models.TrainingAction
import com.zalnovik.learning.models.goals.GoalTaskTargetResponse
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Shared callback: variant 0 handles an action picked on the curriculum details screen,
 * any other variant renders the state of the goal task target list.
 */
class CurriculumActionHandler(val fragment: Fragment, val variant: Int) : (Any?) -> Unit {
    override fun invoke(data: Any?) {
        when (variant) {
            0 -> {
                // The cast throws ClassCastException if a variant 0 caller passes anything other
                // than a TrainingAction. After it, data is smart-cast for the rest of the branch.
                data as TrainingAction
                val actionId = data.actionId

                // Only these two action ids lead anywhere; any other action id is ignored without
                // feedback.
                if (actionId == ActionType.Withdraw.value || actionId == ActionType.RequestExemption.value) {
                    with(fragment as CurriculumDetailsModernFragment) {
                        // If no training is loaded, nothing is copied and no navigation happens.
                        detailsFragmentViewModel.training?.let { training: Training ->
                            with(transcriptActionViewModel) {
                                // The view model is filled before navigating, so the reasons
                                // screen finds the training, chosen action and metadata already
                                // set, and any previous guidance value is overwritten.
                                this.training = training
                                actionSelected = data
                                this.metaData = detailsFragmentViewModel.curriculumEventMeta
                                setSelectedOption(Analytics.ScreenName.CURRICULUM_DETAILS.value)
                                guidanceLiveData.value = ""
                                this.metaLiveData = detailsFragmentViewModel.trainingMetaFlow
                            }

                            // The bundle carries the curriculum details graph id under
                            // CALLER_GRAPH_ID, and no navigation options are passed.
                            findNavController().navigate(
                                R.id.showTranscriptActionSelectReasonsScreen,
                                bundleOf(
                                    "CALLER_GRAPH_ID" to R.id.graphCurriculumDetailsBaseModern
                                ),
                                null
                            )
                        }
                    }
                }
            }
            else -> {
                val resource = data as Resource
                val goalFragment = fragment as GoalTaskTargetListFragment
                when (resource.status) {
                    ResultStatus.LOADING -> {
                        // binding!! throws if the fragment's view binding has already been
                        // cleared. The same holds in every branch below.
                        goalFragment.binding!!.loadingGoalTaskTargetList.visibility = View.VISIBLE
                    }
                    ResultStatus.SUCCESS -> {
                        val binding = goalFragment.binding!!
                        val response = resource.data as GoalTaskTargetResponse?
                        binding.setHasGoalTaskTargets(!response?.list.isNullOrEmpty())
                        // A date comparator built from the fragment's pattern is tried first. If
                        // building the format or any comparison throws, the whole sort is redone
                        // with the fallback comparator. A null response or list gives the adapter
                        // a null list.
                        val list = try {
                            val format = SimpleDateFormat(goalFragment.dateFormatPattern, Locale.getDefault())
                            response?.list?.sortedWith(
                                GoalTaskTargetDateComparator(GoalTaskTargetOrderComparator(), format)
                            )
                        } catch (e: Exception) {
                            // Falls back to an ordering that does not parse dates
                            response?.list?.sortedWith(GoalTaskTargetFallbackComparator())
                        }
                        goalFragment.goalTaskTargetListAdapter.submitList(list)
                        // The indicator is hidden only after the list is submitted.
                        goalFragment.binding!!.loadingGoalTaskTargetList.visibility = View.GONE
                    }
                    ResultStatus.ERROR -> {
                        // An error only hides the indicator, leaving the current list and the
                        // has-targets flag unchanged.
                        goalFragment.binding!!.loadingGoalTaskTargetList.visibility = View.GONE
                    }
                }
            }
        }
    }
}
