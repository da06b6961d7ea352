package unnamed

import android.view.View
import com.zalnovik.learning.goals.CreateUpdateGoalFragment

/**
 * Left-aligns the text in the goal form's rich editor when tapped.
 */
class GoalAlignLeftClickListener(
    private val fragment: CreateUpdateGoalFragment,
) : View.OnClickListener {
    override fun onClick(v: View) {
        // Requires the binding to be set, because a null binding throws here.
        fragment.binding!!.richTextEditor.setAlignLeft()
    }
}
