/*
 * Serves two fragments from one object. As a fragment-result listener it applies a chosen duration
 * filter to a SearchFilterModernFragment, and as a refresh listener it reloads a HomeFragment. The
 * method called decides which fragment type fragment must be, since each method casts it.
 */
package unnamed

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.zalnovik.learning.home.HomeFragment
import com.zalnovik.learning.models.TrainingFilterItem
import com.zalnovik.learning.models.TrainingSearchCriteria
import com.zalnovik.learning.search.modern.SearchFilterModernFragment
import kotlinx.coroutines.launch

class FragmentResultHandler3(private val fragment: Fragment) : FragmentResultListener, SwipeRefreshLayout.OnRefreshListener {
    override fun onResult(requestKey: String, result: Bundle) {
        if (result.hasArgument(requestKey, "<unused var>", "result", "key_duration_more_options")) {
            // A missing or null duration item ends handling with no change.
            val item = result.get("key_duration_more_options") as TrainingFilterItem? ?: return
            val searchFragment = fragment as SearchFilterModernFragment
            searchFragment.binding!!.durationText.text = item.localizedTitleWithCount
            // Move the selection from the previously selected duration to the chosen one
            searchFragment.durationItems?.firstOrNull { it.selected }?.selected = false
            searchFragment.durationItems?.firstOrNull { it.id == item.id }?.selected = true
            searchFragment.viewModel.isFilterChanged.value = true
            searchFragment.applyFilter(item, TrainingSearchCriteria.FilterType.DURATION, true)
        }
    }

    override fun onRefresh() {
        val homeFragment = fragment as HomeFragment
        // The refresh runs in the view lifecycle scope, so it is cancelled when the fragment's
        // view is destroyed.
        homeFragment.viewLifecycleOwner.lifecycleScope.launch {
            homeFragment.refreshContent()
        }
    }
}
