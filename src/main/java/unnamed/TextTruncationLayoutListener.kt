/*
 * Shortens a text view's content after its first layout, adding an ellipsis and clickable links.
 * It picks a case from the laid-out line count and from whether the unwrapped text contains HTML
 * tags. Each case cuts the displayed text at a line end and adds the ellipsis through join unless
 * it is already present. It then strips and parses the HTML and sets the spannable result of
 * SummaryTextHelper.highlightSearchTerm.
 */
package unnamed

import android.text.Html
import android.text.method.LinkMovementMethod
import android.view.ViewTreeObserver
import android.widget.TextView

class TextTruncationLayoutListener(
    val textView: TextView,
    val text: String,
    val ellipsis: String,
    val lineLimit: Int,
    val highlight: String,
    val onLinkClick: (String) -> Unit,
    val fullText: String,
    val measureView: TextView
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        // Removed first so that the setText calls below, which cause new layout passes, do not run
        // this again.
        textView.viewTreeObserver.removeOnGlobalLayoutListener(this)
        val strippedText = TextFormatUtils.unwrapSingleParagraph(text)
        if (textView.lineCount >= 3) {
            val index = textView.layout?.getLineEnd(2) ?: 0
            // Here lineCount is at least 3, so l is always the ellipsis length plus 3; with a
            // three-character ellipsis and the third line ending at offset 120, the cut falls at
            // 114.
            val l = if (textView.lineCount < 3) 0 else ellipsis.length + 3
            val substring =
                textView.text.subSequence(0, index - l).toString().ifBlankUse(LinkSpanFactory(highlight))
            textView.text =
                if (substring != null && !substring.contains(ellipsis)) substring.join(
                    " ",
                    ellipsis
                ) else substring
            // Lets link spans in the final text respond to taps.
            textView.movementMethod = LinkMovementMethod.getInstance()

            // Flag 0 parses in legacy mode, turning remaining markup and entities into styled
            // text.
            val unescapedHtml =
                Html.fromHtml(TextFormatUtils.stripHtml(textView.text.toString()), 0)

            textView.setText(
                SummaryTextHelper.highlightSearchTerm(
                    unescapedHtml,
                    strippedText,
                    ellipsis,
                    lineLimit,
                    highlight,
                    onLinkClick
                ), TextView.BufferType.SPANNABLE
            )
        } else if (strippedText != null && strippedText.isNotBlank() && strippedText?.contains(Regex("<(\"[^\"]+\"|'[^']+'|[^'\">])+>")) == true) {
            // Reached with fewer than three lines when the text holds a tag such as <b> or <a
            // href="x">; the line end is null while there is no layout, which leaves forwardIndex
            // null too.
            val lineIndex: Int? = textView.layout?.getLineEnd(textView.lineCount - 1)
            val forwardIndex: String? =
                lineIndex?.let {
                    textView.text.subSequence(0, it).toString().ifBlankUse(LinkSpanFactory(highlight))
                }
            val textWithElipses: String? =
                forwardIndex.ifBlankUse(EllipsisFactory())
            textView.text =
                if (textWithElipses != null && !textWithElipses.contains(ellipsis))
                    textWithElipses.join(" ", ellipsis) else textWithElipses
            textView.movementMethod = LinkMovementMethod.getInstance()
            val unescapedHtml =
                Html.fromHtml(TextFormatUtils.stripHtml(textView.text.toString()), 0)

            textView.setText(
                SummaryTextHelper.highlightSearchTerm(
                    unescapedHtml,
                    strippedText,
                    ellipsis,
                    lineLimit,
                    highlight,
                    onLinkClick
                ), TextView.BufferType.SPANNABLE
            )
        } else {
            textView.text = strippedText
            // Runs only when the plain text exceeds three lines or differs from fullText;
            // otherwise the unwrapped text stays as it is.
            if (textView.lineCount > 3 || fullText != strippedText) {
                textView.text = fullText
                // Cuts at the end of the line given by measureView's line count and, unlike the
                // first case, reserves no room for the ellipsis.
                val index = textView.layout?.getLineEnd(measureView.lineCount - 1) ?: 0
                val substring = textView.text.subSequence(0, index).toString().ifBlankUse(LinkSpanFactory(highlight))
                textView.text  =
                    if (substring != null && !substring.contains(ellipsis)) substring.join(
                        " ",
                        ellipsis
                    ) else substring
                textView.movementMethod = LinkMovementMethod.getInstance()

                val unescapedHtml =
                    Html.fromHtml(TextFormatUtils.stripHtml(textView.text.toString()), 0)

                textView.setText(
                    SummaryTextHelper.highlightSearchTerm(
                        unescapedHtml,
                        strippedText,
                        ellipsis,
                        lineLimit,
                        highlight,
                        onLinkClick
                    ), TextView.BufferType.SPANNABLE
                )
            }
        }
    }
}
