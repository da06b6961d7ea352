package unnamed

import androidx.lifecycle.Observer

class SearchResultObserver(
    private val owner: SearchListFragment
) : Observer<List<TrainingDataHolder>> {
    override fun onChanged(searchList: List<TrainingDataHolder>) {
        // An empty list leaves the adapter and empty view unchanged.
        if (searchList.isNotEmpty()) {
            // Safely get the current context and check for network availability.
            val context = owner.context
            // Without a context, nothing is submitted and the empty view is not shown.
            // Without a context the list is treated as unavailable.
            val isNetworkAvailable = if (context != null) isNetworkAvailable(context) else false

            if (isNetworkAvailable) {
                val onLineTabData = TrainingDataHolder.TrainingFilter.filterByTranscript(searchList, true)
                val offlineTabData = TrainingDataHolder.TrainingFilter.filterByTranscript(searchList, false)

                // navigationLazy true shows the transcript-filtered true list, otherwise the false
                // list.
                owner.searchListAdapter.submitList(if (owner.navigationLazy.value) onLineTabData else offlineTabData)

                // Show or hide the empty view based on the data of the selected tab.
                when {
                    // The empty view is only shown here, never hidden.
                    owner.navigationLazy.value && onLineTabData.isEmpty() -> owner.showEmptyView()
                    !owner.navigationLazy.value && offlineTabData.isEmpty() -> owner.showEmptyView()
                }
            }
        }
    }
}
