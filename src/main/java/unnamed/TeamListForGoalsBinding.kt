/*
 * Looks up each view of a team member row once, when the binding is built, and exposes it as a
 * typed property for the adapter to fill. The constructor is private, so inflate is the only way
 * to get an instance, and the root is always an inflated team_list_for_goals view.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.google.android.material.button.MaterialButton
import com.google.android.material.progressindicator.LinearProgressIndicator
import com.zalnovik.learning.R

/** Binding of team_list_for_goals.xml: a team member with the progress and weight of the member's goals (TeamGoalMemberAdapter). */
class TeamListForGoalsBinding private constructor(private val rootView: View) : ViewBinding {
    val userProfile: ImageView = rootView.findViewById(R.id.userProfile)
    val name: TextView = rootView.findViewById(R.id.name)
    val title: TextView = rootView.findViewById(R.id.title)
    val userGoalProgress: LinearProgressIndicator = rootView.findViewById(R.id.userGoalProgress)
    val completePercent: TextView = rootView.findViewById(R.id.completePercent)
    val totalWeight: TextView = rootView.findViewById(R.id.totalWeight)
    val goalButton: MaterialButton = rootView.findViewById(R.id.goalButton)
    val goalBackground: View = rootView.findViewById(R.id.goalBackground)
    val noGoalMsg: TextView = rootView.findViewById(R.id.noGoalMsg)

    override fun getRoot(): View = rootView

    companion object {
        /**
         * With attachToParent true, LayoutInflater.inflate returns the parent rather than the row,
         * so every lookup would search the parent; RecyclerView rows pass false.
         */
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): TeamListForGoalsBinding =
            TeamListForGoalsBinding(inflater.inflate(R.layout.team_list_for_goals, parent, attachToParent))
    }
}
