package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlinx.coroutines.channels.ChannelIterator

/**
 * Channel iteration continuation
 *
 * Tracks iteration state across suspensions
 */
class ChannelIterationContinuation(
    val channel: ChannelSource,  // Source channel
    continuation: ContinuationImpl?   // Parent continuation
) : ContinuationImpl(continuation) {

    // Source saved across suspension
    var source: ChannelSource? = null

    // Channel iterator (maintains position)
    var iterator: ChannelIterator<*>? = null

    // Result from suspension
    var result: Any? = null

    // Suspension label
    var label = 0

    /**
     * Coroutine resumed
     *
     * Delegate back to function
     */
    override fun invokeSuspend(result: Result<Any?>): Any? {
        // Store result
        this.result = result

        // Flag that the function is being resumed
        label = label or Int.MIN_VALUE

        // Resume function execution
        return channel.iterate(this)
    }
}
