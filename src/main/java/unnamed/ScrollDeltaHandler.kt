/*
 * Turns each animation frame's value into a quantized change since the previous value, kept in a
 * FloatRef shared with the caller, and passes it to the callback. Values whose magnitude reaches
 * the threshold go through clampDelta first and finish the animation.
 */
package unnamed

import kotlin.jvm.internal.Ref

class ScrollDeltaHandler(
    private val threshold: Float,
    private val lastValue: Ref.FloatRef,
    private val quantizer: ScrollOffsetMapper,
    private val callback: (Float) -> Unit
) : (AnimatableState) -> Unit {
    
    override fun invoke(ce: AnimatableState) {
        if (kotlin.math.abs(ce.valueState.value.toFloat()) >= kotlin.math.abs(threshold)) {
            val clampedValue = clampDelta(ce.valueState.value.toFloat(), threshold)
            // lastValue is shared with the caller, so each delta is measured from the previous
            // frame.
            val delta = clampedValue - lastValue.element
            val quantizedDelta = quantizer.map(delta)
            callback(quantizedDelta)

            if (kotlin.math.abs(delta - quantizedDelta) > 0.5f) {
                ce.finish()
            }
            
            ce.finish()
            lastValue.element = clampedValue
        } else {
            val delta = ce.valueState.value.toFloat() - lastValue.element
            val quantizedDelta = quantizer.map(delta)
            callback(quantizedDelta)
            
            // Finishes the animation when quantizing shifts the delta by more than 0.5.
            if (kotlin.math.abs(delta - quantizedDelta) > 0.5f) {
                ce.finish()
            }
            
            lastValue.element = ce.valueState.value.toFloat()
        }
    }
}
