package unnamed

import androidx.recyclerview.widget.AdapterListUpdateCallback
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow

public abstract class AsyncPagingAdapter<T : Any, VH : RecyclerView.ViewHolder>(
    diffCallback: DiffUtil.ItemCallback<T>
) : RecyclerView.Adapter<VH>() {
    /** Set once the state restoration policy has been switched away from PREVENT. */
    public var userSetRestorationPolicy: Boolean = false

    /**
     * List changes reach this adapter through AdapterListUpdateCallback, which issues the matching
     * notify calls.
     */
    val differ =
        AsyncDiffer(
            diffCallback,
            AdapterListUpdateCallback(this),
            Dispatchers.Main,
            Dispatchers.Default
        )

    /** Hot flow of the combined load states of the presented data. */
    public val itemsFlow: Flow<CombinedLoadStates> = differ.resultFlow

    public val eventFlow: SharedFlow<CombinedLoadStates> = differ.resultSharedFlow

    /** Refresh the data presented by this adapter. */
    public fun refresh(): Unit = differ.refresh()

    /** Synchronously snapshots the currently presented list of items. */
    public fun snapshot(): ItemSnapshotList<T> = differ.snapshot()

    public fun addLoadStateListener(listener: (CombinedLoadStates) -> Unit) {
        differ.addLoadStateListener(listener)
    }

    /** Submits new paging data to be presented by this adapter. */
    public suspend fun submitPagingData(pagingData: PagingHolder<T>) {
        // The counter is incremented before submitData, so it already counts this submission while
        // the data is processed.
        differ.generationCounter.incrementAndGet();
        differ.diffHelper.submitData(pagingData)
    }


    /**
     * Retrieve an item from this adapter at the specified position.
     * 
     * @param[position] Index of the presented item to return, including placeholders.
     * @return The presented item at the given position, `null` if a `null` placeholder has been
     *   reached.
     */
    public fun getItem(position: Int): T? = differ[position]

    /**
     * Final, so the count always comes from the differ and cannot drift from getItem.
     */
    public final override fun getItemCount(): Int = differ.itemCount

    /**
     * Stable ids are not offered. Every position reports NO_ID, and subclasses cannot override
     * this.
     */
    public final override fun getItemId(position: Int): Long {
        return RecyclerView.NO_ID
    }

    /**
     * PREVENT makes RecyclerView hold back saved layout state until the policy is relaxed, so a
     * saved scroll position is not applied to a list that is still empty.
     */
    init {
        stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.PREVENT
        registerAdapterDataObserver( StateRestorationDataObserver(this))
        addLoadStateListener(LoadStateObserver(this))
    }

    companion object {
        /** Allows state restoration unless the policy was already switched from PREVENT. */
        @JvmStatic
        fun considerAllowingStateRestoration(adapter: AsyncPagingAdapter<*, *>) {
            // Acts at most once. After the flag is set, later calls leave the policy alone, even
            // if it has been set back to PREVENT.
            if (adapter.stateRestorationPolicy == RecyclerView.Adapter.StateRestorationPolicy.PREVENT &&
                !adapter.userSetRestorationPolicy
            ) {
                adapter.userSetRestorationPolicy = true
                adapter.stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.ALLOW
            }
        }
    }
}
