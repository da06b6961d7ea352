/*
 * Makes ClickableSpan links in a TextView respond to touch. A press selects the link's text, and a
 * release inside the line's text width fires the link's onClick. Every other touch goes to the
 * arrow-key movement handling.
 */
package unnamed

import android.text.Selection
import android.text.Spannable
import android.text.method.ArrowKeyMovementMethod
import android.text.style.ClickableSpan
import android.view.MotionEvent
import android.widget.TextView

@Suppress("unused")
class ClickableSpanMovementMethod : ArrowKeyMovementMethod() {
    @JvmField
    var cachedInstance: ClickableSpanMovementMethod? = null

    override fun onTouchEvent(widget: TextView, buffer: Spannable, event: MotionEvent): Boolean {
        val action = event.action
        if (action == MotionEvent.ACTION_DOWN ||
            action == MotionEvent.ACTION_UP
        ) {
            // Converts touch coordinates into layout space by taking away padding and adding
            // scroll. For example, x=50 with 10 left padding and scrollX 20 gives 60.
            var x = event.x.toInt()
            var y = event.y.toInt()
            x -= widget.totalPaddingLeft
            y -= widget.totalPaddingTop
            x += widget.scrollX
            y += widget.scrollY
            val layout = widget.layout
            val line = layout.getLineForVertical(y)
            val off = layout.getOffsetForHorizontal(line, x.toFloat())
            // These are the spans that cover the touched character offset; only the first one is
            // used.
            val links = buffer.getSpans(off, off, ClickableSpan::class.java)
            if (links.isNotEmpty()) {
                if (action == MotionEvent.ACTION_DOWN) {
                    Selection.setSelection(
                        buffer,
                        buffer.getSpanStart(links[0]),
                        buffer.getSpanEnd(links[0])
                    )
                } else if (x < layout.getLineMax(line)) {
                    // This runs only on ACTION_UP with x left of the line's right edge. A tap past
                    // the text would still map to the line's last offset.
                    links[0].onClick(widget)
                }
                // Touch down and touch up over a link are both consumed, so the base class never
                // moves the selection for them.
                return true
            }
        }
        return super.onTouchEvent(widget, buffer, event)
    }
}
