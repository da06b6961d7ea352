/*
 * Edits rich text as Android spans and exchanges it as HTML. Formatting calls toggle spans over
 * the selection and keep the set of on-formats the format listener is shown; each user edit is
 * recorded as an HTML snapshot in a linear undo history and reported as HTML to the text listener.
 * setHtml and undo/redo set text under the settingHtml flag so the watcher neither records nor
 * reports their changes.
 */
package com.zalnovik.learning.ui

import android.content.Context
import android.graphics.Typeface
import android.text.Editable
import android.text.Layout
import android.text.Spannable
import android.text.TextWatcher
import android.text.style.AlignmentSpan
import android.text.style.BulletSpan
import android.text.style.QuoteSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.text.style.SubscriptSpan
import android.text.style.SuperscriptSpan
import android.text.style.UnderlineSpan
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.text.HtmlCompat

/**
 * The comment composer's rich text editor (the goals' comments tab, CommentsFragment), written from its callers: it
 * holds the comment as HTML ([setHtml], [html]), tells [OnTextChangeListener] the HTML as the user types and
 * [FormatChangeListener] the formats at the cursor, and applies the formatting toolbar's formats to the selection.
 * Its callers also send it the editor's scripts by name (`javascript:RE.focus();`, `RE.blurFocus`, `RE.removeFormat`,
 * `RE.undo`, `RE.redo`), which [runScript] carries out.
 */
class RichTextEditor @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatEditText(context, attrs) {

    enum class Format { BOLD, ITALIC, UNDERLINE, STRIKETHROUGH, SUBSCRIPT, SUPERSCRIPT, ORDEREDLIST, UNORDEREDLIST, JUSTIFYLEFT, JUSTIFYRIGHT }

    fun interface OnTextChangeListener {
        fun onTextChange(text: String)
    }

    fun interface FormatChangeListener {
        fun onFormatsChanged(formatSet: java.util.ArrayList<Format>)
    }

    private var textChangeListener: OnTextChangeListener? = null
    private var formatChangeListener: FormatChangeListener? = null
    private var settingHtml = false
    /**
     * HTML snapshots; historyIndex is the one shown, -1 before the first.
     */
    private val history = ArrayList<CharSequence>()
    private var historyIndex = -1

