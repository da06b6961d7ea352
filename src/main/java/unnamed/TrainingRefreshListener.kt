/*
 * On a swipe to refresh, builds the event view model's key for the training and launches a refresh
 * for it in the view model's coroutine scope.
 */
package unnamed

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.zalnovik.learning.ilt.EventDetailsFragment
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope

class TrainingRefreshListener(
    private val detailsFragment: EventDetailsFragment,
    private val trainingKey: String
) : SwipeRefreshLayout.OnRefreshListener {

    override fun onRefresh() {
        val localKey = detailsFragment.eventViewModel.makeTrainingKey(trainingKey)
        val viewModel = detailsFragment.eventViewModel
        viewModel.viewModelScope
            .launch { ViewModelRefreshLauncher(viewModel, localKey).refresh() }
    }

}
