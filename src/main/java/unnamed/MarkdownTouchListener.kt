package unnamed

import android.view.MotionEvent
import android.view.View
import com.zalnovik.learning.R
import com.zalnovik.learning.checkIns.personalNote.MarkdownBottomSheetFragment

/*Lets the Markdown Editor Text Box scroll by disallowing parent intercepts for its touch events. When the finger is lifted,
parent intercepts are allowed again and a click is performed on the text box.*/
class MarkdownTouchListener(private val fragment: MarkdownBottomSheetFragment) : View.OnTouchListener {

    override fun onTouch(view: View, event: MotionEvent): Boolean {
        if (view.id == R.id.markdownEditText) {
            view.parent.requestDisallowInterceptTouchEvent(true)
            if (event.action == MotionEvent.ACTION_UP) {
                view.parent.requestDisallowInterceptTouchEvent(false)
                view.performClick()
            }
        }
        // Returning false leaves the event unconsumed, so the text box still gets every touch for
        // scrolling and cursor placement.
        return false
    }
}
