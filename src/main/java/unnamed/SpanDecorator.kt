/*
 * Renders a post node into the shared markdown builder as a line that opens with a two-drawable
 * image span, followed by the node's children, with the trailing text marked as a themed date
 * area. After the children are visited, it reads the builder's spannable back and looks for a date
 * token in the last date area. It then replaces the start drawable with a rounded bitmap showing
 * that date and re-attaches the two click callbacks over the image span's clickable ranges.
 * Finally it removes every date token from the text, and NoteRenderer.applyBuilder stores the
 * spannable in the builder after each stage.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.text.SpannableStringBuilder
import android.text.style.ClickableSpan
import java.util.regex.Pattern

class SpanDecorator<N : TreeNode>(
    val config: NoteRenderer,
) : AstNodeRenderer {

    override fun render(builder: MarkdownBuilder, astNode: TreeNode) {
        // The cast throws ClassCastException when astNode is not a PostNode.
        val postNode = astNode as PostNode
        // ✅ 1. Insert the image span only when the node starts on a new line
        val constraintSuggestion = builder.builder
        var spannable: SpannableStringBuilder = constraintSuggestion.spannableStringBuilder()
        // The length of plainText is used as the insertion index into the spannable. The same
        // object later receives the trailing newline.
        val visibleText = constraintSuggestion.plainText
        val length = visibleText.length
        val renderer = config
        var twoImageSpan: TwoImageSpan? = null

        // Empty text, or a newline at length - 1, counts as a line start. Otherwise no placeholder
        // is added and twoImageSpan stays null, so the twoImageSpan?. blocks below do nothing.
        if (length == 0 || spannable.getOrNull(length - 1) == '\n') {
            // The image span covers the two spaces, one per drawable, and the newline makes the
            // children start on the next line.
            spannable.insert(length, "  \n")
            val imageSpan = TwoImageSpan(
                renderer.startDrawable,
                renderer.endDrawable,
                renderer.onStartClick,
                renderer.onEndClick,
            )
            twoImageSpan = imageSpan
            val end = length + 2
            spannable.setSpan(imageSpan, length, end, 33)
            // The placeholder is applied before the children are visited, and the spannable is
            // fetched again afterwards because the children add to the builder's text.
            NoteRenderer.applyBuilder(builder, spannable)
            builder.visitChildren(postNode)
            spannable = constraintSuggestion.spannableStringBuilder()
            // Only whether the trimmed text contains any newline matters here, since trimming
            // shifts indices.
            val newlineIndex = spannable.trim().indexOf('\n')
            // With length 0 and child text Hello, the text is "  \nHello", which holds no newline
            // once trimmed. So "\n " goes in at 2, giving "  \n \nHello", and the date area starts
            // at 3, the inserted space.
            val dateStart = if (newlineIndex == -1) {
                spannable.insert(2, "\n ")
                3
            } else {
                // trimEnd keeps the leading characters, so the index is valid in spannable. For
                // example, "  \nTitle\nBody\n" gives 8, the space goes in at 9, and the date area
                // covers " Body\n".
                val i = spannable.trimEnd().lastIndexOf('\n') + 1
                spannable.insert(i, " ")
                i
            }
            val themedTextDrawable = ThemedTextDrawable(
                renderer.primaryColor,
                renderer.accentColor,
                postNode.label
            )
            spannable.setSpan(themedTextDrawable, dateStart, spannable.length, 33)
            val targetSpan = TemplateLinkSpan(renderer, themedTextDrawable)
            // TemplateLinkSpan covers the single character at length + 3, just after the
            // placeholder's newline.
            spannable.setSpan(targetSpan, length + 3, length + 4, 33)

            // Each drawable's click callback covers one placeholder space: the start callback at
            // length, the end callback at length + 1.
            spannable.setSpan(imageSpan.startCallback, length, length + 1, 33)
            spannable.setSpan(imageSpan.endCallback, length + 1, end, 33)
            // When the node resolves, its userId parsed as a Long becomes cachedTime, or -1 if it
            // is not a number, and the span is marked measured.
            val someResult = UseCaseResolver().resolve(postNode)
            if (someResult != null) {
                imageSpan.cachedTime = someResult.userId.toLongOrNull() ?: -1L
                imageSpan.measured = true
            }
        }
        NoteRenderer.applyBuilder(builder, spannable)

        // ✅ 4. Add a newline when another node follows
        if (postNode.next != null) {
            // This appends to plainText, the object whose length was read at the top, not to the
            // spannable.
            visibleText.append("\n")
        }

        constraintSuggestion.spannableStringBuilder().let { targetStringBuilder ->
            Pair(targetStringBuilder, twoImageSpan)
        }.let { (config2, twoImageSpan) ->
            NoteRenderer.applyBuilder(builder, config2)

            // ✅ Re-apply the click handlers around the date area
            val dateSpan = constraintSuggestion.spannableStringBuilder()
                .getSpans(0, constraintSuggestion.spannableStringBuilder().length, ThemedTextDrawable::class.java)
                .lastOrNull()

            // Only the last ThemedTextDrawable in the whole text is examined, so when this node
            // got no placeholder it may belong to an earlier node.
            if (dateSpan != null) {
                val start = constraintSuggestion.spannableStringBuilder().getSpanStart(dateSpan)
                val fullText = constraintSuggestion.spannableStringBuilder().toString()
                if (start < 0 || start >= fullText.length) {
                    throw IllegalArgumentException("startIndex is out of bounds")
                }

                // The search is limited to the first line of the date area, up to the next newline
                // or to the end of the text.
                val endIndex = fullText.indexOf('\n', start).takeIf { it != -1 } ?: fullText.length
                val s = fullText.substring(start, endIndex)
                // Matches a token $$date|Y-M-D$$ with a four-digit year and a one- or two-digit
                // month and day. With no match the date is empty and all date handling is skipped.
                val set1 = Regex("\\\$\\\$date\\|(\\d{4}-\\d{1,2}-\\d{1,2})\\\$\\\$").find(s)?.let {
                    mapOf("date" to it.groupValues[1])
                } ?: mapOf("date" to null)

                val date = set1["date"].orEmpty()
                if (date.isNotEmpty()) {
                    twoImageSpan?.apply {
                        // The badge text is three quarters of the renderer's text size, so a text
                        // size of 40 gives 30.
                        val scaledSize = renderer.textSize * 0.75f
                        val borderColor = Color.parseColor("#F5F5F5")
                        val textPaint = Paint().apply {
                            textSize = scaledSize
                            color = Color.BLACK
                            isAntiAlias = true
                            textAlign = Paint.Align.CENTER
                        }

                        val bounds = Rect()
                        textPaint.getTextBounds(date, 0, date.length, bounds)

                        val textWidth = bounds.width()
                        val textHeight = bounds.height()

                        val paddingHorizontal = 20
                        val paddingVertical = 20
                        // The bitmap is the measured text plus 20 px on every side, so bounds of
                        // 120 x 22 give a 160 x 62 bitmap.
                        val bitmapWidth = textWidth + 2 * paddingHorizontal
                        val bitmapHeight = textHeight + 2 * paddingVertical

                        // ✅ Create a bitmap with the dynamic size
                        val bitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888)
                        val canvas = Canvas(bitmap)

                        // ✅ Draw a perfectly rounded background
                        val paint = Paint().apply {
                            color = borderColor
                            isAntiAlias = true
                        }
                        val cornerRadius = 20f // Adjust for roundness

                        // The rounded rectangle fills the whole bitmap. The text is drawn centred
                        // horizontally with Align.CENTER and moved by half of ascent plus descent
                        // so the glyphs sit centred vertically.
                        val rect = RectF(0f, 0f, bitmapWidth.toFloat(), bitmapHeight.toFloat())
                        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint)

                        // ✅ Calculate text bounds dynamically for perfect vertical centering
                        val textY = (canvas.height / 2).toFloat() - (textPaint.ascent() + textPaint.descent()) / 2

                        // ✅ Draw text perfectly inside the rounded background
                        canvas.drawText(date, (canvas.width / 2).toFloat(), textY, textPaint)

                        // ✅ Convert to BitmapDrawable
                        val resources = renderer.context.resources
                        val drawable = BitmapDrawable(resources, bitmap)
                        // The new drawable replaces startDrawable, and the cached start drawable
                        // is cleared so it no longer holds the old one.
                        startDrawable = drawable
                        this.cachedStartDrawable = null
                    }
                    twoImageSpan?.apply {
                        // The yyyy-M-d pattern accepts the one- or two-digit month and day that
                        // the regex allows.
                        lastUpdated = DateUtils.parseDateOrNow(date, "yyyy-M-d")
                    }

                    dateSpan.date = date
                    val targetStringBuilder = constraintSuggestion.spannableStringBuilder()
                    val edgeChecker = twoImageSpan?.let { span ->
                        Pair(
                            targetStringBuilder.getSpanStart(span),
                            targetStringBuilder.getSpanEnd(span)
                        )
                    }
                    // ClickableSpans are collected only within the image span's range, which is -1
                    // to -1 when there is no image span.
                    val classes = targetStringBuilder.getSpans(
                        edgeChecker?.first ?: -1,
                        edgeChecker?.second ?: -1,
                        ClickableSpan::class.java
                    )
                    if (classes.size > 1) {
                        // ClickableSpanComparator decides which span counts as first and which as
                        // second.
                        classes.sortWith(ClickableSpanComparator())
                    }
                    // Ranges are read before removal because getSpanStart and getSpanEnd return -1
                    // for a span that is no longer attached.
                    val firstSpan = Pair(
                        targetStringBuilder.getSpanStart(classes.firstOrNull()),
                        targetStringBuilder.getSpanEnd(classes.firstOrNull())
                    )
                    val secondSpan = Pair(
                        targetStringBuilder.getSpanStart(classes.getOrNull(1)),
                        targetStringBuilder.getSpanEnd(classes.getOrNull(1))
                    )

                    // Remove the first two ClickableSpans
                    targetStringBuilder.removeSpan(classes.firstOrNull())
                    targetStringBuilder.removeSpan(classes.getOrNull(1))

                    // The start and end callbacks are re-attached over the ranges of the first and
                    // second removed spans.
                    twoImageSpan?.apply {
                        startCallback?.run {
                            targetStringBuilder.applySpan(this, firstSpan.first, firstSpan.second)
                        }
                        endCallback?.run {
                            targetStringBuilder.applySpan(this, secondSpan.first, secondSpan.second)
                        }
                    }
                }
            }
            val datePattern = Pattern.compile("\\\$\\\$date\\|(\\d{4}-\\d{1,2}-\\d{1,2})\\\$\\\$")

            val targetStringBuilder = constraintSuggestion.spannableStringBuilder()
            val spannableString = targetStringBuilder as CharSequence
            val matcher = datePattern.matcher(spannableString)
            // The matcher scans the unmodified builder while deletions go into a copy, so each
            // match position is moved by offset.
            val strippedBuilder = SpannableStringBuilder(targetStringBuilder)
            var offset = 0

            while (matcher.find()) {
                // offset is the negated total length removed so far. For example, 17-character
                // tokens at 5 and 40 are deleted at 5..22 and then at 23..40.
                val start = matcher.start() + offset
                val end = matcher.end() + offset

                // Remove the date text
                strippedBuilder.delete(start, end)

                // Adjust offset to account for removed text
                offset -= (end - start)
            }

            NoteRenderer.applyBuilder(builder, strippedBuilder)
        }
    }
}
