/*
 * On click, focuses the fragment's rich text editor and runs its focus script; binding must be
 * non-null here.
 */
package unnamed

import android.view.View
import com.zalnovik.learning.goals.CreateUpdateGoalFragment

class RichTextFocusListener(val fragment: CreateUpdateGoalFragment) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        fragment.binding!!.richTextEditor.apply {
            this.requestFocus()
            runScript("javascript:RE.focus();")
        }
    }
}
