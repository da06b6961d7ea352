package unnamed

import kotlin.LazyThreadSafetyMode

/**
 * Splits an annotated text into paragraphs by its paragraph styles and holds the intrinsics of each paragraph.
 *
 * @param text The annotated text to split.
 * @param style The base style that every paragraph style is merged into.
 * @param spanStyles The placeholder ranges; each one must lie within a single paragraph.
 * @param density The density used by the paragraphs.
 * @param fontFamilyResolver The resolver used to load fonts.
 */
internal class ParagraphLayout(
    val text: AnnotatedText,
    style: TextStyle,
    val spanStyles: List<AnnotatedText.Range<SpanValue>>,
    density: DensityScope,
    fontFamilyResolver: FontFamilies.FontLoader
) : ParagraphLayoutInfo {
    private val paragraphs: ArrayList<ParagraphInfo>

    init {
        val length = text.text.length
        val paragraphStyles = text.paragraphStyles ?: emptyList()

        // merged ParagraphStyle fill the [0, text.length) completely
        val mergedParagraphStyles = mutableListOf<AnnotatedText.Range<ParagraphStyle>>()
        var paragraphIndex = 0
        var nextPosition = 0
        val baseStyle = style.paragraphStyle

        // Assumes the paragraph styles are sorted by start and do not overlap. For text of length
        // 10 with one style on [2, 5), the result is [0, 2) base, [2, 5) merged, [5, 10) base.
        while (paragraphIndex < paragraphStyles.size) {
            val paragraphSpan = paragraphStyles[paragraphIndex]
            val paragraphStyle = paragraphSpan.item
            val start = paragraphSpan.start

            if (start != nextPosition) {
                // the gap gets the base paragraph style
                mergedParagraphStyles.add(AnnotatedText.Range(nextPosition, start, baseStyle))
            }

            val merged = baseStyle.merge(paragraphStyle)
            nextPosition = paragraphSpan.end
            mergedParagraphStyles.add(AnnotatedText.Range(start, nextPosition, merged))
            paragraphIndex++
        }

        if (nextPosition != length) {
            mergedParagraphStyles.add(AnnotatedText.Range(nextPosition, length, baseStyle))
        }

        // Text with no characters and no paragraph styles still gets one empty paragraph, so the
        // paragraph list is never empty.
        if (mergedParagraphStyles.isEmpty()) {
            mergedParagraphStyles.add(AnnotatedText.Range(0, 0, baseStyle))
        }

        val paragraphList = ArrayList<ParagraphInfo>(mergedParagraphStyles.size)
        mergedParagraphStyles.forEach { pStyle ->
            val start = pStyle.start
            val end = pStyle.end
            // An empty range yields an empty paragraph instead of calling substring.
            val paragraphText = if (start != end) text.text.substring(start, end) else ""
            val paragraphAnnotatedText = AnnotatedText(
                paragraphText,
                AnnotatedTextUtils.spanStylesInRange(text, start, end),
                null,
                null
            )

            var paragraphStyle = pStyle.item
            if (paragraphStyle.textDirection == TextDirection(Int.MIN_VALUE)) {
                // a paragraph without its own text direction takes the one of the base style
                paragraphStyle = paragraphStyle.copy(textDirection = baseStyle.textDirection)
            }
            val paragraphTextStyle = TextStyle(style.spanStyle, baseStyle.merge(paragraphStyle))

            // Placeholders that intersect the paragraph must lie inside it;
            // their ranges are shifted to be relative to the paragraph start.
            val filteredSpanStyles: List<AnnotatedText.Range<SpanValue>> = spanStyles.filter {
                AnnotatedTextUtils.overlaps(
                    start,
                    end,
                    it.start,
                    it.end
                )
            }

            // A placeholder kept by the overlap filter must fit inside the paragraph. For
            // paragraph [5, 10), a placeholder [6, 8) becomes [1, 3), while [4, 7) throws.
            val offsetPlaceholderRanges = filteredSpanStyles.map { range ->
                if (range.start < start || range.end > end) {
                    throw IllegalArgumentException("placeholder can not overlap with paragraph.")
                }

                AnnotatedText.Range(
                    start = range.start - start,
                    end = range.end - start,
                    item = range.item
                )
            }

            val paragraph = ParagraphImpl(
                text = paragraphText,
                style = paragraphTextStyle,
                spanStyles = paragraphAnnotatedText.spanStyles,
                placeholders = offsetPlaceholderRanges,
                fontLoader = fontFamilyResolver,
                density = density
            )

            paragraphList.add(
                ParagraphInfo(
                    paragraph = paragraph,
                    startIndex = start,
                    endIndex = end
                )
            )
        }
        paragraphs = paragraphList
    }

    /**
     * Computed again on every read, unlike the cached maximums below.
     */
    override val hasOverflow: Boolean
        get() = paragraphs.any { it.paragraph.hasOverflow() }

    override val maxWidth: Float
        get() = maxWidthLazy.value

    override val maxHeight: Float
        get() = maxHeightLazy.value

    /**
     * Computed once on first read with no locking, so the first read must not happen from several
     * threads at once. No paragraphs gives 0.
     */
    private val maxWidthLazy: Lazy<Float> = lazy(LazyThreadSafetyMode.NONE) {
        paragraphs.maxByOrNull { it.paragraph.maxWidth }
            ?.paragraph?.maxWidth ?: 0f
    }

    private val maxHeightLazy: Lazy<Float> = lazy(LazyThreadSafetyMode.NONE) {
        paragraphs.maxByOrNull { it.paragraph.layout.maxHeight }
            ?.paragraph?.layout?.maxHeight ?: 0f
    }
}
