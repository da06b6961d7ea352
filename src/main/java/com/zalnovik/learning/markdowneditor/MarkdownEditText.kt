/*
 * Keeps an editable text whose formatting lives in spans (bold, italic, strikethrough, underline,
 * bullet and numbered items, task items with a row of calendar and user icons, mentions and links)
 * and turns that text back into a markdown string after each change. setupMarkwon must run first:
 * it builds the renderer whose theme every list, task and link span needs, and buildSpanned uses
 * that renderer to turn stored markdown into spans. Typing reaches onTextChanged, which extends or
 * trims styles, continues or ends lists, renumbers numbered items, removes whole mentions and then
 * hands the result of md to the change listener. The attached styles bar and activeStyles are kept
 * in step in both directions: toggleStyle applies what the user selects, and setStyleBarSelection
 * checks buttons from the spans at the cursor. Several flags (textChangedFromInput, isPasted,
 * pastedAsPlainText, isStyleInsertAllowed, styleManuallyTriggered) carry state from one callback
 * to the next.
 */
package com.zalnovik.learning.markdowneditor

import android.annotation.SuppressLint
import android.content.Context
import android.content.DialogInterface
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ClickableSpan
import android.text.style.StrikethroughSpan
import android.text.style.UnderlineSpan
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.view.inputmethod.InputConnectionWrapper
import android.widget.Button
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.graphics.createBitmap
import androidx.core.graphics.drawable.toDrawable
import com.zalnovik.learning.LearningApp
import com.zalnovik.learning.R
import com.zalnovik.learning.models.User
import com.zalnovik.learning.models.getThemeColors
import com.google.android.material.button.MaterialButton
import io.noties.markwon.R as MarkwonR
import java.util.ArrayList
import javax.inject.Inject
import io.noties.markwon.core.spans.StrongEmphasisSpan as BoldSpan
import unnamed.MarkdownFocusListener
import unnamed.SpanEndComparator
import unnamed.MarkdownEditorClickListener
import unnamed.BoldSyntax
import io.noties.markwon.core.spans.BulletListItemSpan as BulletSpan2
import unnamed.BulletSpanComparator
import unnamed.BulletSyntax
import unnamed.ClickableMovementMethod
import unnamed.ClickableSpanComparator
import unnamed.ClosingTagTransform
import io.noties.markwon.SoftBreakAddsNewLinePlugin as ContentPlugin
import unnamed.DateSpanConfig
import androidx.core.content.ContextCompat as DrawableLoader
import unnamed.ImagePlugin
import io.noties.markwon.core.spans.EmphasisSpan as ItalicSpan
import unnamed.DecorationSpanEndComparator
import unnamed.ItalicSyntax
import io.noties.markwon.LinkResolverDef as LinkClickHandler
import unnamed.LinkInputLayoutBinding as LinkDialogBinding
import io.noties.markwon.core.spans.LinkSpan
import unnamed.LinkSyntax
import unnamed.MarkdownChangeListener
import io.noties.markwon.Markwon as MarkdownRenderer
import io.noties.markwon.Markwon as MarkdownRendererImpl
import unnamed.MarkdownSyntax
import io.noties.markwon.core.MarkwonTheme as MarkdownTheme
import io.noties.markwon.ext.strikethrough.StrikethroughPlugin
import unnamed.MentionSpan
import unnamed.MentionSyntax
import unnamed.OpeningTagTransform
import unnamed.OrderedSpanComparator
import unnamed.OrderedSyntax
import unnamed.PlainSyntax
import unnamed.StrikeSyntax
import unnamed.TaskListSpan
import unnamed.TaskSpanComparator
import unnamed.TaskSyntax
import unnamed.MarkdownButtonWatcher as TextInputWatcher
import unnamed.CheckMarkColorSupplier
import unnamed.ThemeColorOverride
import unnamed.ThemeColorPlugin
import unnamed.ThemeColors
import unnamed.TwoImageSpan
import unnamed.TypeAdapterRegistrar
import unnamed.UnderlineSpanFactory
import unnamed.UnderlineSyntax
import unnamed.MarkdownWatcher as UrlInputWatcher
import unnamed.VersionNumber
import android.view.inputmethod.InputConnection as WrappedInputConnection
import unnamed.applySpan
import unnamed.hide
import unnamed.requireText
import unnamed.show

/**
 * The two-argument constructor passes the Markwon library's editTextStyle attribute as the default
 * style, so inflated instances pick up that style rather than the platform EditText default.
 */
class MarkdownEditText : AppCompatEditText {
    /**
     * Set only by setupMarkwon. createStyleSpan for list styles, renumberOrderedList,
     * insertTaskSpan and applyLink all read its theme, so they throw until setupMarkwon has run.
     */
    private lateinit var markwon: MarkdownRendererImpl
    /**
     * Stays null until setStylesBar. While it is null, button syncing does nothing and
     * notifyMarkdownChanged never reaches the listener.
     */
    private var stylesBar: MarkdownStylesBar? = null

    /**
     * onTextChanged sets this just before the cursor move that an edit causes. onSelectionChanged
     * then skips exactly one styles-bar refresh and clears it, so typed text does not reset the
     * buttons the user just chose.
     */
    private var textChangedFromInput = false

    var onMdChangeListener: MarkdownChangeListener? = null
    /**
     * Both paste flags are set in onTextContextMenuItem before super performs the paste. The
     * insertion branch of the next onTextChanged reads them and clears them.
     */
    private var isPasted = false
    private var pastedAsPlainText: Boolean = false
    /**
     * The styles switched on in the bar. They are applied to every newly typed character, and
     * after each addition or removal the list is re-sorted by TextStyle.value, which puts inline
     * styles ahead of list styles.
     */
    private val activeStyles: ArrayList<TextStyle> = arrayListOf()
    /**
     * A snapshot of activeStyles taken on cut or copy, not the styles of the copied text. It is
     * reapplied to a pasted range or to any insertion longer than one character while it is
     * non-empty.
     */
    private val copiedStyles: ArrayList<TextStyle> = arrayListOf()
    /**
     * False while a posted list or task insertion is pending. setStylesBarVisibleAt starts no
     * second insertion and applyInlineStyle adds no new span until insertListSpan or
     * insertTaskSpan sets it back to true.
     */
    private var isStyleInsertAllowed = true
    /**
     * No-op defaults until setupMarkwon stores the real callbacks. doubleImageSpan passes whatever
     * is stored at the moment it builds a span.
     */
    private var calendarClickCallback: (TwoImageSpan) -> Unit = { }
    private var userClickCallback: (TwoImageSpan) -> Unit = { }
    /**
     * Set to false just before a button is checked or unchecked from code. toggleStyle inserts a
     * list item at a bare cursor only while this is true.
     */
    var styleManuallyTriggered = true

    @Inject
    lateinit var user: User

    constructor(context: Context) : super(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(
        context,
        attrs,
        MarkwonR.attr.editTextStyle,
    )

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr,
    )

    init {
        // Fills user from the application component when one exists. themeColor reads user.theme,
        // so that lazy value throws if user was never set by this or by injection.
        LearningApp.component?.let { component ->
            user = component.userProvider.get()
        }
        // Keeps the keyboard from switching to its full-screen extract editor, which would show
        // the text without the editor's spans.
        imeOptions = EditorInfo.IME_FLAG_NO_EXTRACT_UI
        this.onFocusChangeListener = MarkdownFocusListener(this)
    }

    /**
     * Theme color triple of the user's theme, or null when the user has no theme.
     * Initialized lazily on first access.
     */
    private val themeColor: Triple<Int, Int, Int>? by lazy {
        resolveThemeColors()
    }

    private val userThemeColor: Int by lazy {
        // Takes the first value that exists: the ThemeColorOverride value, then the first color of
        // the user's theme, then R.color.color_primary. The lazy delegate resolves it once per
        // view.
        resolveThemeColor()
    }

    /**
     * The same user color is used for the first two components of every ThemeColors built here,
     * both in setupMarkwon and for new task spans.
     */
    private val outLineColor: Int by lazy { userThemeColor }
    /**
     * The cast fails at first access if CheckMarkColorSupplier(1) returns anything other than an
     * Int.
     */
    private val checkMarkColor: Int by lazy { CheckMarkColorSupplier(1).invoke() as Int }

    /**
     * Resolves the theme colors of the user's theme against the current context,
     * or null if the user has no theme.
     */
    private fun resolveThemeColors(): Triple<Int, Int, Int>? {
        return user.theme.target?.getThemeColors(this.context)
    }

    private fun resolveThemeColor(): Int {
        return ThemeColorOverride.get()?.first ?: themeColor?.first ?: context.getColor(R.color.color_primary)
    }

    /**
     * Returns -1 when there is no selection or the view has not been laid out yet, because layout
     * is null before the first measure.
     */
    private val currentCursorLine: Int
        get() = if (this.selectionStart != -1 && layout != null) layout.getLineForOffset(selectionStart) else -1

    /**
     * Each read builds a new TwoImageSpan with freshly loaded drawables and the callbacks stored
     * at that moment, so every task row gets its own instance. The `!!` throws if a drawable
     * resource fails to load.
     */
    @get:SuppressLint("ResourceAsColor")
    val doubleImageSpan: TwoImageSpan
        get() {
            val calendarDrawable = DrawableLoader.getDrawable(context, R.drawable.calender)!!
            val userDrawable = DrawableLoader.getDrawable(context, R.drawable.ic_user)!!
            return TwoImageSpan(
                calendarDrawable,
                userDrawable,
                calendarClickCallback,
                userClickCallback,
            )
        }

