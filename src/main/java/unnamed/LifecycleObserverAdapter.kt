/*
 * Turns each lifecycle event into the matching callback on a DefaultLifecycleCallbacks object,
 * then passes the same event on to an optional next observer, so several observers can be chained
 * behind one registration. ON_ANY is rejected with an exception, and the throw also keeps the
 * event from reaching the next observer.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class LifecycleObserverAdapter(
    private val defaultLifecycleObserver: DefaultLifecycleCallbacks,
    private val next: LifecycleEventObserver?
) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_CREATE -> {
                defaultLifecycleObserver.onCreate(source)
            }
            Lifecycle.Event.ON_START -> {
                defaultLifecycleObserver.onStart(source)
            }
            Lifecycle.Event.ON_RESUME -> {
                defaultLifecycleObserver.onResume(source)
            }
            Lifecycle.Event.ON_PAUSE -> {
                defaultLifecycleObserver.onPause(source)
            }
            Lifecycle.Event.ON_STOP -> {
                defaultLifecycleObserver.onStop(source)
            }
            Lifecycle.Event.ON_DESTROY -> {
                defaultLifecycleObserver.onDestroy(source)
            }
            Lifecycle.Event.ON_ANY -> {
                throw IllegalArgumentException("ON_ANY must not been send by anybody")
            }
        }
        // The chained observer runs after the local callback and is skipped when it is null.
        next?.onStateChanged(source, event)
    }
}
