package unnamed

import android.graphics.Typeface
import android.text.style.StyleSpan

/** A mentioned user in the editor's text; [value] is "userId|@name", what the markdown keeps. */
class MentionSpan : StyleSpan(Typeface.BOLD) {
    var value: String = ""
}