    /**
     * Returns a [start, end) pair for each line, with the line break left out and the next start
     * placed just past it. For example "ab\n\ncd" gives (0,2), (3,3), (4,6). Empty text gives the
     * single range (0,0), and a trailing line break adds a final empty range at the text length.
     */
    fun lineRanges(editable: Editable): ArrayList<Pair<Int, Int>> {
        val lineRanges = ArrayList<Pair<Int, Int>>()
        val lines = editable.toString().split("\n")
        var startIndex = 0
        lines.forEach {
            val endIndex = startIndex + it.length
            lineRanges.add(startIndex to endIndex)
            startIndex = endIndex + 1
        }
        return lineRanges
    }

    /**
     * Checks whether the line at [lineIndex] contains a [TwoImageSpan].
     */
    private fun hasTaskSpanOnLine(editable: Editable?, lineIndex: Int): Boolean {
        // A lineIndex of -1 comes from getLineIndex when the position lies outside every range.
        if (editable == null || lineIndex == -1) return false
        val range = lineRanges(editable).getOrNull(lineIndex) ?: return false
        return editable.getSpans(range.first, range.second, TwoImageSpan::class.java).isNotEmpty()
    }

    /**
     * The label number for a new numbered item: the major of the first VersionNumber on the line
     * above the cursor, plus one, else 1. For example, if the line above holds major 4, the result
     * is 5. Text of a single line, a cursor on the first line, or a cursor outside every range
     * (indexOfFirst gives -1, so getOrNull(-2) is null) all give 1.
     */
    private val nextLineNumber: Int
        get() {
            val inputText = requireText().split("\n")
            if (inputText.size == 1) {
                return 1
            }
            val ranges = lineRanges(requireText())
            val currentLineIndex = ranges.indexOfFirst { range ->
                range.first <= selectionStart && selectionStart <= range.second
            }

            val previousLineRange =
                ranges.getOrNull(currentLineIndex.minus(1)) ?: return 1
            val previousLineVersionAttributes = requireText().getSpans(
                previousLineRange.first,
                previousLineRange.second,
                VersionNumber::class.java,
            )
            if (previousLineVersionAttributes.isNotEmpty()) {
                return previousLineVersionAttributes.firstOrNull()?.let { span ->
                    span.major + 1
                } ?: 1
            }
            return 1
        }

    /** Returns the active Markwon instance, or throws if it hasn't been initialised. */
    val markwonInstance: MarkdownRenderer
        get() {
            // Throws IllegalAccessException rather than letting the lateinit access fail, so the
            // message names setupMarkwon as the missing step.
            if (!::markwon.isInitialized) {
                throw IllegalAccessException("Markwon instance not initialised, initialise markwon before accessing using initialiseMarkwonInstance before accessing")
            }
            return markwon
        }

    /** Converts the editor content into markdown, line by line. */
    private val md: String
        get() {
            // editable is used below only to look up list and task spans by line. copy is the one
            // whose list spans get moved, so neither change reaches the text being shown.
            val editable: Editable = Editable.Factory.getInstance().newEditable(text)
            val builder = StringBuilder()
            // Inside copy, every list span is moved so that it covers exactly the first character
            // of its line. The serializer below then sees list markers only on the segment that
            // starts the line, however far the span stretched before.
            val copy: Editable = Editable.Factory.getInstance().newEditable(editable)

            // Move list spans so that they cover exactly the first character of their line
            if (copy.length > 0) {
                val firstLineSpan = copy.getSpans(0, 1, Any::class.java).firstOrNull {
                    it is BulletSpan2 || it is TaskListSpan || it is VersionNumber
                }
                if (firstLineSpan != null) {
                    copy.removeSpan(firstLineSpan)
                    copy.applySpan(firstLineSpan, 0, 1)
                }
            }
            // For each line break that is not the last character, the list span touching the next
            // character is moved to cover just that character. For "a\nb" the break at 1 moves a
            // span found at [2,3) to exactly [2,3). The search then continues from the new line's
            // start.
            var newLineIndex = copy.indexOf('\n')
            while (newLineIndex >= 0 && newLineIndex < copy.length - 1) {
                val lineStart = newLineIndex + 1
                val lineEnd = newLineIndex + 2
                val lineSpan = copy.getSpans(lineStart, lineEnd, Any::class.java).firstOrNull {
                    it is BulletSpan2 || it is TaskListSpan || it is VersionNumber
                }
                if (lineSpan != null) {
                    copy.removeSpan(lineSpan)
                    copy.applySpan(lineSpan, lineStart, lineEnd)
                }
                newLineIndex = copy.indexOf('\n', lineStart)
            }

            // The line ranges come from copy, but the separator checks below look up spans in
            // editable. Both have the same text, so the ranges match.
            lineRanges(copy).forEachIndexed { lineIndex, range ->
                val sequence = copy.subSequence(range.first, range.second)
                val length = sequence.length
                var lineMd = ""
                // A line that is empty or holds only spaces gives an empty lineMd. Its separator
                // below is still written, which keeps blank lines in the output.
                if (length != 0 && sequence.any { it != '\n' && it != ' ' }) {
                    val segments = ArrayList<Pair<IntRange, MutableList<Any>>>()
                    val parts = ArrayList<String>()
                    var position = range.first
                    val tokens = ArrayList<Triple<String, List<MarkdownSyntax>, List<Any>>>()
                    // Walks the span transitions of the line. Each stretch between two transitions
                    // becomes a segment carrying every span that covers it. nextSpanTransition
                    // returns the limit when no transition remains, so the loop ends once position
                    // reaches the line end.
                    while (true) {
                        val next = copy.nextSpanTransition(position, range.first + length, Any::class.java)
                        if (position != next) {
                            val spans = copy.getSpans(position, next, Any::class.java).toMutableList()
                            // A segment covered by a TwoImageSpan is skipped entirely, so the icon
                            // placeholder characters never produce markdown text.
                            if (spans.none { it is TwoImageSpan }) {
                                // Each sort runs only when a span of that kind is present. If more
                                // than one kind is present, the last sort applied decides the
                                // final order.
                                if (spans.any { it is BulletSpan2 }) {
                                    spans.sortWith(BulletSpanComparator())
                                }
                                if (spans.any { it is VersionNumber }) {
                                    spans.sortWith(OrderedSpanComparator())
                                }
                                if (spans.any { it is TaskListSpan }) {
                                    spans.sortWith(TaskSpanComparator(1))
                                }
                                segments.add(Pair(IntRange(position, next), spans))
                            }
                        }
                        if (position == next) {
                            break
                        }
                        position = next
                    }

                    var dateSuffix = ""
                    for ((segmentRange, segmentSpans) in segments) {
                        val syntaxes = ArrayList<MarkdownSyntax>()
                        for (span in segmentSpans) {
                            // Every span maps to exactly one syntax. Any span not listed, such as
                            // click or theme spans, becomes PlainSyntax(0), so syntaxes ends up
                            // empty only when the segment has no spans at all.
                            val syntax: MarkdownSyntax = when (span) {
                                is BoldSpan -> BoldSyntax(0)
                                is ItalicSpan -> ItalicSyntax(0)
                                is StrikethroughSpan -> StrikeSyntax(0)
                                is UnderlineSpan -> UnderlineSyntax(0)
                                is BulletSpan2 -> BulletSyntax(0)
                                is VersionNumber -> OrderedSyntax(span.number)
                                is TaskListSpan -> TaskSyntax(span.isDone)
                                is MentionSpan -> MentionSyntax(0)
                                is LinkSpan -> LinkSyntax(0)
                                else -> PlainSyntax(0)
                            }
                            // A dated task span sets the suffix once for the whole line. If
                            // several dated task spans occur, the last one seen wins, and the
                            // suffix is appended after all tokens.
                            if (span is TaskListSpan && !span.date.isBlank()) {
                                dateSuffix = "\$\$date|" + span.date + "\$\$"
                            }
                            syntaxes.add(syntax)
                        }
                        if (syntaxes.isNotEmpty()) {
                            // segmentRange.last is the transition position and is used as an
                            // exclusive end, because the range was built as IntRange(position,
                            // next).
                            val segmentText = copy.subSequence(segmentRange.first, segmentRange.last)
                            val previousTokens = tokens.map { Pair(it.first, it.second) }
                            val ordered: Pair<List<MarkdownSyntax>, List<Any>>
                            // When the token before opened with a syntax equal to one in this
                            // segment, the first syntax that differs is moved to the front and the
                            // rest follow in order. If every syntax matches, the list is reversed.
                            // For example, previous [Bold] and current [Bold, Italic] give
                            // [Italic, Bold].
                            if (previousTokens.isNotEmpty() && syntaxes.isNotEmpty()) {
                                // Put the first syntax that doesn't continue the previous token first
                                val reordered = ArrayList<MarkdownSyntax>()
                                val remaining = syntaxes.toMutableList()
                                var moved = false
                                for ((index, syntax) in syntaxes.withIndex()) {
                                    if (previousTokens.lastOrNull()?.second?.firstOrNull() == syntax) {
                                        continue
                                    }
                                    reordered.add(syntax)
                                    remaining.removeAt(index)
                                    reordered.addAll(remaining)
                                    moved = true
                                    break
                                }
                                if (!moved) {
                                    reordered.addAll(remaining.reversed())
                                }
                                ordered = Pair(reordered, emptyList())
                            } else {
                                ordered = Pair(syntaxes, emptyList())
                            }
                            // For a mention the token text is the span's value, which
                            // insertMention sets to "id|@name", not the visible "@name".
                            if (segmentSpans.any { it is MentionSpan }) {
                                val mention = segmentSpans.firstOrNull { it is MentionSpan } as? MentionSpan
                                tokens.add(Triple(mention?.value ?: "", ordered.first, segmentSpans))
                            } else {
                                tokens.add(Triple(segmentText.toString(), ordered.first, segmentSpans))
                            }
                        } else {
                            // This branch is reached only for a segment with no spans, so its text
                            // is kept with no syntax at all.
                            tokens.add(
                                Triple(
                                    copy.subSequence(segmentRange.first, segmentRange.last).toString(),
                                    emptyList(),
                                    segmentSpans,
                                ),
                            )
                        }
                    }

                    // Each token is split into leading whitespace, core text and trailing
                    // whitespace, and the markers wrap only the core. For example " bold " with
                    // Bold becomes " ", the opening marker, "bold", the closing marker, " ".
                    for (token in tokens) {
                        val content = token.first
                        val leading = content.takeWhile { it.isWhitespace() }
                        val trailing = content.takeLastWhile { it.isWhitespace() }
                        val middleStart = leading.length
                        val middleEnd = content.length - trailing.length
                        val middle = if (middleStart <= middleEnd) content.substring(middleStart, middleEnd) else ""
                        val split = Triple(leading, middle, trailing)
                        // A token with no core text and no list span is kept verbatim only if it
                        // carries PlainSyntax. A whitespace-only token that is only bold, or that
                        // has no spans, produces no output.
                        if (split.second.isEmpty() &&
                            token.third.none { it is BulletSpan2 || it is TaskListSpan || it is VersionNumber }
                        ) {
                            if (token.second.any { it is PlainSyntax }) {
                                parts.add(token.first)
                            }
                            continue
                        }
                        parts.add(split.first)
                        parts.add(token.second.joinToString("", transform = OpeningTagTransform()))
                        parts.add(split.second)
                        val syntaxList = token.second
                        // A token led by a bullet, numbered or task syntax gets no closing
                        // markers, since those markers only prefix the line.
                        if (syntaxList.firstOrNull() !is BulletSyntax &&
                            syntaxList.firstOrNull() !is OrderedSyntax &&
                            syntaxList.firstOrNull() !is TaskSyntax
                        ) {
                            parts.add(token.second.reversed().joinToString("", transform = ClosingTagTransform()))
                        }
                        parts.add(split.third)
                        // For a linked token, the link's URL is appended in parentheses after the
                        // closing markers and trailing whitespace.
                        if (token.third.any { it is LinkSpan }) {
                            val link = token.third.first { it is LinkSpan } as? LinkSpan
                            parts.add("(" + link?.link + ")")
                        }
                    }
                    if (dateSuffix.isNotEmpty()) {
                        parts.add(dateSuffix)
                    }
                    lineMd = parts.joinToString("")
                }

                // Separators before each line after the first: one line break before a line with a
                // TwoImageSpan or a bullet or numbered span, none before a task line, and a blank
                // line ("\n\n") before any other line. buildSpanned collapses those blank lines
                // again.
                val imageSpans = editable.getSpans(range.first, range.second, TwoImageSpan::class.java)
                if (imageSpans != null && imageSpans.isNotEmpty()) {
                    if (lineIndex > 0) {
                        builder.append("\n")
                    }
                    builder.append(lineMd)
                } else {
                    if (getSpansOfStyles(
                            editable,
                            arrayOf(TextStyle.ORDERED_LIST, TextStyle.UNORDERED_LIST),
                            range.first,
                            range.second,
                        ).isNotEmpty()
                    ) {
                        if (lineIndex > 0) {
                            builder.append("\n")
                        }
                    } else {
                        val taskSpans = getSpansOfStyles(
                            editable,
                            arrayOf(TextStyle.TASKS_LIST),
                            range.first,
                            range.second,
                        )
                        if (taskSpans.isEmpty() && lineIndex > 0) {
                            builder.append("\n\n")
                        }
                    }
                    builder.append(lineMd)
                }
            }
            // trim drops leading and trailing whitespace, including separator line breaks and any
            // leading spaces of the first line.
            return builder.toString().trim()
        }

