package unnamed

import android.os.Bundle
import androidx.navigation.NavDirections
import com.zalnovik.learning.R
import com.zalnovik.learning.models.goals.GoalMoreFilterSelectedBean

/** The actions of my goals list, as the goals graph (nav_goals) names them. */
object GoalListFragmentDirections {
    private class Action(override val actionId: Int, override val arguments: Bundle) : NavDirections

    /** The progress dashboard of the list's goals (those of the list's filter). */
    fun actionGoalsListDashboard(screenName: GoalListViewModel.ScreenName, moreFilterBean: GoalMoreFilterSelectedBean? = null): NavDirections =
        Action(R.id.actionGoalsListDashboard, Bundle().apply {
            putString("screenName", screenName.name)
            putParcelable("moreFilterBean", moreFilterBean)
        })

    /** The filter sheet of the list (dates, hide completed, show cancelled) over the list's filter now. */
    fun actionFragmentMoreFilterGoal(screenName: GoalListViewModel.ScreenName, moreFilterBean: GoalMoreFilterSelectedBean?): NavDirections =
        Action(R.id.actionFragmentMoreFilterGoal, Bundle().apply {
            putString("screenName", screenName.name)
            putParcelable("moreFilterBean", moreFilterBean)
        })

    /** A goal's tasks and targets. */
    fun actionToTaskTargetList(goalId: Int): NavDirections =
        Action(R.id.actionToTaskTargetList, Bundle().apply { putInt("goalId", goalId) })
}
