package unnamed

/**
 * Edits build up in a char buffer that replaces text[gapStart, gapEnd); text itself changes only
 * when the buffer is flattened.
 */
class GapTextBuffer {
    // The valid range is [0, gapStart) and [gapEnd, text.length).
    var text: String = ""

    /**
     * Null until the first replace; every later edit goes through this buffer.
     */
    var gap: CharSlice? = null

    // If gap == null, gapStart and gapEnd have no meaning. If it is not-null they indicate the gap
    // range in the text variable.
    var gapStart = -1

    var gapEnd = -1

    /**
     * Example: text length 1000, window 436..574 (138 chars), buffer holding 131 chars gives 1000
     * - 138 + 131 = 993.
     */
    fun length(): Int {
        val gap = gap ?: return text.length
        return text.length - (gapEnd - gapStart) + (gap.size - gap.length)
    }

    fun replace(start: Int, end: Int, value: String) {
        require(start <= end) {
            "start index must be less than or equal to end index: $start > $end"
        }

        require(start >= 0) { "start must be non-negative, but was $start" }

        // First edit: build a buffer of at least 255 chars with up to 64 chars of context on each
        // side of the range, plus value, and free space in between.
        val gap = gap ?: run {
            val capacity = maxOf(255, value.length + 128)
            val newText = CharArray(capacity)
            val startLookBehind = minOf(start, 64)
            val endLookAhead = minOf(text.length - end, 64)
            // Example: text length 1000, replace(500, 510, "abc") copies text[436,500) to 0..64,
            // "abc" to 64..67 and text[510,574) to 191..255, leaving the gap at 67..191.
            val gapStart = start - startLookBehind
            // This gapEnd is a buffer index; this.gapEnd below is a text index.
            val gapEnd = capacity - endLookAhead
            text.toCharArray(newText, 0, gapStart, start)
            text.toCharArray(newText, gapEnd, end, end + endLookAhead)
            value.toCharArray(newText, startLookBehind, 0, value.length)
            val newGap = CharSlice()
            newGap.size = capacity
            newGap.buffer = newText
            newGap.start = startLookBehind + value.length
            newGap.end = gapEnd
            this.gapStart = gapStart
            this.gapEnd = end + endLookAhead
            this.gap = newGap
            return
        }

        // Offsets within the buffered content, not raw buffer indices.
        val gapRangeStart = start - this.gapStart
        val gapRangeEnd = end - this.gapStart

        // The range must lie within the buffered part of the text.
        if (gapRangeStart < 0 || gapRangeEnd > gap.size - gap.length) {
            // Flatten the text and start over with a fresh buffer
            text = toString()
            // With gap cleared, the recursive call takes the first-edit branch, so it cannot
            // recurse again.
            this.gap = null
            gapStart = -1
            gapEnd = -1
            replace(start, end, value)
            return
        }

        // Increase the gap size if necessary.
        val slotsRequired = value.length - (gapRangeEnd - gapRangeStart)
        // Capacity doubles until the added space covers the shortfall. Example: size 255, 10 free,
        // 300 needed: 510 adds 255 of 290, so 1020.
        if (slotsRequired > gap.length) {
            val newLength = slotsRequired - gap.length
            var newCapacity = gap.size
            do {
                newCapacity *= 2
            } while (newCapacity - gap.size < newLength)
            val newText = CharArray(newCapacity)
            gap.buffer.copyInto(newText, 0, 0, gap.start)
            // Right-hand content keeps its distance from the array end, so all new space lands in
            // the gap.
            val newGapEnd = newCapacity - (gap.size - gap.end)
            gap.buffer.copyInto(newText, newGapEnd, gap.end, gap.size)
            gap.buffer = newText
            gap.size = newCapacity
            gap.end = newGapEnd
        }

        when {
            // If the range is before gapStart, just move the left side of the gap.
            gapRangeStart < gap.start && gapRangeEnd <= gap.start -> {
                // Chars between the range end and the gap move to just before gap.end, so the
                // replaced range joins the gap.
                val offset = gap.start - gapRangeEnd
                gap.buffer.copyInto(
                    destination = gap.buffer,
                    destinationOffset = gap.end - offset,
                    startIndex = gapRangeEnd,
                    endIndex = gap.start,
                )
                gap.start = gapRangeStart
                gap.end -= offset
            }

            // If the range straddles the start of the gap, simply extend the gap over it.
            gapRangeStart < gap.start && gapRangeEnd >= gap.start -> {
                // Adding gap.length turns a content offset after the gap into a buffer index.
                gap.end = gap.length + gapRangeEnd
                gap.start = gapRangeStart
            }

            // Otherwise the range is after gapEnd, so we shift over the right side.
            else -> {
                // Content after the gap sits gap.length further along in the buffer.
                val startInBuffer = gap.length + gapRangeStart
                val endInBuffer = gap.length + gapRangeEnd
                gap.buffer.copyInto(
                    destination = gap.buffer,
                    destinationOffset = gap.start,
                    startIndex = gap.end,
                    endIndex = startInBuffer,
                )
                gap.start += startInBuffer - gap.end
                gap.end = endInBuffer
            }
        }
        // Every branch leaves the gap starting where value belongs.
        value.toCharArray(gap.buffer, gap.start, 0, value.length)
        gap.start += value.length
    }

    /**
     * Text before the window, both buffer halves, then text after the window.
     */
    override fun toString(): String {
        val gap = gap ?: return text
        val builder = StringBuilder()
        builder.append(text, 0, gapStart)
        builder.appendRange(gap.buffer, 0, gap.start)
        builder.appendRange(gap.buffer, gap.end, gap.size)
        return builder.append(text, gapEnd, text.length).toString()
    }
}
