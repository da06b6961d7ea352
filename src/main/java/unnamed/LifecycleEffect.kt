/*
 * Disposable-effect body for a video smart card. Each invocation creates a SmartCardVideoLauncher
 * for the context, card and view model, and adds it as an observer of the owner's lifecycle. It
 * returns a LifecycleObserverDisposable built from the same owner and observer as the effect's
 * result.
 */
package unnamed

import android.content.Context
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.lifecycle.LifecycleOwner
import com.zalnovik.learning.models.lxp.detailviewmodel.SmartCardModel

class LifecycleEffect(
    val lifecycleOwner: LifecycleOwner,
    val context: Context,
    val smartCard: SmartCardModel,
    val callback: VideoPlayerViewModel
) : Function1<DisposableEffectScope, DisposableEffectResult> {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        val observer = SmartCardVideoLauncher(context, smartCard, callback)

        lifecycleOwner.lifecycle.addObserver(observer)

        // The effect result receives the exact observer added above, so both refer to the same
        // instance.
        return LifecycleObserverDisposable(lifecycleOwner, observer)
    }
}
