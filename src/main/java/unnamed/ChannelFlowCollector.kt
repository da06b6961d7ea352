/*
 * Adapts a SendChannel to FlowCollector, so each emitted value is sent, suspending until the
 * channel accepts it.
 */
package unnamed

import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.FlowCollector

class ChannelFlowCollector<T>(val channel: SendChannel<T>) : FlowCollector<T> {
    override suspend fun emit(value: T) { channel.send(value) }
}
