/*
 * Accepts only ON_CREATE and throws otherwise, then removes itself from the lifecycle before
 * asking provider to restore, so it runs at most once.
 */
package unnamed

import androidx.lifecycle.Lifecycle

class LifecycleCreateObserver (
    val provider: ViewModelInitializer
) : LifecycleEventHandler {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event != Lifecycle.Event.ON_CREATE) {
            throw IllegalStateException("Next event must be ON_CREATE, it was $event")
        }
        source.lifecycle.removeObserver(this)
        provider.performRestore()
    }
}
