/*
 * Wraps a scaling function for pointer input and records, as Compose state, whether the last
 * mapped value was positive or negative. Blocks run through runBlock receive the mapper, and all
 * calls share one job holder.
 */
package unnamed

import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.coroutineScope

class ScaledPointerHandler(
    private val scalingFunction: (input: Float) -> Float
) : PointerHandler {
    private val jobStateHolder = JobStateHolder()

    private val _isEnabled = mutableStateOf(false)
    override val isEnabled: Boolean
        get() = _isEnabled.value

    private val mapper = object : ScalingMapper {
        override fun map(output: Float): Float {
            // NaN input is never passed to the scaling function
            if (output.isNaN()) {
                return 0f
            }
            val scaledValue = scalingFunction(output)
            // The sign of the result sets the flags. For example, 2.5 sets only isScaledUp, -1
            // sets only isScaledDown, and 0 clears both.
            _isScaledUp.value = scaledValue > 0f
            _isScaledDown.value = scaledValue < 0f
            return scaledValue
        }
    }

    private val _isScaledUp = mutableStateOf(false)

    private val _isScaledDown = mutableStateOf(false)

    override suspend fun runBlock(
        priority: BlockPriority,
        block: suspend ScalingMapper.() -> Unit
    ) {
        // coroutineScope makes the call return only after the block and any coroutines it started
        // have finished.
        coroutineScope {
            runScopedBlock(job = jobStateHolder, priority = priority, block = block)
        }
    }

    /**
     * This skips the NaN guard and does not update the direction flags.
     */
    override fun scaleValue(value: Float): Float {
        return scalingFunction(value)
    }
}
