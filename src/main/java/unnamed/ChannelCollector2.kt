/*
 * Drains a channel of animation targets and animates a shared holder to each one. When an
 * animation finishes, it reports the holder's current value to a callback read from observed
 * state.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

class ChannelCollector2<T : Any>(
        private val channel: Channel<T>,
        private val stateHolder: Animatable4<T, *>,
        private val animationSpecState: ObservedState,
        private val callbackState: ObservedState,
) {
    suspend fun CoroutineScope.collect() {
        for (target in channel) {
            // Prefer the newest target already waiting in the channel
            val latest = channel.tryReceive().getOrNull() ?: target

            // Each target gets its own child coroutine, so the loop keeps receiving while earlier
            // animations are still running.
            launch {
                // A target that equals the holder's current target gets no animation and no
                // callback.
                if (latest == stateHolder.targetState.value) return@launch

                stateHolder.animateTo(
                    latest,
                    animationSpecState.value as MotionSpec
                )

                @Suppress("UNCHECKED_CAST")
                val callback = callbackState.value as ((Any?) -> Unit)?
                callback?.invoke(stateHolder.currentValue())
            }
        }
    }
}
