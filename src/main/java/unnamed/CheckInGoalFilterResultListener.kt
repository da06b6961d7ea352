/*
 * Reads start date, end date and selected user from the goal filter result, replaces the fragment
 * view model's selection state with them, and logs them.
 */
package unnamed

import android.os.Build
import android.os.Bundle
import com.zalnovik.learning.checkIns.goals.CheckInGoalFragment
import com.zalnovik.learning.models.checkIns.CheckInsUserModel
import kotlinx.coroutines.flow.update
import androidx.fragment.app.FragmentResultListener

/**
 * Handles the goal filter results delivered to CheckInGoalFragment.
 */
class CheckInGoalFilterResultListener(private val fragment: CheckInGoalFragment): FragmentResultListener {
    override fun onFragmentResult(
        requestKey: String,
        result: Bundle
    ) {
        // let runs even when a key is absent, so missing dates reach the state as empty strings.
        result.getString("checkin_goal_filter_start_date").let { startDate ->
            result.getString("checkin_goal_filter_end_date").let { endDate ->
                val checkInGoalFilterUser = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    // From API 33 the user comes via CheckInGoalFilterBundle, cast to a nullable
                    // user; older versions read the key directly.
                    CheckInGoalFilterBundle.getSelectedUser(result) as CheckInsUserModel?
                } else {
                    result.getParcelable<CheckInsUserModel>("checkin_goal_filter_selected_user")
                }
                // The old state is discarded, so a missing user clears any earlier selection.
                fragment.viewModel.selectionState.update{
                    UserGoalFilterUiState(
                        checkInGoalFilterUser,
                        startDate ?: "",
                        endDate ?: "")
                }

                timber.log.Timber.i("CheckInGoalFragment:: start date: $startDate end date: $endDate SelectedUser: ${checkInGoalFilterUser?.firstName}")
            }
        }
    }
}
