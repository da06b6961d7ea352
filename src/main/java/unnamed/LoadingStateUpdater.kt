/*
 * Applies one CombinedLoadStates snapshot from the team-member adapter to the list screen. The
 * centre spinner shows during refresh, the bottom spinner while appending to a non-empty list, and
 * an empty or offline message once refresh is not loading and no items exist. Append errors also
 * raise a toast.
 */
package unnamed

import androidx.core.view.isVisible
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState

import com.zalnovik.learning.LearningApp
import com.zalnovik.learning.R
import com.zalnovik.learning.services.NetworkOfflineException

internal class LoadingStateUpdater(
    private val fragment: TeamGoalMemberListFragment,
    private val state: CombinedLoadStates,
) {
    fun update() {
        val itemCount = fragment.teamMemberAdapterLazy.value.itemCount
        val refreshState = state.source.refresh
        fragment.binding.apply {
            loadingCenter.isVisible = refreshState is LoadState.Loading
            // When itemCount is 0, the bottom spinner stays hidden even while an append is
            // loading.
            loadingBottom.isVisible = state.source.append is LoadState.Loading && itemCount != 0
            // True only when refresh is NotLoading or Error and the adapter is empty; for example,
            // 0 items after a finished refresh gives true, so setEmptyState receives false.
            val emptyDisplay = refreshState !is LoadState.Loading && itemCount == 0
            setEmptyState(!emptyDisplay)
            if (emptyDisplay) {
                with(noTitle) {
                    val title = fragment.getString(R.string.res_no_team_member)
                    val subtitle = fragment.getString(R.string.res_no_team_available)
                    // One network check picks both the text and the image: the offline title,
                    // reconnect prompt and offline drawable, or else the no-team-member texts and
                    // the empty-team drawable.
                    val res = if (!LearningApp.appContext().isNetworkAvailable()) {
                        text = TextFormatUtils.buildDefaultTitledMessage(
                            LearningApp.appContext().getString(R.string.res_offline_title),
                            LearningApp.appContext().getString(R.string.alert_please_reconnect_to_internet_goal)
                        )
                        R.drawable.offline
                    } else {
                        text = TextFormatUtils.buildDefaultTitledMessage(
                            title,
                            subtitle
                        )
                        R.drawable.empty_team
                    }
                    // The chosen drawable goes into the top slot, above the text, at its intrinsic
                    // size.
                    setCompoundDrawablesWithIntrinsicBounds(
                        null, LearningApp.appContext().getDrawable(res), null, null
                    )
                }
            }
        }
        // Only append errors raise a toast, and they do so even while items are shown; a
        // NetworkOfflineException maps to the connection-lost message, any other error to the
        // generic one.
        if (state.source.append is LoadState.Error) {
            val errorResponse = (state.source.append as LoadState.Error).error
            fragment.showToastRes(
                if (errorResponse is NetworkOfflineException) {
                    R.string.network_connection_lost
                } else {
                    R.string.login_something_went_wrong
                }
            )
        }

    }
}