    init {
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                if (settingHtml) return
                record()
                textChangeListener?.onTextChange(html)
            }
        })
    }

    /** The text as HTML: the formats as tags, lines ending in `<br>`; empty for an empty editor. */
    val html: String
        get() {
            // A null or empty text gives "" rather than an empty paragraph.
            val text = text ?: return ""
            if (text.isEmpty()) return ""
            // Paragraph tags are dropped and each paragraph end becomes <br>: a bold a and a line
            // b, which toHtml gives as <p dir="ltr"><b>a</b></p> and <p dir="ltr">b</p>, come out
            // as <b>a</b><br>b<br>.
            return HtmlCompat.toHtml(text, HtmlCompat.TO_HTML_PARAGRAPH_LINES_CONSECUTIVE)
                .replace(Regex("<p dir=\"?\\w+\"?>"), "")
                .replace(Regex("</p>\\s*"), "<br>")
                .trim()
        }

    /** Shows [html] without telling the text listener (the caller keeps its own copy). */
    fun setHtml(html: String) {
        settingHtml = true
        // trimEnd drops the line breaks the trailing <br> turns into, so a round trip through html
        // does not add empty lines.
        setText(HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_COMPACT).trimEnd())
        setSelection(length())
        settingHtml = false
        record()
    }

    fun setOnTextChangeListener(listener: OnTextChangeListener) {
        textChangeListener = listener
    }

    fun setOnDecorationChangeListener(listener: FormatChangeListener) {
        formatChangeListener = listener
    }

    fun setEditorDirection() {
        textDirection = View.TEXT_DIRECTION_LOCALE
    }

    fun setEditorFontSize(size: Int) {
        textSize = size.toFloat()
    }

    fun setEditorFontColor(color: Int) {
        setTextColor(color)
    }

    /** Carries out an editor script by its name (`javascript:RE.name();`). */
    fun runScript(script: String) {
        // Takes the word after the first "RE.": javascript:RE.undo(); gives undo; no match or an
        // unknown name does nothing.
        when (Regex("RE\\.(\\w+)").find(script)?.groupValues?.get(1)) {
            "focus" -> requestFocus()
            "blurFocus" -> clearFocus()
            "removeFormat" -> removeFormat()
            "undo" -> moveInHistory(-1)
            "redo" -> moveInHistory(1)
        }
    }

    fun executeJavascript(script: String) = runScript(script)

    /** Runs a script the editor was handed to apply later (EditorTextRunnable). */
    fun applyText(script: String) = runScript(script)

    fun setBold() = toggle(Format.BOLD) { StyleSpan(Typeface.BOLD) }
    fun setItalic() = toggle(Format.ITALIC) { StyleSpan(Typeface.ITALIC) }
    fun setUnderline() = toggle(Format.UNDERLINE) { UnderlineSpan() }
    fun setStrikeThrough() = toggle(Format.STRIKETHROUGH) { StrikethroughSpan() }
    fun setSubscript() = toggle(Format.SUBSCRIPT) { SubscriptSpan() }
    fun setSuperscript() = toggle(Format.SUPERSCRIPT) { SuperscriptSpan() }
    fun setNumbers() = toggle(Format.ORDEREDLIST) { BulletSpan() }
    fun setBullets() = toggle(Format.UNORDEREDLIST) { BulletSpan() }
    fun setAlignLeft() = toggle(Format.JUSTIFYLEFT) { AlignmentSpan.Standard(Layout.Alignment.ALIGN_NORMAL) }
    fun setAlignRight() = toggle(Format.JUSTIFYRIGHT) { AlignmentSpan.Standard(Layout.Alignment.ALIGN_OPPOSITE) }
    fun setBlockquote() = applySpan { QuoteSpan() }
    /**
     * Level 1 gives 1.8 times the size, each level 0.2 less, level 5 normal size.
     */
    fun setHeading(level: Int) = applySpan { RelativeSizeSpan(2f - level * 0.2f) }

    /**
     * Clears these span kinds from the whole text whatever the selection; the text listener is not
     * told.
     */
    private fun removeFormat() {
        val text = text ?: return
        text.getSpans(0, text.length, Any::class.java)
            .filter { it is StyleSpan || it is UnderlineSpan || it is StrikethroughSpan || it is SubscriptSpan || it is SuperscriptSpan || it is BulletSpan || it is AlignmentSpan || it is QuoteSpan || it is RelativeSizeSpan }
            .forEach { text.removeSpan(it) }
        formats.clear()
        formatChangeListener?.onFormatsChanged(ArrayList())
    }

    private fun applySpan(span: () -> Any) {
        val text = text ?: return
        // Selection offsets are -1 without a cursor, hence the clamp to 0; inclusive-inclusive
        // lets text typed at either edge, or at a bare cursor, take the format.
        text.setSpan(span(), selectionStart.coerceAtLeast(0), selectionEnd.coerceAtLeast(0), Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        textChangeListener?.onTextChange(html)
    }

    /**
     * Formats toggled on, in order; kept per editor, not read from the spans at the cursor.
     */
    private val formats = LinkedHashSet<Format>()

    /** Takes the format off the selection; the text before and after it keeps the format (at a cursor, the format ends there). */
    private fun clearSpan(span: () -> Any) {
        val text = text ?: return
        val kind = span()
        val start = selectionStart.coerceAtLeast(0)
        val end = selectionEnd.coerceAtLeast(0)
        // Spans of the same class over the selection; the filter keeps only a matching style or
        // alignment, so clearing italic leaves bold.
        text.getSpans(start, end, kind.javaClass)
            .filter { (it as? StyleSpan)?.style == (kind as? StyleSpan)?.style && (it as? AlignmentSpan)?.alignment == (kind as? AlignmentSpan)?.alignment }
            .forEach {
                val spanStart = text.getSpanStart(it)
                val spanEnd = text.getSpanEnd(it)
                // For bold over 0..10 with 3..6 selected, the span is removed and bold is set
                // again on 0..3 and 6..10, whose flags keep the cleared range from growing back.
                text.removeSpan(it)
                if (spanStart < start) text.setSpan(span(), spanStart, start, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                if (spanEnd > end) text.setSpan(span(), end, spanEnd, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
            }
        textChangeListener?.onTextChange(html)
    }

    private fun toggle(format: Format, span: () -> Any) {
        // remove returns true when the format was on, so one call both tests and turns it off; the
        // listener gets a copy of the set.
        if (!formats.remove(format)) {
            formats.add(format)
            applySpan(span)
        } else {
            clearSpan(span)
        }
        formatChangeListener?.onFormatsChanged(ArrayList(formats))
    }

    private fun record() {
        val current = text?.let { HtmlCompat.toHtml(it, HtmlCompat.TO_HTML_PARAGRAPH_LINES_CONSECUTIVE) } ?: ""
        // A snapshot equal to the current entry is skipped, so a change that leaves the HTML the
        // same adds no undo step.
        if (historyIndex >= 0 && history[historyIndex].toString() == current) return
        // Redo entries past the index are dropped first: with [A, B, C] at index 0, a new D leaves
        // [A, D] at index 1.
        while (history.size > historyIndex + 1) history.removeAt(history.size - 1)
        history.add(current)
        historyIndex = history.size - 1
    }

    private fun moveInHistory(step: Int) {
        val index = historyIndex + step
        // Undo at the first entry or redo at the last does nothing.
        if (index !in history.indices) return
        historyIndex = index
        settingHtml = true
        setText(HtmlCompat.fromHtml(history[index].toString(), HtmlCompat.FROM_HTML_MODE_COMPACT).trimEnd())
        setSelection(length())
        settingHtml = false
        // The listener is told once, after the flag is cleared, with the restored HTML.
        textChangeListener?.onTextChange(html)
    }
}
