package unnamed

import android.view.View

class UndoClickListener(
    private val editorOwner: CommentsFragment,
    private val undoToggle: RichTextEditorBinding
  ) : View.OnClickListener {
  /**
   * Runs the editor's undo script, then unchecks the undo toggle.
   */
  override fun onClick(view: View) {
    val binding = editorOwner.binding!!
    binding.webView.evaluateJavascript("javascript:RE.undo();")
    undoToggle.undoButton.isChecked = false
  }
}
