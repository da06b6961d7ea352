/*
 * Tracks an integer pixel offset that scrolling changes by fractional deltas. The fraction left
 * over from rounding is kept in residual and added to the next delta. Scroll calls and raw deltas
 * all go through one DeltaScrollableState. The offset is kept between 0 and maxOffset, and derived
 * states report whether it can still move.
 */
package unnamed

import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.runtime.saveable.Saver

class ScrollableOffsetState(initialOffset: Int) : PointerHandler {
    private val offsetPx: IndexBuffer = NumberUtils.newLazyInt(initialOffset)
    private val minOffset: IndexBuffer = NumberUtils.newLazyInt(0)
    private val mutatorMutex = SharedEventBus()
    private val maxOffset: IndexBuffer = NumberUtils.newLazyInt(Int.MAX_VALUE)
    private var residual = 0f
    private val scrollableState = DeltaScrollableState {
        // Example: offset 10, residual 0.3, delta 2.4. Absolute is 12.7 and consumed is 2.7. The
        // offset becomes 13 and residual becomes -0.3.
        val absolute = offsetPx.readIntValue() + residual + it
        val absoluteClamped = absolute.coerceIn(0f, maxOffset.readIntValue().toFloat())
        val canceled = absolute != absoluteClamped
        val consumed = absoluteClamped - offsetPx.readIntValue()
        val deltaToApply = Math.round(consumed)
        offsetPx.setIntValue(offsetPx.readIntValue() + deltaToApply)
        residual = consumed - deltaToApply
        // The caller's delta is reported as consumed unless clamping occurred. In that case, the
        // clamped amount, which includes the carried residual, is returned.
        if (canceled) consumed else it
    }

    override suspend fun runBlock(
        h: TextInputMode,
        function: suspend ScrollScope.() -> Unit
    ) = scrollableState.scroll(h, function)

    override val isEnabled: Boolean get() = scrollableState.isScrollInProgress
    /**
     * Reports canIncrease, which is true when the offset is above 0.
     */
    override val isVisible: Boolean get() = canIncrease.value
    /**
     * Reports canDecrease, which is true when the offset is below maxOffset.
     */
    override val isInteractive: Boolean get() = canDecrease.value

    private val canDecrease = NumberUtils.derivedState { offsetPx.readIntValue() < maxOffset.readIntValue() }
    private val canIncrease = NumberUtils.derivedState { offsetPx.readIntValue() > 0 }

    override fun scaleValue(delta: Float) = scrollableState.dispatchRawDelta(delta)

    companion object {
        // Only the integer offset is saved, so on restore the residual starts again at 0.
        val SAVER: Saver<ScrollableOffsetState, Any> = Saver(
            save = { it.offsetPx.readIntValue() },
            restore = { ScrollableOffsetState(it as Int) }
        )
    }
}
