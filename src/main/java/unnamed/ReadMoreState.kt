package unnamed

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult

/**
 * What ReadMoreAnnotated shows (written from its caller): the text cut to [maxLines] with room left on the last
 * line for the overflow suffix and the read-more label, measured from their own layouts. collapsedText stays empty
 * while the whole text fits, so the whole text shows with no label.
 */
class ReadMoreState(private val originalText: AnnotatedString, private val maxLines: Int) {

    var collapsedText by mutableStateOf(AnnotatedString(""))
        private set

    private var textLayout: TextLayoutResult? = null
    private var overflowWidth = 0
    private var readMoreWidth = 0

    fun onTextLayout(result: TextLayoutResult) {
        // The layout of the collapsed text (with its label) is not measured again.
        if (collapsedText.text.isNotEmpty()) return
        textLayout = result
        update()
    }

    fun onOverflowTextLayout(result: TextLayoutResult) {
        overflowWidth = result.size.width
        update()
    }

    fun onReadMoreTextLayout(result: TextLayoutResult) {
        readMoreWidth = result.size.width
        update()
    }

    private fun update() {
        val layout = textLayout ?: return
        if (!layout.hasVisualOverflow || layout.lineCount < maxLines) return
        val lastLine = maxLines - 1
        // The last visible line ends where the suffix and the label still fit before its right edge.
        val room = layout.size.width - overflowWidth - readMoreWidth
        var end = layout.getLineEnd(lastLine, visibleEnd = true)
        val start = layout.getLineStart(lastLine)
        while (end > start && layout.getHorizontalPosition(end, true) > room) end--
        // A text that fits whole keeps no collapsed form.
        if (end >= originalText.length) return
        collapsedText = originalText.subSequence(0, end)
    }
}

/** A text laid out only to be measured: drawn fully transparent, and nothing for accessibility to read. */
val InvisibleModifier: Modifier = Modifier.alpha(0f).clearAndSetSemantics { }
