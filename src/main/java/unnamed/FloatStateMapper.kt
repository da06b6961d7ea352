/*
 * Applies the state's current float function, read again on each call.
 */
package unnamed

import androidx.compose.runtime.State

class FloatStateMapper(
    @JvmField val state: State<(Float) -> Float>
) : (Float) -> Float {
    override fun invoke(value: Float): Float = state.value(value)
}
