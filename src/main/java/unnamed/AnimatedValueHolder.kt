/*
 * Drives a set of target animations from a frame loop that a composable launches, writing each
 * animation's current value into observable state. Content starts the loop while isFinished or
 * isPaused holds true; each frame it rescales elapsed time by a stored duration scale and advances
 * every unfinished AnimatedValue. The holder's startTime and each value's needsReset and
 * offsetTime are shared between the loop and onFrame: a reset flag makes the next onFrame treat
 * that frame as time zero. isFinished is set to true only while at least one value is still
 * animating.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import kotlinx.coroutines.flow.first
import kotlin.jvm.internal.Ref

class AnimatedValueHolder{
    val animatedValues = JobList<AnimatedValue<*, *>>(arrayOfNulls(16))
    val isPaused: MutableState2<Boolean> = mutableStateOf(false)
    var startTime = Long.MIN_VALUE
    val isFinished: MutableState2<Boolean> = mutableStateOf(true)

    @Composable
    fun Content() {
        val lastFrameTimeNanos = remember { mutableStateOf<ValueHolder2<Long>?>(null) }
        // The loop is only launched while isFinished or isPaused reads true.
        if (isFinished.value || isPaused.value) {
            rememberCoroutineKeyed1(this) {
                // Starts at 1, so the first frame runs the reset branch only because startTime is
                // still Long.MIN_VALUE, unless animationFrameTime returns something other than 1.
                val durationScale = Ref.FloatRef().apply { element = 1f }
                val updateAnimation = { playTime: Long ->
                    val frameTime = lastFrameTimeNanos.value?.value ?: playTime
                    if (startTime == Long.MIN_VALUE || durationScale.element != animationFrameTime(coroutineContext)) {
                        startTime = playTime
                        // Restart all animations on the first frame or after the duration scale changed.
                        for (i in 0 until animatedValues.size) {
                            animatedValues[i].needsReset = true
                        }
                        durationScale.element = animationFrameTime(coroutineContext)
                    }
                    if (durationScale.element == 0f) {
                        // A zero duration scale skips the animations.
                        for (i in 0 until animatedValues.size) {
                            val animation = animatedValues[i]
                            // Finish all animations immediately
                            @Suppress("UNCHECKED_CAST")
                            (animation.valueState as MutableState2<Any?>).value = animation.animation.targetValue
                            animation.needsReset = true // reset the animation for the next run
                        }
                    } else {
                        // Elapsed time is divided by the scale, e.g. frameTime 2_000_000,
                        // startTime 1_000_000 and scale 0.5 give 2_000_000.
                        val playTimeNanos = ((frameTime - startTime) / durationScale.element).toLong()
                        var allFinished = true // assume everything is finished
                        for (i in 0 until animatedValues.size) {
                            val animation = animatedValues[i]
                            if (!animation.isAnimationFinished) {
                                // Any value that still advances clears the paused flag.
                                isPaused.value = false
                                animation.onFrame(playTimeNanos)
                            }
                            allFinished = allFinished && animation.isAnimationFinished
                        }
                        isFinished.value = !allFinished
                    }
                }
                // One frame runs before the loop so durationScale is set before it is first
                // checked.
                executeInContext { frameTimeMillis -> updateAnimation(frameTimeMillis) }
                while (true) {
                    if (durationScale.element == 0f) {
                        // We are running in 0 duration. Suspend this pipeline until duration becomes something else
                        snapshotFlow {
                            animationFrameTime(coroutineContext)
                        }.first { it > 0f }
                    }
                    executeInContext { frameTimeMillis -> updateAnimation(frameTimeMillis) }
                }
            }
        }
    }

    inner class AnimatedValue<T, V : AnimationVector2>(
        var initialValue: T,
        var targetValue: T,
        val typeConverter: SizeVectorConverter<T, V>,
        animationSpec: TypeConvertingSpec<T, V>,
    ) : ValueHolder2<T> {
        @Suppress("MemberVisibilityCanBePrivate")
        internal val valueState: MutableState2<T> = mutableStateOf(initialValue)
        var animation: VectorizedTargetAnimation<T, V> =
            VectorizedTargetAnimation(animationSpec, typeConverter, initialValue, targetValue, null)
        var spec: AnimationSpec<T>? = null
        var isAnimationFinished = false
        var needsReset = false
        /**
         * Subtracted from the loop's scaled time so each run's play time starts at zero.
         */
        var offsetTime = 0L // Frame time at which the current run started.

        override val value: T
            get() = valueState.value

        internal fun onFrame(animationTime: Long) {
            if (needsReset) {
                needsReset = false
                // A reset at animationTime 500 gives playTime 0 now and 16 on a frame at 516.
                offsetTime = animationTime
            }
            val playTime = animationTime - offsetTime
            valueState.value = animation.getValueFromNanos(playTime)
            isAnimationFinished = animation.isFinishedFromNanos(playTime)
        }
    }
}
