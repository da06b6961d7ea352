/*
 * On click, sets superscript in the fragment's rich text editor; a null binding throws at the
 * assertion.
 */
package unnamed

import android.view.View
import com.zalnovik.learning.goals.CreateUpdateGoalFragment

class GoalFragmentClickListener(
    private val fragment: CreateUpdateGoalFragment,
) : View.OnClickListener {
    override fun onClick(v: View) {
        val binding = fragment.binding!!
        binding.richTextEditor.setSuperscript()
    }
}
