/*
 * A click runs the undo script in the comment editor and then unchecks the toolbar's undo toggle.
 */
package unnamed

import android.view.View

class UndoClickListener(
    private val editorOwner: CommentsFragment,
    private val undoToggle: CommentEditorBinding.FormattingToolbar
  ) : View.OnClickListener {
  override fun onClick(view: View) {
    val binding = editorOwner.binding!!
    binding.commentEditor.runScript("javascript:RE.undo();")
    undoToggle.undoButton.isChecked = false
  }
}
