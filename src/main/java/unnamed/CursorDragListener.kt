/*
 * Moves a text cursor handle on a ChartState while it is dragged. onDragStart raises the current
 * position by 1 in y, converts it to root coordinates and records it with a zero delta. onDragMove
 * adds each move to that delta and maps start plus delta to a collapsed text range. When that
 * range differs from the state's bounds, it reports the range.
 */
package unnamed

class CursorDragListener(
    @JvmField val state: ChartState
) : Cancellable {
    override fun onDragStart(interval: Long) {
        val state = state; val offset = state.currentPosition(true)
        val flippedOffset = OffsetUtils.offsetBy(
            PackedOffset.x(offset),
            PackedOffset.y(offset) - 1f
        )

        // If there is no cursor state or clamper, the drag start is not recorded and the selection
        // stays unchanged.
        state.cursorState?.offsetClamper()?.let { clamper ->
            val flippedRootOffset = clamper.toRoot(flippedOffset)
            state.dragStart = flippedRootOffset
            state.dragOffsetState.value = PackedOffset(flippedRootOffset)
            state.dragDelta = 0L
            state.selection.value = SelectionHandle.Cursor
            state.setSelecting(false)
        }
    }

    override fun onDragStop() {
        state.selection.value = null
        state.dragOffsetState.value = null
    }

    override fun onDragRelease() {
        state.selection.value = null
        state.dragOffsetState.value = null
    }

    override fun onDragIdle() {
    }

    override fun onDragMove(offset: Long) {
        val state = state
        // Moves accumulate: from a start of (10,20), moves of (3,0) and (2,0) place the handle at
        // (15,20).
        state.dragDelta = PackedOffset.add(state.dragDelta, offset)
        state.cursorState?.offsetClamper()?.let { clamp ->
            val offset = PackedOffset.add(state.dragStart, state.dragDelta)
            state.dragOffsetState.value = PackedOffset(offset)
            val index =
                state.offsetMapping.transform(clamp.getIndexAtOffset(state.currentOffsetValue()!!.text, true))
            val range = TextRangeUtils.range(index, index)

            if (!TextRangeChecks.equalsBounds(range, state.layout().viewportSize)) {
                // A missing dragging flag counts as dragging, so the pending cancellable is
                // cancelled.
                val isDragging = state.cursorState?.isDragging?.value ?: true
                if (isDragging) {
                    state.cancellable?.cancel()
                }

                state.onPositionChange(
                    ChartState.wrap(
                        state.layout().text, range
                    )
                )
            }
        }
    }

    override fun onCancel() {
    }
}
