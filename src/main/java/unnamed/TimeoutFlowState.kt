/*
 * Acts as a layout modifier that records the constraints of each measure pass and serves them as a
 * size to suspended readers. fetchValue suspends while the stored constraints are zero.
 * setTimeout, called from measure, resumes the waiter once non-zero constraints arrive. The child
 * is measured and placed unchanged at the origin.
 */
package unnamed

import androidx.compose.ui.layout.LayoutModifier
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class TimeoutFlowState : SuspendValueSource, LayoutModifier {

    private var timeout: Constraints = initialTimeout

    private var pendingContinuation: Continuation<Unit>? = null

    override suspend fun fetchValue(): Size2 {
        // waits until the first measure pass has delivered constraints
        if (timeout.isZero) {
            val temp = pendingContinuation
            // Each new waiter replaces the stored continuation and, once resumed, resumes the one
            // it displaced, so several waiting callers are woken in a chain.
            suspendCoroutine<Unit> { continuation ->
                pendingContinuation = continuation
            }
            temp?.resume(Unit)
        }

        // An infinite max dimension becomes Undefined and a finite one is validated and wrapped;
        // maxWidth 300 with unbounded height gives width 300 and height Undefined.
        return Size2(
            width = this.timeout.maxWidth
                .takeIf { it != Constraints.Infinity }
                ?.let {
                    requireValidDimension(it)
                    Dimension3.DimensionValue(it)
                }
                ?: Dimension3.Undefined,
            height = this.timeout.maxHeight
                .takeIf { it != Constraints.Infinity }
                ?.let {
                    requireValidDimension(it)
                    Dimension3.DimensionValue(it)
                }
                ?: Dimension3.Undefined,
        )
    }

    fun setTimeout(constraints: Constraints) {
        timeout = constraints

        if (!constraints.isZero) {
            pendingContinuation?.resume(Unit)
            pendingContinuation = null
        }
    }

    override fun MeasureScope.measure(
        measurable: Measurable,
        constraints: Constraints
    ): MeasureResult {
        setTimeout(constraints)
        val placeable = measurable.measure(constraints)
        return layout(placeable.width, placeable.height) {
            placeable.place(x = 0, y = 0)
        }
    }
}
