/*
 * Keeps the state of one animation run: the current value and a running flag as mutable state, a
 * velocity vector, play time, target and duration, plus the callback that finish() invokes.
 */
package unnamed

class AnimatableState<T, V : AnimationVector>(
    initialValue: T,
    val typeConverter: MapKeyMapper<T, V>,
    initialVelocityVector: V,
    var playTimeNanos: Long,
    val targetValue: T,
    val durationNanos: Long,
    val onFinished: () -> Unit
) {

    val valueState = StateUtils.mutableState(initialValue)

    var velocityVector: V = StateUtils.copyVector(initialVelocityVector) as V

    var lastFrameTime = Long.MIN_VALUE

    val isRunning = StateUtils.mutableState(true)

    fun finish() {
        // The flag is cleared before the callback runs, so the callback already sees isRunning as
        // false.
        isRunning.value = false
        this.onFinished()
    }
}
