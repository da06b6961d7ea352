package unnamed

import com.zalnovik.learning.ui.RichTextEditor

/** The comment composer's text: kept as the comment to send, and the hint and send button follow it. */
class CommentTextChangeListener(private val fragment: CommentsFragment) : RichTextEditor.OnTextChangeListener {
    override fun onTextChange(text: String) {
        fragment.commentText = text
        fragment.updateSendState()
    }
}