    /**
     * Removes spans of the style's class from [start, end] but keeps their parts outside it. The
     * class comes from a freshly built span, so LINK looks up Unit spans and TASKS_LIST builds a
     * TwoImageSpan just to get its class.
     */
    private fun removeStyleSpans(start: Int, end: Int, type: TextStyle) {
        val editable = text ?: return
        editable.apply {
            getSpans(
                start,
                end,
                createStyleSpan(NO_FLAGS, type).javaClass,
            ).forEach { span ->
                val spanStart = getSpanStart(span)
                val spanEnd = getSpanEnd(span)
                removeSpan(span)
                // Cases for each span: it covers both sides, it overlaps only the left edge, it
                // overlaps only the right edge, or it lies fully inside. In the last case it is
                // removed and nothing is re-applied.
                when {
                    // Split case: bold over 0..10 with 3..5 removed keeps the original span on
                    // 0..3 and adds a new bold span on 5..10.
                    spanStart < start && spanEnd > end -> {
                        applySpan(span, spanStart, start)
                        applySpan(
                            createStyleSpan(NO_FLAGS, type),
                            end,
                            spanEnd,
                        )
                    }

                    // The span starts at least one character before start and ends after it, so it
                    // is trimmed to end at start.
                    spanStart + 1 <= start && start < spanEnd -> {
                        applySpan(span, spanStart, start)
                    }

                    // The span starts at least one character before end and runs past it, so it is
                    // trimmed to begin at end.
                    spanStart + 1 <= end && end < spanEnd -> {
                        applySpan(span, end, spanEnd)
                    }
                }
            }
        }
    }

    /**
     * Re-attaches the list span of the line that holds start so that it reaches end, or spanEnd
     * when end is -1. It does nothing when start sits on a line break or is 0 or beyond the text.
     */
    private fun fixEmptyListSpan(start: Int, end: Int, spanEnd: Int) {
        val isEmptyLine = text?.getOrNull(start) == '\n'
        if (isEmptyLine) {
            return
        }
        // Scans back for the nearest line break before start. A break at index 0 and no break at
        // all both give 0, and the span search then begins at 0.
        val spanStartIdx = (text as CharSequence?).let { char ->
            if (char != null && start > 0 && start <= char.length) {
                var found = 0
                for (i in start - 1 downTo 0) {
                    if (char.getOrNull(i) == '\n') {
                        found = i
                        break
                    }
                }
                found
            } else {
                -1
            }
        }
        if (spanStartIdx != -1) {
            val emptyLineSpan = requireText().getSpans(
                spanStartIdx.takeIf { it != 0 }?.plus(1) ?: 0,
                start,
                Any::class.java,
            ).firstOrNull { it is BulletSpan2 || it is TaskListSpan || it is VersionNumber }
            if (emptyLineSpan != null) {
                val spanStart = requireText().getSpanStart(emptyLineSpan)
                requireText().removeSpan(emptyLineSpan)
                // With end == -1 and start at or past spanEnd, the span grows by one character
                // when a character exists at spanEnd + 1. Otherwise it ends at spanEnd.
                val emptyLineEnd = when (end) {
                    -1 -> {
                        when {
                            start >= spanEnd -> if (text?.getOrNull(spanEnd + 1) != null) spanEnd + 1 else spanEnd
                            else -> spanEnd
                        }
                    }

                    else -> end
                }
                requireText().applySpan(emptyLineSpan, spanStart, emptyLineEnd)
            }
        }
    }

    /**
     * nextLineNumber matters only for ORDERED_LIST, where it becomes the "n." label, so NO_FLAGS
     * yields "0.". The list styles need markwon to be set up.
     */
    private fun createStyleSpan(nextLineNumber: Int, style: TextStyle): Any {
        return when (style) {
            TextStyle.BOLD -> BoldSpan()
            TextStyle.ITALIC -> ItalicSpan()
            TextStyle.STRIKE -> StrikethroughSpan()
            // LINK builds no span. Class lookups that pass LINK therefore search for Unit spans.
            TextStyle.LINK -> Unit
            TextStyle.UNDERLINE -> UnderlineSpan()
            TextStyle.UNORDERED_LIST -> BulletSpan2(markwon.configuration().theme(), 0)
            TextStyle.ORDERED_LIST -> VersionNumber(markwon.configuration().theme(), "$nextLineNumber.")
            // Each call builds a new TwoImageSpan, drawables included.
            TextStyle.TASKS_LIST -> doubleImageSpan
        }
    }

    /**
     * Inverse of md: null gives empty text.
     */
    fun buildSpanned(md: String?): Spanned {
        if (md == null) return SpannableString.valueOf("")
        // Collapses the blank-line separators that md writes between paragraphs. The replacement
        // does not overlap, so four line breaks become two.
        val markdown = md.replace("\n\n", "\n")
        // Requires setupMarkwon to have run, because markwon is read directly.
        val rendered = markwon.toMarkdown(markdown)
        val markdownSpanned = SpannableStringBuilder(rendered)
        val spans = markdownSpanned.getSpans(0, markdownSpanned.length, Any::class.java)
        val listSpans = ArrayList<Any>()
        for (span in spans) {
            if (span is BulletSpan2 || span is VersionNumber) {
                listSpans.add(span)
            }
        }
        // Each bullet and numbered span gets a space inserted at its start and is re-applied to
        // cover start through end + 1. This gives it the same single placeholder character that
        // insertListSpan uses. Start and end are read after earlier insertions have shifted the
        // text.
        listSpans.forEach { span ->
            val start = markdownSpanned.getSpanStart(span)
            val end = markdownSpanned.getSpanEnd(span)
            markdownSpanned.removeSpan(span)
            markdownSpanned.insert(if (start == 0) 0 else start, " ")
            markdownSpanned.applySpan(
                span,
                if (start == 0) 0 else start,
                (end + 1),
            )
        }
        return markdownSpanned
    }

