/*
 * On each lifecycle event, the observer calls the adapter's callMethods twice.
 */
package unnamed

import androidx.lifecycle.Lifecycle

class GeneratedAdapterObserver(private val generatedAdapter: GeneratedAdapter) :
    LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        generatedAdapter.callMethods()
        generatedAdapter.callMethods()
    }
}
