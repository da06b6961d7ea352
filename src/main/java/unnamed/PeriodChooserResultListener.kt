/*
 * Handles the period chooser's fragment result by writing the chosen period into the editor
 * registered for this listener's request key. It reads a GenericChooserBean from the bundle, takes
 * the entry at its selected position, then either replaces the mention on the line of the saved
 * span, when that span already carries a user, or inserts a new mention after the span's line and
 * marks the span.
 */
package unnamed

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.FragmentResultListener
import com.zalnovik.learning.markdowneditor.MarkdownEditText
import com.zalnovik.learning.models.goals.GenericChooserBean

class PeriodChooserResultListener(
    val host: TopicCommentFragment,
    val requestKey: String
) : FragmentResultListener {
    override fun onFragmentResult(requestKey: String, b: Bundle) {
        // Results without this key are ignored.
        if (b.containsKey("periodSelectedItem")) {
            // From API 33 the typed getParcelable overload is used; older versions cast and yield
            // null on a type mismatch.
            val selectedItem = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                b.getParcelable("periodSelectedItem", GenericChooserBean::class.java)
            } else {
                b.getParcelable<Parcelable>("periodSelectedItem") as? GenericChooserBean
            }

            val mEditText = host.editorFor(this.requestKey)
            val span = host.stateSaver

            // A missing selectedPos picks entry 0; a missing bean or entry leaves an empty title
            // and value 0.
            val item = selectedItem?.list?.get(selectedItem.selectedPos ?: 0)
            val title = item?.title ?: ""
            val timeValue = item?.sortOrderId?.toInt() ?: 0

            mEditText.clearStyleButtons()

            if (span != null && span.hasUser) {
                val end = mEditText.editableText!!.getSpanEnd(span)
                val start = mEditText.editableText!!.getSpanStart(span)

                span.userId = timeValue.toLong()
                span.hasUser = true
                var lineEnd = mEditText.editableText!!.length

                // Finds the end of the span's line: with length 10 and span end 3, scanning starts
                // at 4 and stops at the first newline, say at 6; if the span ends at or past the
                // last character, the whole text length is used.
                if (end < lineEnd - 1) {
                    lineEnd = end + 1
                    while (lineEnd < mEditText.editableText!!.length) {
                        if (mEditText.editableText!![lineEnd] == '\n') {
                            break
                        }
                        lineEnd++
                    }
                }

                val mentionSpans = mEditText.text?.getSpans(start, lineEnd, MentionSpan::class.java)
                val mentionSpan = mentionSpans?.firstOrNull()

                if (mentionSpan != null) {
                    val paragraphStart = mEditText.editableText!!.getSpanStart(mentionSpan)
                    val paragraphEnd = mEditText.editableText!!.getSpanEnd(mentionSpan)
                    mEditText.editableText!!.removeSpan(mentionSpan)
                    // The old mention's text is deleted and the new mention is inserted at the
                    // same start, so it takes the old one's place.
                    mEditText.editableText!!.delete(paragraphStart, paragraphEnd)
                    mEditText.insertMention(timeValue, title, paragraphStart)
                }
            } else {
                val end = mEditText.editableText!!.getSpanEnd(span)
                val lineList = mEditText.lineRanges(mEditText.editableText!!)
                // Locates the line whose range contains the span end.
                val lineEndIndex = lineList.indexOfFirst { end <= it.second && it.first <= end }
                if (lineEndIndex != -1) {
                    // Inserts at the end of the following line; on the last line this position is
                    // null and is passed as such.
                    val insertPosition = mEditText.lineRanges(mEditText.editableText!!)
                        .getOrNull(lineEndIndex + 1)?.second
                    mEditText.insertMention(timeValue, title, insertPosition)
                    span?.apply {
                        userId = timeValue.toLong()
                        hasUser = true
                    }
                }
            }
        }
    }

}
