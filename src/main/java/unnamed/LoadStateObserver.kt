/*
 * Watches paging load states for the adapter and skips the first update it receives. On a later
 * update where the source refresh is NotLoading, it resets the adapter's prevent strategy and
 * removes itself from adapter.differ.
 */
package unnamed

import androidx.recyclerview.widget.RecyclerView

class LoadStateObserver(private val adapter: AsyncPagingAdapter<Any, RecyclerView.ViewHolder>) :
    (CombinedLoadStates) -> Unit {

    /**
     * Cleared on the first invoke, so only later updates are acted on.
     */
    private var isFirst = true

    override fun invoke(loadStates: CombinedLoadStates) {
        if (isFirst) {
            //ignore the first update
            isFirst = false
        } else {
            // Any other refresh state leaves the listener registered.
            when (loadStates.source.refresh) {
                is LoadState.NotLoading -> {
                    adapter.resetPreventStrategy()
                    adapter.differ.removeLoadStateListener(this)
                }
                else -> {
                    //ignore
                }
            }
        }
    }
}
