/*
 * Click listener that dispatches on caseId to one of three fragment behaviours: a call on the
 * meeting detail fragment's navigation controller, the assessment header's click handler, or
 * navigation from the goal editor to the targets screen with values gathered from its view model.
 * The fragment is cast to the type the chosen case needs.
 */
package unnamed

import android.view.View
import androidx.fragment.app.Fragment
import com.zalnovik.learning.assessment.AssessmentHeaderFragment
import com.zalnovik.learning.checkIns.meetingDetail.AddEditMeetingDetailFragment
import com.zalnovik.learning.goals.CreateUpdateGoalFragment
import com.zalnovik.learning.models.goals.GoalTaskTargetResponse

class FragmentClickListener3(
    val fragment: Fragment,
    val caseId: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (caseId) {
            0 -> {
                val f = fragment as AddEditMeetingDetailFragment
                tM2.b(f).s()
            }
            1 -> {
                val f = fragment as AssessmentHeaderFragment
                f.onHeaderClick(view)
            }
            else -> {
                val f = fragment as CreateUpdateGoalFragment
                val vm = f.viewModel()
                // One day less than the stored count is passed to the destination: 5 is sent as
                // 4.
                val remainingDaysForTargets = vm.remainingDays - 1
                // The view model is marked as edited before the targets screen is opened.
                vm.hasEdits = true
                val navController = tM2.b(f)
                val title = vm.titleLiveData.value
                val description = vm.descriptionLiveData.value ?: ""
                val daysleft = remainingDaysForTargets
                val details = f.goalDetailsResponse().data
                val sourceTypeId = details?.sourceTypeId ?: 0
                // isNotWeighted is true only for the exact string "0"; notShowProgressSlider is
                // true for any target value other than "0", null included.
                val isnotweighted = vm.weightValue == "0"
                val notshowprogressslider = vm.targetValue != "0"
                // Only targets flagged useSubordinateResults are forwarded; when there is no list,
                // the response gets null.
                val objectives = vm.targetsLiveData.value?.list?.filter { it.target?.useSubordinateResults == true }
                val targetResponse = GoalTaskTargetResponse(objectives)
                val directions = CreateUpdateGoalFragmentDirections.actionToGoalTargets(
                    title,
                    description,
                    daysLeft = daysleft,
                    sourceTypeId = sourceTypeId,
                    isNotWeighted = isnotweighted,
                    notShowProgressSlider = notshowprogressslider,
                    goalTaskTargetResponse = targetResponse
                )
                navigateSafely(navController, directions)
            }
        }
    }
}
