/*
 * Delivers the pending slider value once: the value is read, reset to 0 before the callback, then
 * passed on, so 0.4 is sent and 0 remains.
 */
package unnamed

import kotlin.jvm.internal.Lambda

class SliderValueChangeHandler(
    @JvmField val sliderState: FloatAnimatable,
    @JvmField val onValueChange: (Float) -> Unit,
) : Lambda<Unit>(1), (Long) -> Unit {

    override fun invoke(frameTime: Long) {
        val state = sliderState
        val pendingValue = state.value
        state.value = 0.0f
        onValueChange(pendingValue)
    }
}
