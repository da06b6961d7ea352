/*
 * Registers a pause-state observer on the owner's lifecycle when the effect enters composition. It
 * then hands that same owner and observer to the returned disposal result.
 */
package unnamed

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.lifecycle.LifecycleOwner

class LifecycleObserverEffect(
    private val lifecycleOwner: LifecycleOwner,
    private val viewModel: VideoPlayerViewModel,
    private val state: State<Boolean>
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(p1: DisposableEffectScope): DisposableEffectResult {
        // The state is cast to MutableState so the observer can write to it; a read-only State
        // passed in here would throw ClassCastException.
        val observer = PauseStateObserver(viewModel, state as MutableState<Boolean>)
        lifecycleOwner.lifecycle.addObserver(observer)
        return LifecycleObserverDisposable(lifecycleOwner, observer)
    }
}
