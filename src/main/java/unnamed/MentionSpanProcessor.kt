package unnamed

import android.text.Spannable
import android.text.SpannableStringBuilder
import io.noties.markwon.MarkwonVisitor as MarkdownVisitor
import io.noties.markwon.MarkwonVisitor.NodeVisitor
import org.commonmark.node.Node as TreeNode
import java.util.regex.Pattern

class MentionSpanProcessor<N : TreeNode>(private val renderer: DateSpanConfig) : NodeVisitor<N> {
    override fun visit(visitor: MarkdownVisitor, node: N) {
        val item = node as UserInfoItem
        visitor.visitChildren(item)
        val context = visitor.builder()
        val text = context.spannableStringBuilder()

        // Matches "digits|@name", for example "42|@Ann Lee". Group 2, "@Ann Lee", replaces the
        // whole match.
        val pattern = Pattern.compile("""(\d+)\|(@[\w\s]+)""")
        val matcher = pattern.matcher(text)
        val modifiedText = SpannableStringBuilder(text)
        var offset = 0
        val edits = mutableListOf<Triple<Int, Int, Int>>()

        // Collect existing spans first
        val existingSpans = mutableListOf<Triple<Any, Int, Int>>()
        // Span positions are recorded before the edits and reapplied afterwards.
        for (span in text.getSpans(0, text.length, Any::class.java)) {
            val start = text.getSpanStart(span)
            val end = text.getSpanEnd(span)
            Triple(span, start, end).also { existingSpans.add(it) }
        }

        while (matcher.find()) {
            // offset moves positions found in the original text to where they sit after earlier
            // replacements. For example, "42|@Ann" becoming "@Ann" adds -3.
            val start = matcher.start() + offset
            val end = matcher.end() + offset
            val displayText = matcher.group(2)
            edits.add(Triple(matcher.start(), matcher.end(), displayText?.length ?: 0))

            // Remove the original text and insert the new text
            modifiedText.delete(start, end)
            modifiedText.insert(start, displayText)

            // Apply MentionSpan to the modified text
            val span = MentionSpan()
            span.value = matcher.group(0).orEmpty()
            if (displayText != null) {
                modifiedText.setSpan(span, start, start + displayText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }

            // Update offset to account for the removed characters
            offset += (displayText?.length ?: 0) - (end - start)
        }

        // Restore existing spans
        for ((span, start, end) in existingSpans) {
            // Old positions are moved to where they sit after the replacements, then kept in range.
            val safeStart = mapPosition(start, edits).coerceAtMost(modifiedText.length)
            val safeEnd = mapPosition(end, edits).coerceAtMost(modifiedText.length)
            modifiedText.setSpan(span, safeStart, safeEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        // Clear current spannable content
        context.clear()

        // Append modified text with appended spans
        context.append(modifiedText)
    }

    private fun mapPosition(pos: Int, edits: List<Triple<Int, Int, Int>>): Int {
        var shift = 0
        for ((s, e, len) in edits) {
            if (pos <= s) break
            if (pos < e) return s + shift + minOf(pos - s, len)
            shift += len - (e - s)
        }
        return pos + shift
    }
}
