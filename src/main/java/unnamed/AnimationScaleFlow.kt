/*
 * Observer registration comes before the channel loop, and the finally block unregisters it
 * however the loop ends: when the channel closes, when emit throws, or when the coroutine is
 * cancelled.
 */
package unnamed

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.provider.Settings
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.FlowCollector

// Emits the current animator duration scale each time the channel signals a
// change, while the content observer stays registered.
class AnimationScaleFlow(
    private val resolver: ContentResolver,
    private val uri: Uri,
    private val observer: AnimationScaleObserver,
    private val channel: Channel<Unit>,
    private val context: Context,
) {
    suspend operator fun invoke(collector: FlowCollector<Float>) {
        resolver.registerContentObserver(uri, false, observer)
        try {
            // The loop runs until the channel is closed; each element only signals a possible
            // change, and its value is ignored.
            for (change in channel) {
                // A missing setting yields the default 1.0f.
                val scale = Settings.Global.getFloat(
                    context.contentResolver,
                    "animator_duration_scale",
                    1.0f
                )
                collector.emit(scale)
            }
        } finally {
            resolver.unregisterContentObserver(observer)
        }
    }
}
