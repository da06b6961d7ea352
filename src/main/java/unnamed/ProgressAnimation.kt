/*
 * Animates the scroll state's value from its current value to targetValue with the given spec.
 * Each step goes to a callback built from the coroutine scope, the start time, the total change,
 * the starting value and the starting offsets packed into one value.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class ProgressAnimation(
    val scrollState: ScrollState2,
    val targetValue: Float,
    val layoutState: AnimationSpec3,
    val startTime: Long,
) {
    suspend fun invoke(coroutineScope: CoroutineScope) {
        val me = this;

        val v = me.scrollState
        val v2 = OffsetUtils.pack(v.getOffsetX(), v.getOffsetY())
        val v3 = v.getValue()
        // The total change is the target minus the current value; for example, 10 to 25 gives 15.
        val v4 = me.targetValue - v3
        val v5 = AnimationStepCallback(coroutineScope, me.scrollState, me.startTime, v4, v3, v2)
        AnimationDeprecatedKt.animate(v3, me.targetValue, me.layoutState, v5)
    }
}
