/*
 * Ties a SavedStateHandle to a lifecycle and a saved-state registry under one key. attach
 * registers the handle's provider and starts observing, and ON_DESTROY removes the observer and
 * clears the flag so attach can succeed again.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.SavedStateHandle
import androidx.savedstate.SavedStateRegistry
import java.io.Closeable

public class SavedStateHandleController internal constructor(
    public val key: String,
    public val handle: SavedStateHandle
) : LifecycleEventObserver, Closeable {

    private var isAttached = false

    public fun attach(lifecycle: Lifecycle, registry: SavedStateRegistry) {
        // A second attach before ON_DESTROY throws.
        if (isAttached) {
            throw IllegalStateException("Already attached to lifecycleOwner")
        }
        isAttached = true
        lifecycle.addObserver(this)
        // The registry rejects a key that already has a registered provider.
        registry.registerSavedStateProvider(key, handle.savedStateProvider())
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            isAttached = false
            source.lifecycle.removeObserver(this)
        }
    }

    public override fun close() = Unit
}
