/*
 * Answers three unrelated callbacks from one object by casting owner on each call: a filter-result
 * listener for a team goal member list, a swipe-refresh listener for a channel detail screen, and
 * an ObjectBox query filter. Each instance works only for the callback that matches its owner's
 * type; the other casts throw ClassCastException.
 */
package unnamed

import android.os.Build
import android.os.Bundle
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.zalnovik.learning.R
import com.zalnovik.learning.lxp.channel.channelDetails.ChannelDetailFragment
import com.zalnovik.learning.models.checkIns.MeetingsSummaryModel
import com.zalnovik.learning.models.goals.GoalMoreFilterSelectedBean
import io.objectbox.query.QueryFilter

class ChannelFilterCallback(
    private val owner: Any
) : SwipeRefreshLayout.OnRefreshListener, QueryFilter<MeetingsSummaryModel>, ResultListener {

    override fun onResult(result: String, bundle: Bundle) {
        // Stops unless the hasArgument check on this result and bundle passes.
        if (!bundle.hasArgument(result, "<unused var>", "result", "filterList"))
            return

        // API 33 and above use getFilterList, while older versions read the parcelable stored
        // under "filterList"; either path may give null.
        val filterSelectedBean = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            bundle.getFilterList()
        } else {
            bundle.getParcelable<GoalMoreFilterSelectedBean>("filterList")
        }

        val instance = owner as TeamGoalMemberListFragment

        instance.applyFilterSelection(filterSelectedBean)
        // filtersApplied mirrors what applyDateFilter returns, and a null bean passes both dates
        // as null.
        instance.filtersApplied = if (!instance.viewModel.applyDateFilter(filterSelectedBean?.startDate, filterSelectedBean?.endDate, true)) {
            false
        } else {
            true
        }

        instance.updateFilterIcon()
    }

    override fun onRefresh() {
        val instance = owner as ChannelDetailFragment
        // When offline, the spinner is stopped here because no reload runs to end it.
        if (!instance.requireContext().isNetworkAvailable()) {
            instance.showToastRes(R.string.you_re_currently_offline)
            instance.binding.swipeRefreshLayout.isRefreshing = false
        } else {
            instance.viewModel.reloadChannel(false)
        }
    }

    override fun keep(entity: MeetingsSummaryModel): Boolean {
        val memberKey = owner as String
        // Keeps only summaries whose portalUserKey equals the owner string.
        return entity.portalUserKey == memberKey
    }
}
