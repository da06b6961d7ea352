/*
 * Focus callback for the topic editor. Gaining focus disables the main activity's drawer and, if
 * the instruction field holds focus, shows the style bar and launches EditorFocusTask. Losing
 * focus re-enables the drawer and hides the style bar.
 */
package unnamed

import com.zalnovik.learning.checkIns.settings.EditTopicDetailFragment
import com.zalnovik.learning.main.MainActivity
import kotlinx.coroutines.launch

class TopicEditorFocusObserver(
    val fragment: EditTopicDetailFragment,
) : (Boolean) -> Unit {
    override fun invoke(focused: Boolean) {
        // The drawer changes only when the host activity is a MainActivity; otherwise the as? cast
        // yields null and nothing happens.
        if (focused) (fragment.activity as? MainActivity)?.drawerEnabled = false
        else (fragment.activity as? MainActivity)?.drawerEnabled = true

        if (focused) {
            if (fragment.binding!!.textInputEditTextTopicInstruction.hasFocus()) {
                val styleBar = fragment.binding!!.styleBar
                styleBar.show()
                val text = fragment.binding!!.textInputEditTextTopicInstruction
                // Launching on the view lifecycle scope cancels the task when the fragment's view
                // is destroyed.
                fragment.viewLifecycleOwner.lifecycleScope.launch(block = EditorFocusTask(text, null))
            }
        } else {
            val styleBar = fragment.binding!!.styleBar
            styleBar.hide()
        }
    }
}
