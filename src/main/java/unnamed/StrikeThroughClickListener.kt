/*
 * Applies strike-through formatting in the fragment's rich text editor on each click, which
 * requires a non-null binding.
 */
package unnamed

import android.view.View
import com.zalnovik.learning.goals.CreateUpdateGoalFragment

class StrikeThroughClickListener(private val fragment: CreateUpdateGoalFragment) : View.OnClickListener {
    override fun onClick(view: View?) {
        fragment.binding!!.richTextEditor.setStrikeThrough()
    }
}
