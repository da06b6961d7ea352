/*
 * Routes one event to a fragment according to kind: kind 0 treats the event as a goal task-target
 * response for CreateUpdateGoalFragment, and any other kind treats it as a list of attachments for
 * GoalAttachmentsFragment. For kind 0 it sets whether the edit button and total-weight views are
 * visible, based on whether the list has items and on the goal preferences. It then sorts the list
 * and hands it to the adapter. Only after that does it start observing the task-target live data
 * and signal that targets are loaded.
 */
package unnamed

import androidx.fragment.app.Fragment
import com.zalnovik.learning.goals.CreateUpdateGoalFragment
import com.zalnovik.learning.models.goals.GoalTaskTargetResponse
import java.text.SimpleDateFormat
import java.util.Locale

internal class GoalTargetListCallback(
    private val fragment: Fragment,
    private val kind: Int,
) : Function1<Any?, Unit> {
    override fun invoke(event: Any?) {
        when (kind) {
            0 -> {
                val uiState = event as GoalTaskTargetResponse
                val targetList: List<GoalTaskTargetResponse.Data>? = uiState.list
                val fragment = fragment as CreateUpdateGoalFragment
            // An empty list is handled the same as a null one, so all three views are hidden.
            if (targetList != null && targetList.isNotEmpty()) {
                fragment.binding!!.buttonEditTaskTarget.show()

                // The weight views are shown only when the preference is exactly true, so a null
                // preference hides them.
                if (fragment.goalPreference()?.targetPreferences?.allowIndividualWeight == true) {
                    fragment.binding!!.textViewTaskAndTargetTotalWeight.show()
                    fragment.binding!!.textViewTaskAndTargetTotalWeightValue.show()
                } else {
                    fragment.binding!!.textViewTaskAndTargetTotalWeight.hide()
                    fragment.binding!!.textViewTaskAndTargetTotalWeightValue.hide()
                }
            } else {
                fragment.binding!!.buttonEditTaskTarget.hide()
                fragment.binding!!.textViewTaskAndTargetTotalWeight.hide()
                fragment.binding!!.textViewTaskAndTargetTotalWeightValue.hide()
            }
            // If building the format from the fragment's pattern or the date-aware sort throws,
            // the list is sorted by type instead; a null list stays null in both branches.
            val target = try {
                val format = SimpleDateFormat(fragment.dateFormatPattern(), Locale.getDefault())
                targetList?.sortedWith(TargetComparator(GoalTargetBaseComparator(), format))
            } catch (e: Exception) {
                targetList?.sortedWith(GoalTargetTypeComparator())
            }
            fragment.taskTargetAdapter.value.submitTargets(target)

            fragment.goalViewModel().taskTargetsLiveData().observe(fragment.viewLifecycleOwner, fragment.taskTargetObserver)

            fragment.onTaskTargetsLoaded()
            }
            else -> {
                val uiState = event as List<*>
                (fragment as GoalAttachmentsFragment).showAttachments(uiState)
            }
        }
    }
}
