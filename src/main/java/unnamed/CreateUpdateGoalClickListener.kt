/*
 * On click, calls setNumbers on the goal fragment's rich text editor. A null binding throws
 * NullPointerException.
 */
package unnamed

import android.view.View
import com.zalnovik.learning.goals.CreateUpdateGoalFragment

class CreateUpdateGoalClickListener(
    @JvmField val fragment: CreateUpdateGoalFragment,
) : View.OnClickListener {

    override fun onClick(v: View) {
        fragment.binding!!.richTextEditor.setNumbers()
    }
}
