/*
 * Computes, on demand, a selection point for a position by snapping its offset range onto a lazily
 * resolved target line. The start and end of the range are each moved to that line's bounds when
 * they fall on another line. When the target line lies beyond the layout, the last line is used
 * instead. The returned point is the end opposite targetIndex, or otherwise the end chosen by
 * position, crossed state and direction.
 */
package unnamed

internal class SegmentLookup(
    private val owner: SelectionInfo,
    private val position: Int,
    private val targetIndex: Int,
    private val direction: RangeSelection,
    private val lazyTarget: Lazy<Int>,
) : () -> Any? {
    override fun invoke(): Any? {
        val target = lazyTarget.value
        val repeat = direction.crossOutState() == CrossOutState.CROSSED

        val inner = owner
        val targetOffsets = inner.text.offsetRange(position)

        var adjustedStart = targetOffsets.startIndex
        val startOnTarget = inner.text.lineForOffset(adjustedStart)
        val lineCount = inner.text.layout.lineCount

        if (startOnTarget != target) {
            adjustedStart =
                if (target >= lineCount) {
                    inner.text.lineStart(lineCount - 1)
                } else {
                    inner.text.lineStart(target)
                }
        }

        var adjustedEnd = targetOffsets.endIndex
        val endOnTarget = inner.text.lineForOffset(adjustedEnd)

        if (endOnTarget != target) {
            adjustedEnd =
                if (target >= lineCount) {
                    inner.text.lineEnd(lineCount - 1, false)
                } else {
                    inner.text.lineEnd(target, false)
                }
        }

        return if (adjustedStart == targetIndex) {
            inner.createPoint(adjustedEnd)
        } else if (adjustedEnd == targetIndex) {
            inner.createPoint(adjustedStart)
        } else {
            // Crossed state and reversed direction cancel each other out, so following the tail
            // happens when exactly one of them holds.
            val followTail = repeat xor direction.reversed
            // The tail check uses a strict comparison against the end, while the head check uses
            // an inclusive comparison against the start.
            if (if (followTail) position > adjustedEnd else position >= adjustedStart) {
                inner.createPoint(adjustedEnd)
            } else {
                inner.createPoint(adjustedStart)
            }
        }
    }
}
