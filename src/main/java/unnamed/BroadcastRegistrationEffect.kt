/*
 * Serves as the body of a Compose DisposableEffect: each time the effect enters, a new
 * DownloadReceiver for one intent action is built and registered.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import com.zalnovik.learning.lxp.commonUi.DownloadReceiver
import com.zalnovik.learning.lxp.commonUi.DownloadReceiverDisposable

class BroadcastRegistrationEffect(
    private val context: Context,
    private val action: String,
    private val onReceive: (Intent) -> Unit,
) : Function1<DisposableEffectScope, DisposableEffectResult> {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        val receiver = DownloadReceiver(action, onReceive)
        receiver.register(context, IntentFilter(action))
        // The returned disposable holds both the receiver and the context it was registered on,
        // the pair needed to unregister it later.
        return DownloadReceiverDisposable(receiver, context)
    }
}