    override fun onCreateInputConnection(outAttrs: EditorInfo): InputConnection {
        // The `!!` throws if the superclass returns no connection. The wrapper lets commitText
        // below intercept IME input.
        val connection = super.onCreateInputConnection(outAttrs)!!
        return CommitTextConnection(connection as WrappedInputConnection)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Swallow key events on a line that holds a TwoImageSpan
        if (this@MarkdownEditText.selectionStart != 0) {
            // Returning false without calling super reports the key as unhandled and drops it, so
            // nothing can be typed into an icon row. A cursor at 0 always passes through.
            val line = getLineIndex(this@MarkdownEditText.selectionStart)
            if (hasTaskSpanOnLine(requireText(), line)) {
                return false
            }
        }

        return super.onKeyDown(keyCode, event)
    }

    /**
     * A bare cursor refreshes the bar from scratch. A range that contains a TwoImageSpan refreshes
     * from its end without clearing first. Other ranges leave the bar as it is, and the one-time
     * skip flag is always cleared here.
     */
    override fun onSelectionChanged(selStart: Int, selEnd: Int) {
        super.onSelectionChanged(selStart, selEnd)
        when {
            selStart == selEnd && stylesBar != null && !textChangedFromInput ->
                setStyleBarSelection(selStart)

            selStart < selEnd &&
                stylesBar != null &&
                !textChangedFromInput &&
                requireText().getSpans(selStart, selEnd, TwoImageSpan::class.java)
                    .firstOrNull() != null ->
                setStyleBarSelection(selEnd, false)
        }
        textChangedFromInput = false
    }

    /**
     * Called when the text content changes. `text` is the new text, `start` is the char offset of the start
     * of the modification, `lengthBefore` is the length of the text that was replaced in this text by text with length
     * `lengthAfter`.
     */
    override fun onTextChanged(text: CharSequence?, start: Int, lengthBefore: Int, lengthAfter: Int) {
        // Empty text clears all buttons and active styles, so the next typed character starts
        // unstyled.
        if (getText()?.length == 0 && onMdChangeListener != null) {
            clearStyleButtons()
            notifyMarkdownChanged(md)
            return
        }

        // Text typed in front of styled text: cut those styles off the inserted range
        val charAfterStart = text?.elementAtOrNull(start + lengthAfter)
        // Runs only when text grew and a character follows the insertion. Only the four inline
        // span types get here, and removeStyleSpans then cuts [start, end) out of them, so an
        // inline span that grew over the new text gives that text back.
        if (charAfterStart != null && lengthBefore < lengthAfter) {
            val end = start + lengthAfter
            val spans = requireText().getSpans(
                end,
                (start + lengthAfter + 1),
                Any::class.java,
            )
            val appliedSpans = arrayListOf<Any>()
            spans.forEach { span ->
                when (span) {
                    is BoldSpan, is ItalicSpan, is StrikethroughSpan, is UnderlineSpan -> {
                        appliedSpans.add(span)
                    }
                }
            }
            val styles = appliedSpans.mapNotNull { span ->
                when (span) {
                    is BoldSpan -> TextStyle.BOLD
                    is ItalicSpan -> TextStyle.ITALIC
                    is UnderlineSpan -> TextStyle.UNDERLINE
                    is StrikethroughSpan -> TextStyle.STRIKE
                    is VersionNumber -> TextStyle.ORDERED_LIST
                    is BulletSpan2 -> TextStyle.UNORDERED_LIST
                    is TwoImageSpan, is TaskListSpan -> TextStyle.TASKS_LIST
                    else -> null
                }
            }
            styles.forEach { style ->
                removeStyleSpans(start, end, style)
            }
        }
        // Set before the selection change that follows this edit, so onSelectionChanged skips its
        // refresh once.
        textChangedFromInput = true
        when {
            // ── New text inserted ──
            lengthBefore < lengthAfter -> {
                // currentStyles is the same list object as activeStyles, so removals below change
                // the editor's active styles.
                val currentStyles = activeStyles
                // Enter was pressed while a list style is active. The first list style in the
                // sorted list decides the kind of item.
                if (text != null &&
                    text.getOrNull(start) == '\n' &&
                    currentStyles.any { style ->
                        style == TextStyle.TASKS_LIST ||
                            style == TextStyle.UNORDERED_LIST ||
                            style == TextStyle.ORDERED_LIST
                    }
                ) {
                    // New line while a list style is active: continue the list, or end it
                    // when the previous item was left empty
                    val listSpan = currentStyles.firstOrNull { activeStyle ->
                        activeStyle == TextStyle.TASKS_LIST ||
                            activeStyle == TextStyle.UNORDERED_LIST ||
                            activeStyle == TextStyle.ORDERED_LIST
                    }
                    var listEnded = false
                    // Ending a list: for a bullet or numbered item left empty, the line holds only
                    // its placeholder space, so the new break has a space before it and the
                    // previous break before that. Deleting (start - 2, start) removes that break
                    // and the space, which drops the empty item. Task items never end this way.
                    if (listSpan != TextStyle.TASKS_LIST &&
                        text.getOrNull(start - 1) == ' ' &&
                        text.getOrNull(start - 2) != null
                    ) {
                        // The delete fires onTextChanged again as a deletion before this call goes
                        // on.
                        requireText().delete(start - 2, start)
                        listSpan?.let {
                            val buttonId = when (listSpan) {
                                TextStyle.ORDERED_LIST -> R.id.style_button_ordered_list
                                else -> R.id.style_button_unordered_list
                            }
                            val button: MaterialButton? = (
                                stylesBar
                                    ?.buttonContainer?.findViewById(
                                        buttonId,
                                    )
                                )
                            // The button is unchecked from code, with styleManuallyTriggered
                            // cleared first, and the style leaves the active styles so the next
                            // line starts plain.
                            if (button != null && button.isChecked) {
                                styleManuallyTriggered = false
                                button.isChecked = false
                                if (currentStyles.contains(listSpan)) {
                                    currentStyles.remove(listSpan)

                                    if (currentStyles.size > 1) {
                                        currentStyles.sortWith(Comparator<TextStyle> { a, b ->
                                            a.value - b.value
                                        })
                                    }
                                }
                            }
                        }
                        listEnded = true
                    }
                    // Otherwise a new item starts just after the inserted line break.
                    if (!listEnded) {
                        listSpan?.let {
                            setStylesBarVisibleAt(start + 1, -1, listSpan)
                        }
                    }
                } else {
                    when {
                        // ── Paste handling ──
                        pastedAsPlainText && text != null -> {
                            // Plain paste: the four inline styles are stripped from start to start
                            // + (lengthAfter - lengthBefore). Replacing 2 selected characters with
                            // 5 pasted ones therefore strips 3 characters.
                            getSpansOfStyles(
                                requireText(),
                                arrayOf(
                                    TextStyle.BOLD,
                                    TextStyle.ITALIC,
                                    TextStyle.UNDERLINE,
                                    TextStyle.STRIKE,
                                ),
                                start,
                                (start + (lengthAfter - lengthBefore)),
                            ).forEach { span ->
                                requireText().removeSpan(span)
                            }
                            pastedAsPlainText = false
                        }

                        // A paste, or any multi-character insertion while copiedStyles is
                        // non-empty, gets the copied styles over the same range, and the bar is
                        // then synced to the cursor.
                        isPasted && text != null ||
                            (lengthAfter > 1 && copiedStyles.isNotEmpty() && text != null) -> {
                            applyStyles(copiedStyles, start, (start + (lengthAfter - lengthBefore)))
                            isPasted = false
                            setStyleBarSelection()
                        }

                        else -> {
                            // A single typed character gets every active style. An end of -1 means
                            // extend an adjacent span or cover one character.
                            applyStyles(currentStyles, start, -1)
                        }
                    }
                }
            }

            // ── Deletion: clean up task lines, renumber lists and remove mentions ──
            lengthAfter < lengthBefore -> {
                val editable = getText()
                var hasDeletedStrikeSpan = false
                if (editable != null) {
                    // Looks for a task span ending just before start, a task span right after it,
                    // or icons in the two characters before. Together with the "  \n" check this
                    // recognises the start of a row built by insertTaskSpan.
                    val taskListAboveEnd = getSpansOfStyles(
                        editable,
                        arrayOf(TextStyle.TASKS_LIST),
                        start - 1,
                        start,
                    ).firstOrNull()
                    val taskListStart = getSpansOfStyles(
                        editable,
                        arrayOf(TextStyle.TASKS_LIST),
                        start + 1,
                        start + 2,
                    ).firstOrNull()
                    val taskAttrSpan =
                        editable.getSpans(start - 2, start, TwoImageSpan::class.java).firstOrNull()
                    if (taskListAboveEnd != null || taskListStart != null || taskAttrSpan != null) {
                        // When those three characters are the icon pair and its line break, the
                        // task spans and icons are removed and the characters deleted, so one
                        // backspace removes the whole task header. With start below 3, subSequence
                        // throws and the catch reports no cleanup.
                        val contentBefore = start - 3
                        hasDeletedStrikeSpan = try {
                            val content = editable.subSequence(contentBefore, start).toString()
                            if (content == "  \n") {
                                editable.removeSpan(taskListStart)
                                editable.removeSpan(taskListAboveEnd)
                                editable.removeSpan(taskAttrSpan)
                                editable.delete(contentBefore, start)
                                true
                            } else {
                                false
                            }
                        } catch (e: Exception) {
                            false
                        }
                    }
                }
                if (hasDeletedStrikeSpan) {
                    // Puts the bar in step with the position where the removed task header began.
                    setStyleBarSelection(start - 3)
                }

                // Renumbering runs when the next line holds a numbered span whose major is not 1,
                // or when the current line holds one. Both paths renumber from the cursor's line,
                // and either one replaces the final fallback refresh.
                var layoutChanged = false
                val nextLineEditable = getText()
                val lineIdx = getLineIndex(start)
                if (nextLineEditable != null && lineIdx != -1) {
                    val ranges = lineRanges(nextLineEditable)
                    val nextLine = lineIdx + 1
                    if (nextLine < ranges.size) {
                        val nextVersion = nextLineEditable.getSpans(
                            ranges[nextLine].first,
                            ranges[nextLine].second,
                            VersionNumber::class.java,
                        )?.firstOrNull()
                        if (nextVersion != null && nextVersion.major != 1) {
                            renumberOrderedList(TextStyle.ORDERED_LIST)
                            layoutChanged = true
                        }
                    }
                }
                val currentLineEditable = getText()
                val currentLineIdx = getLineIndex(start)
                val currentRange = if (currentLineEditable != null && currentLineIdx != -1) {
                    lineRanges(currentLineEditable).getOrNull(currentLineIdx)
                } else {
                    null
                }
                val isOnOrderedLine = currentLineEditable != null && currentRange != null &&
                    currentLineEditable.getSpans(
                        currentRange.first,
                        currentRange.second,
                        VersionNumber::class.java,
                    ).isNotEmpty()
                if (isOnOrderedLine) {
                    renumberOrderedList(TextStyle.ORDERED_LIST)
                    layoutChanged = true
                }
                if (layoutChanged) {
                    setStyleBarSelection(start)
                }

                // Deleting into a mention removes the whole mention
                val mention = getText()?.getSpans(start - 1, start, MentionSpan::class.java)?.firstOrNull()
                var mentionRemoved = false
                if (mention != null) {
                    val mentionText = getText()
                    if (mentionText != null) {
                        val startIndex = mentionText.getSpanStart(mention)
                        val endText = getText()
                        if (endText != null) {
                            val endIndex = endText.getSpanEnd(mention)
                            // Before the mention goes, the icon span on the line above the
                            // cursor's line has userId reset to -1 and hasUser set to false. That
                            // is the line where insertTaskSpan places the icons of a task.
                            val previousLineRange = lineRanges(requireText()).getOrNull(getLineIndex(selectionStart) - 1)
                            val previousLineImageSpan = previousLineRange?.let { lineRange ->
                                getText()?.getSpans(
                                    lineRange.first,
                                    lineRange.second,
                                    TwoImageSpan::class.java,
                                )?.firstOrNull()
                            }
                            previousLineImageSpan?.let {
                                previousLineImageSpan.userId = -1L
                                previousLineImageSpan.hasUser = false
                            }
                            // The whole mention text goes, not just the deleted character, and
                            // this delete fires onTextChanged again.
                            getText()?.delete(startIndex, endIndex)
                            setStyleBarSelection(startIndex)
                            mentionRemoved = true
                        }
                    }
                }

                // Any deletion not handled above still refreshes the bar at the deletion point.
                if (!layoutChanged && !mentionRemoved && !hasDeletedStrikeSpan) {
                    setStyleBarSelection(start)
                }
            }

            // Reached only when the text length did not change and the edit began at offset 0, as
            // when the start of the text is replaced with text of the same length.
            start == 0 -> {
                clearStyleButtons()
            }
        }
        // The listener gets markdown rebuilt from the whole text after every change.
        super.onTextChanged(text, start, lengthBefore, lengthAfter)
        if (onMdChangeListener != null) {
            notifyMarkdownChanged(md)
        }
    }

