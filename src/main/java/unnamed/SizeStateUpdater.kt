/*
 * Scales an incoming size by a fixed factor and stores the result in a mutable state.
 */
package unnamed

import kotlin.Unit
import kotlin.jvm.functions.Function1

class SizeStateUpdater(
    val scale: Float,
    val sizeState: MutableState<FloatMath>
) : Function1<FloatMath, Unit> {

    override fun invoke(size: FloatMath) {
        val newWidth = size.width * scale
        val newHeight = size.height * scale
        // The write is skipped when both dimensions already match. For example, a 100x50 size with
        // scale 0.5 stores 50x25 only if the state is not already 50x25.
        if (sizeState.value.width != newWidth || sizeState.value.height != newHeight) {
            sizeState.value = FloatMath(FloatMaths.pack(newWidth, newHeight))
        }
    }
}
