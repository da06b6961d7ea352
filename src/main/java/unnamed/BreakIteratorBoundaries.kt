/*
 * Finds the span between two adjacent BreakIterator boundaries next to an offset, forward or
 * backward; impl must be set before either call.
 */
package unnamed

import java.text.BreakIterator

class BreakIteratorBoundaries : TextSegmentIterator() {
    companion object {
        private var instance: BreakIteratorBoundaries? = null
    }

    lateinit var impl: BreakIterator

    /**
     * Negative offsets clamp to 0 and a non-boundary offset moves to the next boundary: boundaries
     * 0, 5, 10 with offset 3 give range(5, 10).
     */
    override fun followingRange(offset: Int): IntArray? {
        val length = text().length
        if (length <= 0 || offset >= length) {
            return null
        }
        val boundaryStart = offset.coerceAtLeast(0)
        var bsIndex = boundaryStart
        while (!impl.isBoundary(bsIndex)) {
            bsIndex = impl.following(bsIndex)
            if (bsIndex == BreakIterator.DONE)
                return null // Not found
        }
        val boundaryEnd = impl.following(bsIndex)
        if (boundaryEnd == BreakIterator.DONE) {
            return null // Not found
        }
        return range(bsIndex, boundaryEnd)
    }

    /**
     * Mirror image: offset clamps to length, steps back to a boundary, and the one before it
     * starts the span, so offset 7 gives range(0, 5).
     */
    override fun precedingRange(offset: Int): IntArray? {
        val length = text().length
        if (length <= 0 || offset <= 0) {
            return null
        }
        val boundaryEnd = offset.coerceAtMost(length)
        var beIndex = boundaryEnd
        while (!impl.isBoundary(beIndex)) {
            beIndex = impl.preceding(beIndex)
            if (beIndex == BreakIterator.DONE)
                return null // Not found
        }
        val boundaryStart = impl.preceding(beIndex)
        if (boundaryStart == BreakIterator.DONE) {
            return null // Not found
        }
        return range(boundaryStart, beIndex)
    }
}
