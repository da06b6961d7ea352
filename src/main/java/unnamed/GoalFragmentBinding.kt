/*
 * Holds the views of the align-goal screen, found by id when inflate passes the inflated root to
 * the private constructor. The screen has a label with an edit button, a goal list with its empty
 * view and message, two progress indicators and a create button, set between two guidelines. Every
 * property is non-null, so a layout that lacks one of these ids throws while the binding is built.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.Guideline
import androidx.core.widget.ContentLoadingProgressBar
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.zalnovik.learning.R

/** Binding of fragment_align_goal.xml (AlignGoalFragment): whose goals, Change, the goals, Align. */
class GoalFragmentBinding private constructor(private val rootView: View) : ViewBinding {
    val guidelineLeft: Guideline = rootView.findViewById(R.id.guidelineLeft)
    val guidelineRight: Guideline = rootView.findViewById(R.id.guidelineRight)
    val labelView: TextView = rootView.findViewById(R.id.labelView)
    val buttonEdit: Button = rootView.findViewById(R.id.buttonEdit)
    val recyclerView: RecyclerView = rootView.findViewById(R.id.recyclerView)
    val emptyView: View = rootView.findViewById(R.id.emptyView)
    val noRecordText: TextView = rootView.findViewById(R.id.noRecordText)
    /**
     * Unlike the plain ProgressBar below, ContentLoadingProgressBar delays its show and hide calls
     * so that short loads don't flash it on screen.
     */
    val loadingGoalList: ContentLoadingProgressBar = rootView.findViewById(R.id.loadingGoalList)
    val loadingBottomGoalList: ProgressBar = rootView.findViewById(R.id.loadingBottomGoalList)
    val buttonCreate: Button = rootView.findViewById(R.id.buttonCreate)

    override fun getRoot(): View = rootView

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): GoalFragmentBinding =
            GoalFragmentBinding(inflater.inflate(R.layout.fragment_align_goal, parent, attachToParent))
    }
}
