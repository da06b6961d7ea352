package unnamed

import androidx.paging.CombinedLoadStates

/**
 * Hands a paged list's append state to its footer (as PagingDataAdapter.withLoadStateFooter does): the footer's
 * LoadStateAdapter.loadState setter shows, hides or rebinds its row when the state changes.
 */
class LoadStateAdapterObserver(private val adapter: LoadStateFooterAdapter) : (CombinedLoadStates) -> Unit {

  override operator fun invoke(loadStates: CombinedLoadStates) {
    // Only the append state drives the footer, and an unchanged state sends no notification.
    val loadState = loadStates.append
    if (adapter.loadState != loadState) {
      adapter.loadState = loadState
    }
  }
}
