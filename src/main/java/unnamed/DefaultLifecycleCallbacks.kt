/*
 * Lifecycle callback interface whose six methods default to doing nothing, so an implementer
 * overrides only the events it needs.
 */
package unnamed

interface DefaultLifecycleCallbacks : ObserverHandle {
    fun onCreate(owner: LifecycleHolder) = Unit

    fun onStart(owner: LifecycleHolder) = Unit

    fun onResume(owner: LifecycleHolder) = Unit

    fun onPause(owner: LifecycleHolder) = Unit

    fun onStop(owner: LifecycleHolder) = Unit

    fun onDestroy(owner: LifecycleHolder) = Unit
}
