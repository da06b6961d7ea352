/*
 * Handles one pointer gesture on a carousel by first waiting for the settled first event. It goes
 * on only while the state is dragging or settledFlow holds true. It then waits for touch slop, or
 * skips that wait while playing, and reports the position. Any offset recorded before slop and the
 * later drag deltas go to onSeek. The drag result chooses between onFinished and onCancelled.
 */
package unnamed

import kotlin.jvm.internal.Ref

class CarouselSettleLambda(
    private val state: ScrollState2,
    private val settledFlow: ValueHolder<Boolean>,
    private val isPlayingProvider: ThemeColorProvider7,
    private val onPositionChanged: LambdaCallback,
    private val onSeek: ScrollDeltaHandler2,
    private val onFinished: FinishedCallback,
    private val onCancelled: CancelledCallback
) {
    suspend operator fun invoke(gestureScope: GestureScope) {
        val settledDelta = SyncWaiter.awaitSettled(gestureScope)
        if (state.isDragging() || settledFlow.value) {
            val flingDelta = Ref.LongRef()
            val delta = if (!state.isDragging()) {
                GestureDetectorUtils.awaitSlop(
                    gestureScope,
                    settledDelta.id,
                    SlopConsumer(flingDelta)
                )
            } else {
                if (isPlayingProvider()) {
                    settledDelta
                } else {
                    // Edge codes are 2 within 0.5 of the upper bound, checked first, 1 within 0.5
                    // of the lower bound, 0 in between, and 3 when the bounds are equal; e.g.
                    // bounds 0..10 with value 9.6 give 2.
                    val isAtEdge: Int =
                        state.carouselOuterState.run {
                            if (endInclusive != start) {
                                if (value.toFloat() >= endInclusive!!.toFloat() - .5f) {
                                    2
                                } else if (value.toFloat() <= start!!.toFloat() + .5f) {
                                    1
                                } else {
                                    0
                                }
                            } else {
                                3 // bounds are equal
                            }
                        }
                    GestureDetectorUtils.awaitSlopAtEdge(
                        gestureScope,
                        settledDelta.id,
                        FlingConsumer(isAtEdge, flingDelta)
                    )
                }
            }
            // A null slop result returns without reporting a position or calling either end
            // callback.
            if (delta == null) return
            onPositionChanged(settledDelta)
            // flingDelta is set only through the slop consumers; on the playing path it stays 0,
            // so no extra seek is sent.
            if (flingDelta.element != 0L)
                onSeek(delta, PackedOffset(flingDelta.element))
            if (!GestureDetectorUtils.drag(gestureScope, delta.id, DragDeltaForwarder(onSeek, 1)))
                onFinished()
            else
                onCancelled()
        }

    }

}
