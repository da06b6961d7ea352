/*
 * On click, applies subscript formatting in the goal editor's rich text field; throws if the
 * binding is null.
 */
package unnamed

import android.view.View
import com.zalnovik.learning.goals.CreateUpdateGoalFragment

class SubscriptClickListener(val fragment: CreateUpdateGoalFragment) : View.OnClickListener {
    override fun onClick(view: View?) {
        fragment.binding!!.richTextEditor.setSubscript()
    }
}
