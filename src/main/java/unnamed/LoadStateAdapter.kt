package unnamed

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * Adapter for display of a [LoadState] that shows loading or error UI depending on the state.
 */
abstract class LoadStateAdapter<VH : RecyclerView.ViewHolder> : RecyclerView.Adapter<VH>() {
    private lateinit var shownLoadState: LoadState

    /**
     * [LoadState] to present. When it's an error or loading state, the load state is shown, otherwise the list is empty.
     * Setting it notifies the row's insertion, removal or change.
     */
    var loadState: LoadState
        get() = shownLoadState
        set(loadState) {
            val oldItem = ::shownLoadState.isInitialized && shouldShowFooter(shownLoadState)
            val newItem = shouldShowFooter(loadState)
            if (oldItem && !newItem) {
                notifyItemRemoved(0)
            } else if (newItem && !oldItem) {
                notifyItemInserted(0)
            } else if (oldItem && newItem && shownLoadState != loadState) {
                notifyItemChanged(0)
            }
            shownLoadState = loadState
        }

    abstract fun onCreateLoadStateViewHolder(parent: ViewGroup, loadState: LoadState): RetryViewHolder

    abstract fun onBindLoadState(holder: VH, loadState: LoadState)

    companion object {
        /**
         * Returns `true` when [loadState] is loading or an error, so it is shown as an extra item.
         */
        @JvmStatic
        fun shouldShowFooter(loadState: LoadState): Boolean {
            return loadState is LoadState.Loading || loadState is LoadState.Error
        }
    }

    /**
     * loadState is backed by a lateinit, so it must be set before the adapter is queried. The list holds at
     * most one item, and only for Loading or Error.
     */
    final override fun getItemCount(): Int {
        return if (shouldShowFooter(loadState)) 1 else 0
    }

    final override fun getItemViewType(position: Int): Int {
        // One view type is enough because there is never more than one item.
        return 0
    }

    final override fun onBindViewHolder(holder: VH, position: Int) {
        onBindLoadState(holder, loadState)
    }

    final override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        // onCreateLoadStateViewHolder must return a VH, since its result is cast to VH.
        return onCreateLoadStateViewHolder(parent, loadState) as VH
    }
}
