/*
 * Stops the markdown editor's parent from intercepting touches during a gesture, and forwards the
 * finished tap to the editor's click handler.
 */
package unnamed

import android.view.MotionEvent
import android.view.View
import com.zalnovik.learning.R
import com.zalnovik.learning.checkIns.settings.EditTopicDetailFragment

class EditTopicMarkdownTouchListener(val fragment: EditTopicDetailFragment) : View.OnTouchListener {

  override fun onTouch(v: View, event: MotionEvent): Boolean {
    if (v.id == R.id.markdownEditText) {
      // This is set on every event on the editor, so a scrolling parent cannot take over the
      // gesture partway through.
      v.parent.requestDisallowInterceptTouchEvent(true)
      if (event.action == MotionEvent.ACTION_UP) {
        v.parent.requestDisallowInterceptTouchEvent(false)
        fragment.binding!!.editor.performClick()
      }
    }
    // Returning false lets the touched view still process the event itself.
    return false
  }
}
