/*
 * Supplies the goal title: the localized goal name from the fragment's goal preference data when
 * every nested value is present, otherwise the res_goal string resource.
 */
package unnamed

import com.zalnovik.learning.R
import com.zalnovik.learning.models.goals.GoalPreferenceResponse

class GoalTitleProvider(val goalTitleSource: TeamGoalMemberListFragment) : Function0<String> {
    override fun invoke(): String {
        return (goalTitleSource.goalPreferenceDataLazy.value as GoalPreferenceResponse.Data?)?.localizations?.goals?.localization
            ?: goalTitleSource.getString(R.string.res_goal)
    }
}
