/*
 * Merges the restored handle state with each saved-state handle's current state, so values survive
 * repeated save and restore cycles. performRestore takes the registry's restored bundle once and
 * keeps it in restoredState. saveState writes that bundle and then each handle's state over it,
 * then clears restored so that the next performRestore reads from the registry again.
 */
package unnamed

import android.os.Bundle

@Suppress("DEPRECATION")
class SavedStateProviderImpl(
  val savedStateRegistry: SavedStateRegistry,
  viewModelStoreOwner: StoreOwner
) : SavedStateRegistry.SavedStateProvider {

  var restored = false

  var restoredState: Bundle? = null

  /**
   * Lazy, so the view model store is first read here or in performRestore.
   */
  private val viewModelHandles by lazy {
    SavedStateHandlesFactory.savedStateHandlesViewModel(viewModelStoreOwner)
  }

  override fun saveState(): Bundle {
    val outState = Bundle()
    val previousState = restoredState
    if (previousState != null) {
      outState.putAll(previousState)
    }
    for ((key, value) in viewModelHandles.handles.entries) {
      val savedState = value.savedStateProvider.saveState()
      // Empty handle states are not written
      if (savedState != Bundle.EMPTY) {
        // A handle's bundle replaces any restored entry with the same key.
        outState.putBundle(key, savedState)
      }
    }
    restored = false
    return outState
  }

  fun performRestore() {
    if (!restored) {
      val consumedState =
        savedStateRegistry.consumeRestoredState(
          "androidx.lifecycle.internal.SavedStateHandlesProvider"
        )
      val mergedState = Bundle()
      val previousState = restoredState
      if (previousState != null) {
        mergedState.putAll(previousState)
      }
      if (consumedState != null) {
        // Freshly consumed entries override older ones with the same key.
        mergedState.putAll(consumedState)
      }
      restoredState = mergedState
      restored = true
      // Reading the property forces the lazy handles view model to be created.
      viewModelHandles
    }
  }
}
