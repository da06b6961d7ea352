/*
 * Turns a callback-based window layout listener into flow emissions. It registers a listener that
 * feeds a bounded channel, then forwards each value to the collector until collection ends.
 */
package unnamed

import android.app.Activity
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.FlowCollector

class ChannelCollector(private val owner: WindowMetricsBackendAdapter, private val activity: Activity) {
    suspend fun collect(collector: FlowCollector<WindowLayoutInfoData>) {
        // Up to 10 updates can wait in the channel. When it is full, the oldest update is dropped,
        // so the callback never suspends and a slow collector still gets recent layouts.
        val channel = Channel<WindowLayoutInfoData>(10, BufferOverflow.DROP_OLDEST)
        val listener = LayoutListener(channel)
        owner.windowBackend.registerLayoutCallback(activity, DirectExecutor(), listener)
        try {
            for (item in channel) {
                collector.emit(item)
            }
        } finally {
            // This runs on normal completion, on cancellation and on failure, so the listener is
            // removed whenever collection stops.
            owner.windowBackend.unregisterLayoutCallback(listener)
        }
    }
}
