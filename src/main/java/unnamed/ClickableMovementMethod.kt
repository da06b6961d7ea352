package unnamed

import android.text.Selection
import android.text.Spannable
import android.text.method.ArrowKeyMovementMethod
import android.text.style.ClickableSpan
import android.view.MotionEvent
import android.widget.TextView

/**
 * Editor movement: the cursor moves as in any EditText, and a tap on a clickable span (task
 * check box, date and user icons, links) runs that span.
 */
class ClickableMovementMethod : ArrowKeyMovementMethod() {

    var instance: ClickableMovementMethod? = null

    override fun onTouchEvent(widget: TextView, buffer: Spannable, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP) {
            val layout = widget.layout
            if (layout != null) {
                val x = event.x.toInt() - widget.totalPaddingLeft + widget.scrollX
                val y = event.y.toInt() - widget.totalPaddingTop + widget.scrollY
                val line = layout.getLineForVertical(y)
                val offset = layout.getOffsetForHorizontal(line, x.toFloat())
                val span = buffer.getSpans(offset, offset, ClickableSpan::class.java).firstOrNull()
                if (span != null) {
                    span.onClick(widget)
                    Selection.setSelection(buffer, buffer.getSpanEnd(span))
                    return true
                }
            }
        }
        return super.onTouchEvent(widget, buffer, event)
    }
}