    /**
     * Applies a list style at [start]. At the start of a line a new list item is
     * inserted on the main thread; otherwise the list span of the line is extended.
     */
    private fun setStylesBarVisibleAt(start: Int, end: Int, style: TextStyle) {
        // At the start of a line, a bullet or numbered item is inserted through a main-thread
        // post. The post runs after the current text-change callback has returned, and
        // isStyleInsertAllowed blocks a second request in the meantime.
        if ((start == 0 || text?.getOrNull(start - 1) == '\n') &&
            isStyleInsertAllowed &&
            style != TextStyle.TASKS_LIST
        ) {
            isStyleInsertAllowed = false
            Handler(Looper.getMainLooper()).post { insertListSpan(start, style) }
            return
        }
        // Task items take the same posted path, but only once markwon is set up.
        if ((start == 0 || text?.getOrNull(start - 1) == '\n') &&
            isStyleInsertAllowed &&
            ::markwon.isInitialized
        ) {
            isStyleInsertAllowed = false
            Handler(Looper.getMainLooper()).post { insertTaskSpan(start, style) }
            return
        }
        // In the middle of a line, the line's list span is stretched instead, with the line end as
        // the fallback span end.
        if (isStyleInsertAllowed) {
            val editable = text ?: return
            val line = lineRanges(editable).firstOrNull { range ->
                start <= range.second && range.first <= start
            }
            fixEmptyListSpan(start, end, line?.second ?: editable.length)
        }
    }

    /**
     * Inserts the placeholder space, strips other spans of the same style from the rest of the
     * line, and attaches the new span to that one character. The onTextChanged caused by the
     * insert cannot start another insertion, because isStyleInsertAllowed is still false.
     */
    private fun insertListSpan(position: Int, style: TextStyle) {
        text?.insert(position, " ")
        if (text?.getOrNull(position + 1) != null) {
            val line = lineRanges(requireText()).getOrNull(getLineIndex(position))
            if (line != null) {
                removeStyleSpans(position, line.second, style)
            }
        }
        // A numbered item's label comes from nextLineNumber, read after the space is inserted. The
        // following items are then renumbered from the cursor's line.
        text?.applySpan(
            createStyleSpan(if (style == TextStyle.ORDERED_LIST) nextLineNumber else 0, style),
            position,
            position + 1,
        )
        renumberOrderedList(style)
        isStyleInsertAllowed = true
        notifyMarkdownChanged(md)
    }

