/*
 * Adapts a ScrollableController to the NestedScrollBehavior hooks, and does work only while
 * enabled is true. When disabled, both methods return zero.
 */
package unnamed

class ElapsedTimeAdjuster(
    val source: ScrollableController,
    var enabled: Boolean,
) : NestedScrollBehavior {
    override suspend fun adjustDelay(
        elapsedTime: Long,
        delay: Long
    ): FloatResult {
        return if (enabled) {
            val flingResult = source.performFling(delay)
            // Packs the requested delay minus the packed value that the fling returned.
            val flingDelay = FloatResult.subtract(delay, flingResult.packedValue)
            FloatResult(flingDelay)
        } else {
            FloatResult(0L)
        }
    }

    override fun adjustTimestamp(
        startContainerIndex: Int,
        startRowIndex: Long,
        startLaneIndex: Long
    ): Long {
        // Also yields zero while a scroll is in progress. Only startLaneIndex is used, flipped for
        // reversal before and after dispatch.
        return if (!enabled || source.mutator.isScrollInProgress()) {
            0L
        } else source.toOffset(
            source.flipIfReversed(
                source.mutator.dispatchRawDelta(
                    source.flipIfReversed(
                        source.toMainAxis(
                            startLaneIndex
                        )
                    )
                )
            )
        )
    }
}
