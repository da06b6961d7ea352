/*
 * Supplies, per Context, one shared StateFlow of the system animator duration scale, and reads a
 * composition context stored as a view tag. The flow is built while holding a lock on flowCache,
 * so concurrent callers for the same Context receive one instance. A content observer posts to a
 * conflated channel on the main looper, and AnimatorDurationScaleCollector receives that channel
 * together with the resolver and the settings URI.
 */
package unnamed

import android.content.Context
import android.provider.Settings
import android.view.View
import android.os.Looper
import androidx.compose.ui.R
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.stateIn

/**
 * Keyed by Context; animatorDurationScaleFlow adds entries while holding a lock on this map.
 */
val flowCache = LinkedHashMap<Context, StateFlow<Float>>()

/**
 * Returns a [StateFlow] holding the current animator duration scale, created once per [Context].
 */
@Suppress("UNCHECKED_CAST")
fun Context.animatorDurationScaleFlow(): StateFlow<Float> =
    synchronized(flowCache) {
        flowCache.getOrPut(this) {
            val contentResolver = this.contentResolver
            val uri = Settings.Global.getUriFor(Settings.Global.ANIMATOR_DURATION_SCALE)
            // CONFLATED keeps at most one pending signal, so several setting changes before the
            // collector runs collapse into one.
            val channel = Channel<Unit>(Channel.CONFLATED)
            val observer = ScaleContentObserver(channel, HandlerFactory.createAsync(Looper.getMainLooper()))
            // WhileSubscribed with no timeout stops the upstream flow when the last subscriber
            // leaves. Until the first emission, the flow exposes the value read directly from
            // Settings, which defaults to 1f.
            flow(
                AnimatorDurationScaleCollector(contentResolver, uri, observer, channel, this, null)
                    as suspend FlowCollector<Float>.() -> Unit
            )
                .stateIn(
                    scope = MainScope(),
                    started = SharingStarted.WhileSubscribed(),
                    initialValue = Settings.Global.getFloat(this.contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 1f)
                )
        }
    }

fun View.findCompositionContext(): CompositionContext? {
    // The safe cast yields null when the tag is absent or holds something other than a
    // CompositionContext.
    return getTag(R.id.androidx_compose_ui_view_composition_context) as? CompositionContext
}
