package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.Guideline
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.google.android.material.button.MaterialButton
import com.google.android.material.progressindicator.LinearProgressIndicator
import com.zalnovik.learning.R

/**
 * Binding of fragment_goal_list.xml (a list of goals: my goals, a team member's goals). Its variables set the
 * views as the page's data binding did: the sort shown, the list or the empty state with its title and message.
 */
class FragmentGoalListBinding private constructor(private val rootView: View) : ViewBinding {
    val guidelineLeft: Guideline = rootView.findViewById(R.id.guidelineLeft)
    val guidelineRight: Guideline = rootView.findViewById(R.id.guidelineRight)
    val guidelineLeft2: Guideline = rootView.findViewById(R.id.guidelineLeft2)
    val guidelineRight2: Guideline = rootView.findViewById(R.id.guidelineRight2)
    /** The overall progress of the listed goals. */
    val goalProgress: LinearProgressIndicator = rootView.findViewById(R.id.goalProgress)
    /** The bar of goalProgress takes the theme colour through this name as well. */
    val progressIndicator: LinearProgressIndicator = goalProgress
    val loadingGoalList: ProgressBar = rootView.findViewById(R.id.loadingGoalList)
    val loadingBottomGoalList: ProgressBar = rootView.findViewById(R.id.loadingBottomGoalList)
    val goalList: RecyclerView = rootView.findViewById(R.id.goalList)
    val dashboardButton: MaterialButton = rootView.findViewById(R.id.dashboardButton)
    val moreFilterButton: MaterialButton = rootView.findViewById(R.id.moreFilterButton)
    val sortText: TextView = rootView.findViewById(R.id.sortText)
    private val emptyView: View = rootView.findViewById(R.id.emptyView)
    private val noGoalTitleText: TextView = rootView.findViewById(R.id.noGoalTitle)
    private val noGoalMessageText: TextView = rootView.findViewById(R.id.noGoalMessage)

    var currentSort: String? = null
        set(value) { field = value; sortText.text = value }
    var noGoalTitle: String? = null
        set(value) { field = value; noGoalTitleText.text = value }
    var noGoalMessage: String? = null
        set(value) { field = value; noGoalMessageText.text = value }
    var showList: Boolean = true
        set(value) {
            field = value
            goalList.setVisible(value)
            emptyView.setVisible(!value)
        }

    override fun getRoot(): View = rootView

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentGoalListBinding =
            FragmentGoalListBinding(inflater.inflate(R.layout.fragment_goal_list, parent, attachToParent))
    }
}
