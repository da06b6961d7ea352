/*
 * Signals the channel by offering 0 to its events through trySend, whatever collector is passed
 * in.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class SignalEmitter(val flowChannel: MutexSupport<Any, Any>) {
    suspend fun emit(collector: FlowCollector<Any?>) {
        flowChannel.events.trySend(0)
    }
}
