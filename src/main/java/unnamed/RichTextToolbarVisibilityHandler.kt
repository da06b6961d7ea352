/*
 * Switches the goal screen's bottom areas on a Boolean. When they are shown, exactly one of the
 * rich-text button row and the bottom layout is visible, chosen by whether the editor has focus.
 * Otherwise the fragment hides the toolbar.
 */
package unnamed

import android.view.View
import com.zalnovik.learning.goals.CreateUpdateGoalFragment

class RichTextToolbarVisibilityHandler(val fragment: CreateUpdateGoalFragment) : (Boolean) -> Unit {
    override fun invoke(showToolBars: Boolean) {
        if (showToolBars) {
            val richTextEditorButtonLayoutRoot = fragment.binding.richTextToolbar.richTextEditorButtonLayoutRoot
            richTextEditorButtonLayoutRoot.visibility = if (fragment.binding.editor.hasFocus()) View.VISIBLE else View.GONE
            val layoutBottom = fragment.binding.layoutBottom
            layoutBottom.visibility = if (!fragment.binding.editor.hasFocus()) View.VISIBLE else View.GONE
        } else {
            fragment.hideRichTextToolbar()
        }
    }
}
