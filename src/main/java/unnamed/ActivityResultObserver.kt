/*
 * Connects a registered result callback to a lifecycle. On start it puts the callback and contract
 * into the registry and delivers any result that arrived while the callback was missing. On stop
 * it removes the callback but keeps the key. On destroy it unregisters the key.
 */
package unnamed

import androidx.lifecycle.Lifecycle

class ActivityResultObserver(
        val registry: ActivityResultRegistry,
        val key: String,
        val callback: ActivityResultCallback<*>,
        val contract: ActivityResultContract<*, *>
) : LifecycleEventObserver {
  override fun onStateChanged(owner: LifecycleOwner, event: Lifecycle.Event) {
    if (Lifecycle.Event.ON_START == event) {
      registry.keyToCallback[key] = ActivityResultRegistry.CallbackAndContract(contract, callback)

      // An already parsed output goes to the callback unchanged and is removed so it is delivered
      // once; a stored ActivityResult is first converted by the contract's c from its data and
      // result code.
      if (registry.parsedPendingResults.containsKey(key)) {
        val pendingOutput = registry.parsedPendingResults[key]
        registry.parsedPendingResults.remove(key)
        (callback as ActivityResultCallback<Any?>).onActivityResult(pendingOutput)
      }
      val activityResult = Qy.a(key, registry.pendingResults) as ActivityResult?
      if (activityResult != null) {
        registry.pendingResults.remove(key)
        (callback as ActivityResultCallback<Any?>).onActivityResult(
                (contract as ActivityResultContract<*, Any?>).c(
                        activityResult.data, activityResult.resultCode))
      }
    } else if (Lifecycle.Event.ON_STOP == event) {
      registry.keyToCallback.remove(key)
    } else if (Lifecycle.Event.ON_DESTROY == event) {
      registry.unregister(key)
    }
  }
}
