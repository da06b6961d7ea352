package unnamed

import android.text.Editable
import android.text.Spannable
import com.zalnovik.learning.markdowneditor.MarkdownEditText

// Moved here from DueDateViewUtils.kt (that file needs the due-date helpers that are not in the build yet).

fun MarkdownEditText.requireText(): Editable {
    // A null text becomes an empty Editable, so callers never receive null.
    return text ?: Editable.Factory.getInstance().newEditable("")
}

fun Editable.applySpan(span: Any, start: Int, end: Int) {
    val editable = this
    val len = editable.length
    val safeStart = start.coerceIn(0, len)
    val safeEnd = end.coerceIn(0, len)
    // Reversed or empty ranges are skipped. For example, start 5 and end 20 on a 10-character text
    // span 5 to 10.
    if (safeStart < safeEnd) {
        editable.setSpan(span, safeStart, safeEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}
