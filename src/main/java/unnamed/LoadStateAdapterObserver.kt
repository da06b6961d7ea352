package unnamed

import kotlin.jvm.internal.Lambda

class LoadStateAdapterObserver(private val adapter: LoadStateFooterAdapter) :
  Lambda<Unit>(1), Function1<CombinedLoadStates, Unit> {

  override operator fun invoke(loadStates: CombinedLoadStates) {
    val loadState = loadStates.append
    // Only the append state drives the footer, and an unchanged state sends no notification.
    if (adapter.loadState != loadState) {
      val oldItem = LoadStateDisplay.shouldShowFooter(adapter.loadState)
      val newItem = LoadStateDisplay.shouldShowFooter(loadState)
      
      // Notify the single footer row as removed, inserted or changed
      val observable = adapter.a_4
      when {
        oldItem && !newItem -> observable.f(0, 1)
        newItem && !oldItem -> observable.e(0, 1)
        oldItem && newItem -> adapter.i(0)
      }
      // Stored after notifying so the checks above compare against the previous state.
      adapter.loadState = loadState
    }
  }
}
