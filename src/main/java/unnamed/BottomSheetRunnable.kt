/*
 * Runs one of two deferred actions chosen by the type code. Type 0 focuses the markdown editor and
 * then calls KeyboardHider.hide if the fragment has an activity. Other codes call onDismiss on
 * every listener in the queue's set.
 */
package unnamed

import com.zalnovik.learning.checkIns.personalNote.MarkdownBottomSheetFragment

class BottomSheetRunnable(private val arg0: Any, private val type: Int) : Runnable  {
  override fun run() {
    when (type) {
      0 -> {
        val args = arg0 as MarkdownBottomSheetFragment
        args.binding.editor.requestFocus()
        val activity = args.activity
        if (activity != null) {
            KeyboardHider.hide(activity, args.binding.editor)
        }
      }
      else -> {
        val args = arg0 as ToastQueue
        args.set.iterator().forEach { listener ->
            listener.onDismiss()
        }
      }
    }
  }
}
