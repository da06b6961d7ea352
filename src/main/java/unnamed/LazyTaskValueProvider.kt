/*
 * Dispatches on type, and each branch casts viewModelOwner to the type it expects, throwing if the
 * owner is of another type. The branches return an editability flag, a callback's result, Unit
 * after navigating up, a view model factory or a new adapter. Any type other than 0 to 3 falls to
 * the last branch.
 */
package unnamed

import androidx.navigation.fragment.findNavController
import com.zalnovik.learning.checkIns.participantDetail.ParticipantDetailFragment
import com.zalnovik.learning.checkIns.recentCheckIns.RecentCheckInsFragment
import com.zalnovik.learning.goals.CreateUpdateTaskTargetFragment
import com.zalnovik.learning.lxp.quiz.LxpQuizQuestionListFragment

class LazyTaskValueProvider(
    val viewModelOwner: Any,
    val type: Int,
) : () -> Any? {
    override fun invoke(): Any? {
        return when (type) {
            0 -> {
                viewModelOwner as CreateUpdateTaskTargetFragment
                // An existing task is editable only when its type is "task". Without a task, it is
                // editable when the tasks are not read-only for the source type, and a null
                // anywhere in that chain gives false.
                if (viewModelOwner.state.task != null){
                    viewModelOwner.state.task?.type == "task"
                }else
                    viewModelOwner.goalPreference?.localizations?.tasks?.isReadOnlyForSourceType(viewModelOwner.state.sourceType) == false
            }

            1 -> {
                viewModelOwner as () -> Unit
                viewModelOwner.invoke()
            }
            2 -> {
                viewModelOwner as LxpQuizQuestionListFragment
                viewModelOwner.findNavController().navigateUp()
                Unit
            }
            3 -> {
                viewModelOwner as ParticipantDetailFragment
                viewModelOwner.viewModelFactory
            }
            else -> {
                viewModelOwner as RecentCheckInsFragment
                RecentCheckInsAdapter(RecentCheckInsAction(viewModelOwner, 2))
            }
        }
    }
}
