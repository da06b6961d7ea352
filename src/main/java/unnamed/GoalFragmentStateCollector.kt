/*
 * Keeps an AlignGoalFragment's views in step with its paging adapter and view model while the
 * fragment is at least STARTED. Inside repeatOnLifecycle, two coroutines run side by side. One
 * turns each adapter load state into the visibility of the spinners, the list and the empty view,
 * and shows a toast when appending fails. The other passes each non-null paging value from the
 * view model to the adapter. repeatOnLifecycle cancels both coroutines below STARTED and
 * relaunches them on restart, and collect suspends until the lifecycle is destroyed.
 */
package unnamed

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.zalnovik.learning.R
import com.zalnovik.learning.goals.AlignGoalFragment
import com.zalnovik.learning.services.NetworkOfflineException
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import androidx.paging.LoadState

class GoalFragmentStateCollector (val fragment: AlignGoalFragment){
    suspend fun collect() {
        fragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
            launch {
                // collectLatest drops the handling of an older load state as soon as a newer one
                // arrives.
                fragment.adapter.loadStateFlow.collectLatest { uiReceiverVal ->
                    val mClicked = fragment.adapter.itemCount
                    val mcLoading = uiReceiverVal.refresh is LoadState.Loading
                    fragment.binding!!.loadingGoalList.visibility = if (mcLoading) View.VISIBLE else View.GONE
                    val mcActivityLifecycle = uiReceiverVal.append
                    val mcNavigateToCourse = mcActivityLifecycle is LoadState.Loading
                    // The bottom spinner appears only while appending to a non-empty list, so it
                    // never shows together with an empty screen.
                    fragment.binding!!.loadingBottomGoalList.visibility =
                        if (mcNavigateToCourse && mClicked != 0) View.VISIBLE else View.GONE
                    // During a refresh the list stays visible even with zero items, so the empty
                    // message does not flash before the first page arrives.
                    if(mcLoading || mClicked != 0){
                        fragment.binding!!.emptyView.visibility = View.GONE
                        fragment.binding!!.recyclerView.visibility = View.VISIBLE
                    } else {
                        fragment.binding!!.recyclerView.visibility = View.GONE
                        fragment.binding!!.emptyView.visibility = View.VISIBLE
                        // The goal label inserted into the empty message comes from the
                        // localization when present, otherwise from the res_goal string.
                        val mcEntryType = fragment.goalData?.localizations?.goals?.localization
                            ?: fragment.getString(R.string.res_goal)
                        fragment.binding!!.noRecordText.text = fragment.getString(R.string.no_record_found_message, mcEntryType)
                    }
                    // Only append errors raise a toast; a failed refresh only changes the views
                    // above.
                    if (mcActivityLifecycle is LoadState.Error) {
                        val mcError = mcActivityLifecycle.error
                        val mcFormat =
                            if (mcError is NetworkOfflineException)
                                R.string.network_connection_lost
                            else
                                R.string.login_something_went_wrong
                        with(FragmentUtils) { fragment.showToastRes(mcFormat) }
                    }
                }
            }
            launch {
                fragment.viewModel.alignGoalStateFlow.collectLatest { mClicked ->
                    if (mClicked != null) {
                        fragment.adapter.submitData(mClicked)
                    }
                }
            }
        }
    }

}
