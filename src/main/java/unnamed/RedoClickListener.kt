package unnamed

import android.view.View

/** The comment composer's redo (CommentsFragment's formatting toolbar). Written from its caller, as UndoClickListener. */
class RedoClickListener(
    private val editorOwner: CommentsFragment,
    private val redoToggle: CommentEditorBinding.FormattingToolbar
) : View.OnClickListener {
    override fun onClick(view: View) {
        editorOwner.binding!!.commentEditor.runScript("javascript:RE.redo();")
        redoToggle.redoButton.isChecked = false
    }
}