    /**
     * Inserts "  \n ": two characters for the icon pair, a line break, and one character for the
     * checkbox. With position 10 the icons cover 10..12, the break sits at 12 and the checkbox at
     * 13..14.
     */
    private fun insertTaskSpan(position: Int, style: TextStyle) {
        text?.insert(position, "  \n ")
        if (text?.getOrNull(position + 4) != null) {
            // The task's own line starts after the inserted line break, at position + 3.
            val line = lineRanges(requireText()).getOrNull(getLineIndex(position + 3))
            if (line != null) {
                val lineEnd = line.second
                removeStyleSpans(position, lineEnd, style)
                val editable = text
                if (editable != null) {
                    // Task spans over the range are split like removeStyleSpans does. The piece
                    // after the line is a new TaskListSpan that copies isDone and date, so the
                    // original span object stays on the left piece.
                    for (span in editable.getSpans(position, lineEnd, TaskListSpan::class.java)) {
                        val spanStart = editable.getSpanStart(span)
                        val spanEnd = editable.getSpanEnd(span)
                        editable.removeSpan(span)
                        if (spanStart < position && spanEnd > lineEnd) {
                            editable.applySpan(span, spanStart, position)
                            editable.applySpan(
                                TaskListSpan(
                                    markwon.configuration().theme(),
                                    ThemeColors(outLineColor, outLineColor, checkMarkColor),
                                    span.isDone,
                                ).also { it.date = span.date },
                                lineEnd,
                                spanEnd,
                            )
                            continue
                        }
                        if (spanStart + 1 <= position && position < spanEnd) {
                            editable.applySpan(span, spanStart, position)
                            continue
                        }
                        if (spanStart + 1 <= lineEnd && lineEnd < spanEnd) {
                            editable.applySpan(span, lineEnd, spanEnd)
                        }
                    }
                }
            }
        }
        val styleSpan = createStyleSpan(0, style)
        // The icon span covers both placeholder characters, while the unchecked task span and its
        // toggle click span cover only the checkbox character.
        text?.applySpan(styleSpan, position, position + 2)
        val theme = markwon.configuration().theme()
        val taskSpan = TaskListSpan(
            theme,
            ThemeColors(outLineColor, outLineColor, checkMarkColor),
            false,
        )
        text?.applySpan(taskSpan, position + 3, position + 4)
        if (style == TextStyle.TASKS_LIST) {
            text?.applySpan(
                object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        toggleTask(taskSpan)
                    }
                },
                position + 3,
                position + 4,
            )
            // Each icon character gets its own click span from the TwoImageSpan, the calendar on
            // the first and the user on the second.
            if (styleSpan is TwoImageSpan) {
                text?.applySpan(styleSpan.calendarClickSpan, position, position + 1)
                text?.applySpan(styleSpan.userClickSpan, position + 1, position + 2)
            }
        }
        isStyleInsertAllowed = true
        notifyMarkdownChanged(md)
    }

    override fun onTextContextMenuItem(id: Int): Boolean {
        // These flags and snapshots are set before super runs the action, so the onTextChanged
        // that super fires can already read them.
        when (id) {
            android.R.id.cut -> {
                copiedStyles.clear()
                copiedStyles.addAll(activeStyles)
            }
            android.R.id.paste -> {
                isPasted = true
            }
            android.R.id.copy -> {
                copiedStyles.clear()
                copiedStyles.addAll(activeStyles)
            }
            android.R.id.pasteAsPlainText -> {
                pastedAsPlainText = true
            }
        }
        return super.onTextContextMenuItem(id)
    }

    /**
     * Checks the style button [resId] and marks [style] as active.
     */
    private fun checkStyleButton(resId: Int, style: TextStyle) {
        val button = stylesBar
            ?.buttonContainer
            ?.findViewById<MaterialButton>(resId)
            ?: return
        // Does nothing when the button is missing or already checked.
        if (button.isChecked) return
        // Cleared before isChecked changes so that toggleStyle skips list insertion for this
        // change from code.
        styleManuallyTriggered = false
        button.isChecked = true
        if (!activeStyles.contains(style)) {
            activeStyles.add(style)
            if (activeStyles.size > 1) {
                activeStyles.sortWith(Comparator<TextStyle> { a, b -> a.value - b.value })
            }
        }
    }

    /**
     * Toggles [textStyle]: when [wasChecked] the style is removed from the active styles
     * and the selection, otherwise it is added and applied.
     */
    fun toggleStyle(textStyle: TextStyle, wasChecked: Boolean) {
        val styles = activeStyles
        if (wasChecked) {
            if (styles.contains(textStyle)) {
                styles.remove(textStyle)
                if (styles.size > 1) {
                    styles.sortWith(Comparator<TextStyle> { a, b -> a.value - b.value })
                }
            }
            // Spans are removed only for a real range. For a bare cursor, removing the style from
            // activeStyles just stops it being applied to the next character typed.
            if (selectionStart < selectionEnd) {
                removeStyleSpans(selectionStart, selectionEnd, textStyle)
                notifyMarkdownChanged(md)
            }
        } else {
            if (!styles.contains(textStyle)) {
                styles.add(textStyle)
                if (styles.size > 1) {
                    styles.sortWith(Comparator<TextStyle> { a, b -> a.value - b.value })
                }
            }
            if (selectionStart < selectionEnd) {
                applyStyles(styles, selectionStart, selectionEnd)
                notifyMarkdownChanged(md)
            } else if (selectionStart == selectionEnd &&
                arrayOf(TextStyle.TASKS_LIST, TextStyle.ORDERED_LIST, TextStyle.UNORDERED_LIST).contains(textStyle) &&
                styleManuallyTriggered
            ) {
                // At a bare cursor in the middle of a line, a line break is inserted first.
                // selectionStart is read again afterwards, so the new item starts on the fresh
                // line.
                val previousChar = requireText().getOrNull(selectionStart - 1)
                if (previousChar != '\n' && selectionStart != 0) {
                    text?.insert(selectionStart, "\n")
                    setStylesBarVisibleAt(selectionStart, -1, textStyle)
                } else {
                    setStylesBarVisibleAt(selectionStart, -1, textStyle)
                }
            }
        }
    }

    /**
     * Inserts "@[userName]" at [position] as a mention of the user [userId].
     */
    fun insertMention(userId: Int, userName: String, position: Int?) {
        // A null position inserts nothing and sends no notification.
        if (position == null) {
            return
        }
        text?.insert(position, "@" + userName)
        val mention = MentionSpan()
        // Stores "id|@name" on the span, which md writes out in place of the visible text. The
        // span covers the "@" plus the name, userName.length + 1 characters.
        mention.value = "$userId|@$userName"
        text?.applySpan(mention, position, userName.length + 1 + position)
        invalidate()
        notifyMarkdownChanged(md)
    }

    /**
     * Draws the date as a label in a bitmap, makes it the span's calendar drawable, and records
     * the date on the matching task span so md can write it.
     */
    fun drawDateSpan(span: TwoImageSpan, selectedDate: String) {
        val textSize = textSize * 0.75f // 75% of current text size

        val paddingHorizontal = 20f
        val paddingVertical = 20f
        val cornerRadius = 20f

        // Color scheme
        val backgroundColor = Color.parseColor("#F5F5F5")
        val textColor = Color.BLACK
        // Create paint for text measurement
        val textPaint = Paint().apply {
            this.textSize = textSize
            color = textColor
            isAntiAlias = true
            textAlign = Paint.Align.CENTER
        }

        // Measure text bounds
        val textBounds = Rect()
        textPaint.getTextBounds(selectedDate, 0, selectedDate.length, textBounds)

        // Calculate bitmap dimensions
        val contentWidth = textBounds.width()
        val contentHeight = textBounds.height()
        // The bitmap is the text bounds plus 20 px on each side, so text measuring 100 x 30 gives
        // a 140 x 70 bitmap.
        val bitmapWidth = (contentWidth + (paddingHorizontal * 2)).toInt()
        val bitmapHeight = (contentHeight + (paddingVertical * 2)).toInt()

        // Create bitmap
        val spanBitmap = createBitmap(bitmapWidth, bitmapHeight)
        val canvas = Canvas(spanBitmap)

        // Draw rounded rectangle background
        val backgroundPaint = Paint().apply {
            color = backgroundColor
            isAntiAlias = true
        }

        val rect = RectF(
            0f,
            0f,
            bitmapWidth.toFloat(),
            bitmapHeight.toFloat(),
        )

        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, backgroundPaint)

        // Draw text centered
        val xPos = canvas.width / 2
        // Places the baseline so the text sits centred vertically: half the height minus the
        // midpoint of ascent and descent. Ascent is negative, so this moves the baseline down.
        val yPos =
            (canvas.height / 2) -
                (
                    (textPaint.descent() + textPaint.ascent()) / 2
                )
        canvas.drawText(selectedDate, xPos.toFloat(), yPos, textPaint)

        // Create drawable from bitmap
        val drawable = spanBitmap.toDrawable(context.resources)
        // calendarCache is cleared and the span re-applied at its own range so the new drawable is
        // used the next time it draws.
        span.calendarDrawable = drawable
        span.calendarCache = null
        val start = requireText().getSpanStart(span)
        val end = requireText().getSpanEnd(span)
        requireText().applySpan(
            span,
            start,
            end,
        )

        // The checkbox sits two characters past the icons' end, after the line break, and this
        // range covers it.
        val taskSpan =
            getSpansOfStyles(requireText(), arrayOf(TextStyle.TASKS_LIST), start + 2, end + 3)
                .firstOrNull()

        if (taskSpan != null && taskSpan is TaskListSpan) {
            taskSpan.date = selectedDate
        }

        // The click spans over the icons are sorted, then the first two are swapped for the span's
        // own calendarClickSpan and userClickSpan at the same ranges.
        val clickSpans = requireText().getSpans(start, end, ClickableSpan::class.java)
        if (clickSpans.size > 1) {
            clickSpans.sortWith(ClickableSpanComparator())
        }
        val calendarIconRange = Pair(
            requireText().getSpanStart(clickSpans.firstOrNull()),
            requireText().getSpanEnd(clickSpans.firstOrNull()),
        )
        val userIconRange = Pair(
            requireText().getSpanStart(clickSpans.getOrNull(1)),
            requireText().getSpanEnd(clickSpans.getOrNull(1)),
        )
        requireText().removeSpan(clickSpans.firstOrNull())
        requireText().removeSpan(clickSpans.getOrNull(1))
        requireText().applySpan(span.calendarClickSpan, calendarIconRange.first, calendarIconRange.second)
        requireText().applySpan(span.userClickSpan, userIconRange.first, userIconRange.second)
        notifyMarkdownChanged(md)
        invalidate()
    }

    fun setupMarkwon(
        calendarClickCallback: (TwoImageSpan) -> Unit,
        userClickCallback: (TwoImageSpan) -> Unit,
        context: Context,
    ) {
        this.calendarClickCallback = calendarClickCallback
        this.userClickCallback = userClickCallback
        // Uses the instance field of a new ClickableMovementMethod, creating one when it is null,
        // so click spans respond to taps.
        val markwonMove = ClickableMovementMethod()
        if (markwonMove.instance == null) {
            markwonMove.instance = ClickableMovementMethod()
        }
        movementMethod = markwonMove.instance
        val markwonBuilder = MarkdownRenderer.builder(context)
        markwonBuilder
            .usePlugin(ContentPlugin())
        // ThemeColorPlugin and the theme colors passed to DateSpanConfig both use outLineColor and
        // checkMarkColor. Their first access resolves the user color, so user must be set by now.
        markwonBuilder.usePlugin(
            ThemeColorPlugin(
                ThemeColors(
                    outLineColor,
                    outLineColor,
                    checkMarkColor,
                ),
            ),
        )
        val theme = MarkdownTheme.builderWithDefaults(context).build()
        val themeColors = ThemeColors(
            outLineColor,
            outLineColor,
            checkMarkColor,
        )
        // The icon drawables are loaded against a new, empty resources theme.
        val calendarDrawable = resources.getDrawable(R.drawable.calender, resources.newTheme())!!
        val userDrawable = resources.getDrawable(R.drawable.ic_user, resources.newTheme())!!
        // DateSpanConfig gets the stored callbacks and a lambda that reads userThemeColor, plus
        // the current text size.
        markwonBuilder.usePlugin(
            DateSpanConfig(
                context,
                theme,
                themeColors,
                calendarDrawable,
                userDrawable,
                calendarClickCallback,
                userClickCallback,
                { userThemeColor },
                textSize,
            ),
        )

        // The UnderlineSpanFactory is registered under key 2 before the plugin is added.
        val imagePlugin = ImagePlugin()
        imagePlugin.register(2, UnderlineSpanFactory())
        markwonBuilder.usePlugin(imagePlugin)
        markwonBuilder
            .usePlugin(TypeAdapterRegistrar())
        markwonBuilder.usePlugin(StrikethroughPlugin.create())
        // Only here is markwon assigned, so calls that need the renderer work from this point on.
        val markwon = markwonBuilder.build()
        this.markwon = markwon
    }

    fun setStyleBarSelection(selStart: Int = selectionStart, isResetRequired: Boolean = true) {
        // Does nothing before the first layout.
        if (layout == null) {
            return
        }
        if (isResetRequired) {
            clearStyleButtons()
        }

        // The list lookup uses the view's current selectionStart, while the inline lookup below
        // uses selStart.
        val lineStart = lineRanges(requireText()).getOrNull(getLineIndex(selectionStart))?.first ?: 0

        // List styles whose span at the line start checks the matching button
        val styles = mutableListOf<TextStyle>()
        val listStyle = TextStyle.UNORDERED_LIST
        styles.add(listStyle) // style_button_unordered_list
        val taskStyle = TextStyle.TASKS_LIST
        styles.add(taskStyle) // style_button_task_list
        val orderStyle = TextStyle.ORDERED_LIST
        styles.add(orderStyle) // style_button_ordered_list
        val styleList = getSpansOfStyles(
            requireText(),
            styles.toTypedArray(),
            lineStart,
            lineStart + 1,
        )
        // getSpansOfStyles returns spans grouped in the order asked for, so a bullet span outranks
        // a task span, which outranks a numbered span, and only the first one found checks a
        // button.
        if (styleList.isNotEmpty()) {
            when (styleList.getOrNull(0)) {
                is BulletSpan2 -> checkStyleButton(R.id.style_button_unordered_list, listStyle)
                is VersionNumber -> checkStyleButton(R.id.style_button_ordered_list, orderStyle)
                is TaskListSpan -> checkStyleButton(R.id.style_button_task_list, taskStyle)
            }
        }

        // Range in which inline style spans are looked up
        val currentText = text
        // Examples: cursor at 5 mid-line looks at [4,5], the character before the cursor. Cursor
        // at 0 in non-empty text looks at [1,1]. Cursor at 7 just after a break looks at [8,8],
        // inside the new line.
        val (rangeStart, rangeEnd) = when {
            // Cursor at the very beginning of non-empty text
            selStart == 0 && currentText != null && currentText.length != 0 -> 1 to 1

            // Cursor at the start of a line
            selStart != 0 && text?.getOrNull(selStart - 1) == '\n' ->
                selStart + 1 to selStart + 1

            // Default: one character before the selection start → selection start
            else -> selStart - 1 to selStart
        }

        // Check for inline style spans (bold, italic, strike, underline)
        // that overlap with the chosen range and check their style buttons.
        val stylesList = getSpansOfStyles(
            requireText(),
            arrayOf(
                TextStyle.BOLD,
                TextStyle.ITALIC,
                TextStyle.STRIKE,
                TextStyle.UNDERLINE,
            ),
            rangeStart, rangeEnd,
        )
        // distinctBy keeps one span per class, so each inline button is checked at most once.
        if (stylesList.isNotEmpty()) {
            stylesList.distinctBy { span -> span.javaClass }.forEach { span ->
                when (span) {
                    is BoldSpan -> checkStyleButton(R.id.style_button_bold, TextStyle.BOLD)
                    is ItalicSpan -> checkStyleButton(R.id.style_button_italic, TextStyle.ITALIC)
                    is StrikethroughSpan -> checkStyleButton(R.id.style_button_strike, TextStyle.STRIKE)
                    is UnderlineSpan ->
                        checkStyleButton(R.id.style_button_underline, TextStyle.UNDERLINE)
                }
            }
        }
    }

    /**
     * Attaches the [MarkdownStylesBar] that controls this editor.
     */
    fun setStylesBar(stylesBar: MarkdownStylesBar) {
        // Links both ways, so the bar can reach this editor and this editor can drive the bar's
        // buttons.
        stylesBar.markdownEditText = this
        this.stylesBar = stylesBar
    }

    fun toggleTask(span: TaskListSpan) {
        // Flip the done state and re-apply the span so it redraws
        val spanStart = this.text?.getSpanStart(span)
        val spanEnd = this.text?.getSpanEnd(span)
        // Flips the state even when the span is not attached. It is re-applied only with a valid
        // start, so it redraws, and the listener is told in either case.
        span.isDone = !span.isDone
        if (spanStart != null && spanEnd != null && spanStart >= 0) {
            requireText().applySpan(
                span,
                spanStart,
                spanEnd,
            )
        }
        notifyMarkdownChanged(md)
    }

    fun clearStyleButtons() {
        stylesBar?.run {
            styleItems.forEach {
                // The link button is left as it is. All other buttons are unchecked and the active
                // styles are emptied.
                if (it.buttonId != R.id.style_button_link) {
                    buttonContainer
                        ?.findViewById<View>(it.buttonId)
                        ?.let { button -> button as? MaterialButton }
                        ?.run { isChecked = false }
                }
            }
        }
        if (!activeStyles.isNullOrEmpty()) {
            activeStyles.clear()
        }
    }

    private fun notifyMarkdownChanged(md: String) {
        // View.id is an Int, so this runs whenever a styles bar is attached and the listener is
        // set.
        this.stylesBar?.id?.let {
            onMdChangeListener?.onMarkdownChanged(md)
        }
    }

    private fun applyStyles(styles: ArrayList<TextStyle>, start: Int, end: Int = -1) {
        // toSet keeps the list order and drops repeats, so inline styles are applied before list
        // styles and each style once. An end of -1 means the single character at start.
        for (style in styles.toSet()) {
            when (style) {
                TextStyle.BOLD -> applyInlineStyle(
                    style,
                    start,
                    end,
                    BoldSpan::class.java,
                    SpanEndComparator<Any>(this),
                )

                TextStyle.ITALIC -> applyInlineStyle(
                    style,
                    start,
                    end,
                    ItalicSpan::class.java,
                    SpanEndComparator<Any>(this),
                )

                TextStyle.STRIKE -> applyInlineStyle(
                    style,
                    start,
                    end,
                    StrikethroughSpan::class.java,
                    DecorationSpanEndComparator<Any>(this),
                )

                TextStyle.LINK -> {}

                TextStyle.UNDERLINE -> applyInlineStyle(
                    style,
                    start,
                    end,
                    UnderlineSpan::class.java,
                    DecorationSpanEndComparator<Any>(this),
                )

                // List styles are applied per line
                TextStyle.UNORDERED_LIST -> setStylesBarVisibleAt(start, end, TextStyle.UNORDERED_LIST)
                TextStyle.ORDERED_LIST -> setStylesBarVisibleAt(start, end, TextStyle.ORDERED_LIST)
                TextStyle.TASKS_LIST -> setStylesBarVisibleAt(start, end, TextStyle.TASKS_LIST)
            }
        }
    }

    /**
     * Applies an inline style at [start]. If the style is already present around
     * [start] (or an active style matches the span that follows), the existing span is
     * extended; otherwise a new span is added.
     */
    private fun <T : Any> applyInlineStyle(
        style: TextStyle,
        start: Int,
        end: Int,
        spanClass: Class<T>,
        comparator: Comparator<in T>,
    ) {
        val editable = text
        // First check: a span of this style already covers the window from start - 1 to end, or to
        // start + 1 at a bare cursor.
        val hasSpanAtPosition = editable != null && getSpansOfStyles(
            editable,
            arrayOf(style),
            start - 1,
            if (end != -1) end else start + 1,
        )
            .any { span ->
                spanClass.isInstance(span)
            }
        // Second check: the first span of this style after start matches the class of a span built
        // from some active style. Building those spans creates a TwoImageSpan with drawables
        // whenever tasks are active.
        val matchesFollowingSpan = hasSpanAtPosition ||
            activeStyles.map { createStyleSpan(NO_FLAGS, it) }.any { activeSpan ->
                activeSpan.javaClass.name == getText()?.let { current ->
                    getSpansOfStyles(
                        current,
                        arrayOf(style),
                        start + 1,
                        if (end != -1) end else start + 1,
                    )
                        .firstOrNull()
                        ?.javaClass
                        ?.name
                }
            }
        // When the character at start is a line break, no span is extended; the code falls through
        // to adding a new span.
        if (matchesFollowingSpan && requireText()[start].toString() != "\n") {
            val existing = requireText().getSpans(
                0,
                if (end != -1) end else requireText().length,
                spanClass,
            )
            if (existing.size > 1) {
                existing.sortWith(comparator)
            }
            // The first span that contains start or begins just after it is replaced. For example,
            // bold over 0..4 with a character typed at 4 becomes 0..5, and bold over 5..9 with a
            // character typed at 4 becomes 4..9. An explicit end always becomes the new end.
            for (span in existing) {
                val spanStart = requireText().getSpanStart(span)
                val spanEnd = requireText().getSpanEnd(span)
                if (start in spanStart..spanEnd || (spanStart - start) == 1) {
                    requireText().removeSpan(span)
                    requireText().applySpan(
                        createStyleSpan((NO_FLAGS), style),
                        if ((spanStart - start) == 1) start else spanStart,
                        if (end != -1) end else if (start < spanEnd) spanEnd else spanEnd + 1,
                    )
                    // After the inline span grows, the list span of the line is re-attached as
                    // well.
                    fixEmptyListSpan(start, end, spanEnd)
                    break
                }
            }
            return
        }
        // Otherwise a new span covers one character or the given range, unless a list insertion is
        // pending.
        if (isStyleInsertAllowed) {
            requireText().applySpan(
                createStyleSpan((NO_FLAGS), style),
                start,
                if (end != -1) end else start + 1,
            )
        }
    }

    /**
     * Renumbers the ordered list lines that follow the line at the cursor.
     */
    private fun renumberOrderedList(style: TextStyle) {
        if (style != TextStyle.ORDERED_LIST) {
            return
        }
        // Starts from the major on the cursor's line, or 0 when that line has none. Each following
        // line that holds a numbered span gets the next number, and the first line without one
        // ends the run. Lines labelled 3., 7., 2. with the cursor on the first become 3., 4., 5.
        val currentSelectionStart = this.selectionStart
        val ranges = lineRanges(requireText())
        var lineIdx = ranges.indexOfFirst { range ->
            range.first <= currentSelectionStart && currentSelectionStart <= range.second
        }
        if (lineIdx == -1) {
            return
        }
        val range = ranges[lineIdx]
        var number = text?.getSpans(range.first, range.second, VersionNumber::class.java)
            ?.firstOrNull()?.major ?: 0
        while (true) {
            lineIdx++
            if (lineIdx >= ranges.size) {
                break
            }
            val lineStart = ranges[lineIdx].first
            val lineEnd = ranges[lineIdx].second
            val version = text?.getSpans(lineStart, lineEnd, VersionNumber::class.java)
                ?.firstOrNull() ?: break
            // The new span covers the whole line; md moves it back onto the first character when
            // serializing.
            number++
            text?.removeSpan(version)
            requireText().applySpan(
                VersionNumber(markwon.configuration().theme(), "$number."),
                lineStart,
                lineEnd,
            )
        }
        invalidate() // force spans to redraw at correct positions
    }

    private fun getLineIndex(position: Int): Int {
        text ?: return -1
        lineRanges(requireText()).forEachIndexed { lineIndex, range ->
            if (position <= range.second && range.first <= position) {
                return lineIndex
            }
        }
        return -1
    }

    /**
     * value is the sort key for activeStyles, so inline styles (1 to 5) always sort ahead of list
     * styles (6 to 8).
     */
    enum class TextStyle(val value: Int) {
        BOLD(1),
        ITALIC(2),
        STRIKE(3),
        LINK(4),
        UNDERLINE(5),
        UNORDERED_LIST(6),
        ORDERED_LIST(7),
        TASKS_LIST(8),
    }

    companion object {

        /**
         * Passed as createStyleSpan's line number wherever the number does not matter; for a
         * numbered style it gives a "0." label.
         */
        const val NO_FLAGS = 0

        @JvmStatic
        fun setStylesBarVisible(editText: MarkdownEditText, visible: Boolean) {
            when (visible) {
                true ->
                    editText.stylesBar?.show()
                false ->
                    editText.stylesBar?.hide()
            }
        }

        private fun isValidLinkInput(binding: LinkDialogBinding): Boolean {
            val url = binding.linkUrl.text.toString()
            return binding.linkTitle.text.toString().isNotEmpty() &&
                url.isNotEmpty() &&
                url.startsWith("https://")
        }

        @JvmStatic
        fun updateLinkButton(button: Button, binding: LinkDialogBinding) {
            if (isValidLinkInput(binding)) {
                // A disabled button is also shown at half opacity, so its state is visible.
                button.isEnabled = true
                button.alpha = 1f
            } else {
                button.isEnabled = false
                button.alpha = 0.5f
            }
        }

        @JvmStatic
        fun applyLink(
            binding: LinkDialogBinding,
            dialog: AlertDialog,
            editText: MarkdownEditText,
            linkSpan: Any?,
        ) {
            if (!isValidLinkInput(binding)) return
            // When an existing link is being edited, its span and text are removed first, so the
            // new text takes its place.
            if (linkSpan != null) {
                val start = editText.requireText().getSpanStart(linkSpan)
                val end = editText.requireText().getSpanEnd(linkSpan)
                editText.requireText().removeSpan(linkSpan)
                editText.requireText().delete(start, end)
            }
            editText.clearStyleButtons()

            val textStr = binding.linkTitle.text.toString()
            val urlStr = binding.linkUrl.text.toString()

            val displayText = textStr.ifEmpty { urlStr }

            // Inserts only at a bare cursor and only once markwon is set up; otherwise the dialog
            // just closes.
            if (editText.selectionStart != editText.selectionEnd || !editText::markwon.isInitialized) {
                dialog.dismiss()
                return
            }

            val insertPos = editText.selectionStart
            // The link text is inserted at the cursor and covered by a LinkSpan using the
            // library's default link resolver.
            editText.requireText().insert(insertPos, displayText)
            editText.requireText().applySpan(
                LinkSpan(
                    editText.markwon.configuration().theme(),
                    urlStr,
                    LinkClickHandler(),
                ),
                insertPos,
                insertPos + displayText.length,
            )
            editText.notifyMarkdownChanged(editText.md)
            dialog.dismiss()
        }

        @JvmStatic
        fun setupLinkDialog(
            binding: LinkDialogBinding,
            dialog: AlertDialog,
            editText: MarkdownEditText,
            linkSpan: Any?,
        ) {
            // AlertDialog creates its buttons when it is shown, so this must run after show.
            val insertBtn = dialog.getButton(DialogInterface.BUTTON_POSITIVE)
            val cancelBtn = dialog.getButton(DialogInterface.BUTTON_NEGATIVE)
            updateLinkButton(insertBtn, binding)

            binding.linkUrl.addTextChangedListener(
                UrlInputWatcher(insertBtn, binding),
            )
            binding.linkTitle.addTextChangedListener(
                TextInputWatcher(insertBtn, binding),
            )

            insertBtn.setOnClickListener(MarkdownEditorClickListener(binding, dialog, editText, linkSpan))

            // Apply theme color to dialog buttons
            editText.themeColor?.let { (fg, _, _) ->
                insertBtn.setTextColor(fg)
                // Both dialog buttons take the first color of the user's theme. Without a theme
                // they keep their default colors.
                cancelBtn.setTextColor(fg)
            }
        }

        @JvmStatic
        fun getSpansOfStyles(
            editable: Editable,
            styles: Array<TextStyle>,
            start: Int,
            end: Int,
        ): MutableList<Any> {
            // Results are grouped in the order of styles, each group in getSpans order. Repeating
            // a style repeats its spans in the result.
            return buildList<Any> {
                for (style in styles) {
                    when (style) {
                        TextStyle.BOLD -> editable.getSpans(start, end, BoldSpan::class.java).forEach { span ->
                            add(span)
                        }
                        TextStyle.ITALIC -> editable.getSpans(start, end, ItalicSpan::class.java).forEach { span ->
                            add(span)
                        }
                        TextStyle.STRIKE -> editable.getSpans(start, end, StrikethroughSpan::class.java).forEach { span ->
                            add(span)
                        }
                        TextStyle.LINK -> editable.getSpans(start, end, LinkSpan::class.java).forEach { span ->
                            add(span)
                        }
                        TextStyle.UNDERLINE -> editable.getSpans(start, end, UnderlineSpan::class.java).forEach { span ->
                            add(span)
                        }
                        TextStyle.UNORDERED_LIST -> editable.getSpans(start, end, BulletSpan2::class.java).forEach { span ->
                            add(span)
                        }
                        TextStyle.ORDERED_LIST -> editable.getSpans(start, end, VersionNumber::class.java).forEach { span ->
                            add(span)
                        }
                        TextStyle.TASKS_LIST -> editable.getSpans(start, end, TaskListSpan::class.java).forEach { span ->
                            add(span)
                        }
                    }
                }
            }.toMutableList()
        }
    }

    /**
     * Wraps the real connection as mutable so that text committed by the IME passes through
     * commitText below.
     */
    inner class CommitTextConnection(target: WrappedInputConnection) : InputConnectionWrapper(target, true) {

        override fun commitText(text: CharSequence?, newCursorPosition: Int): Boolean {
            val editText = this@MarkdownEditText
            if (editText.selectionStart != 0) {
                val line = getLineIndex(editText.selectionStart)
                if (hasTaskSpanOnLine(editText.requireText(), line)) {
                    // On an icon row the text is dropped but true is returned, so the IME behaves
                    // as if the text had been inserted.
                    return true  // consume — IME thinks it typed something
                }
                val start = editText.selectionStart
                val t = text ?: ""
                val end = start + 1

                val taskSpans = editText.requireText().getSpans(start, end, TaskListSpan::class.java)

                if (taskSpans.isNotEmpty()) {
                    // Check if previous char is a newline
                    val prevChar = editText.requireText().getOrNull(start - 1)
                    // On an empty line whose first character is a checkbox, the text goes in after
                    // that character and the cursor follows it. With the checkbox at 13, typing
                    // "a" inserts at 14 and moves the cursor to 15.
                    if (prevChar == '\n') {
                        // Cursor is on new empty line inside task span
                        // Insert new text AFTER the current position
                        editText.requireText().insert(end, t)
                        // Move cursor after the inserted text
                        editText.setSelection(end + t.length)
                        return true
                    }
                }
            }
            // call to super will replace currently selected text
            return super.commitText(text, newCursorPosition)
        }
    }
}
