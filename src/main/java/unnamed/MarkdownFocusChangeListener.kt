package unnamed

import android.view.View
import com.zalnovik.learning.markdowneditor.MarkdownEditText
import com.zalnovik.learning.markdowneditor.MarkdownStylesBar

/** Shows an editor's styles bar while the editor has the focus (TopicCommentFragment's note cards). */
class MarkdownFocusChangeListener(
    private val editText: MarkdownEditText,
    private val stylesBar: MarkdownStylesBar,
    private val fragment: TopicCommentFragment,
) : View.OnFocusChangeListener {
    override fun onFocusChange(view: View, hasFocus: Boolean) {
        if (hasFocus && editText.isEnabled) {
            fragment.binding?.placeHolderStyleBarView?.show()
            stylesBar.show()
        } else {
            stylesBar.hide()
        }
    }
}
