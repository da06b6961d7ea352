/*
 * Builds one of two values chosen by kind: for 0, an activity-scoped CheckInSharedViewModel for a
 * CheckInGoalFragment owner; for any other kind, the string resource ids of the permitted global
 * search items from a SearchViewModel owner.
 */
package unnamed

import androidx.lifecycle.ViewModelProvider
import com.zalnovik.learning.R
import com.zalnovik.learning.checkIns.goals.CheckInGoalFragment

class LazyViewModelInitializer2(val owner: Any, val kind: Int) : () -> Any {

    override fun invoke(): Any {
        when (kind) {
            0 -> {
                // The owner must match kind, or the cast throws ClassCastException.
                val fragment = owner as CheckInGoalFragment
                val activity = fragment.requireActivity()
                // With the activity as store owner, every fragment of that activity gets the same
                // instance.
                return ViewModelProvider(activity, fragment.viewModelFactory)[CheckInSharedViewModel::class.java]
            }
            else -> {
                // Content comes before channels: with both enabled the list is [res_content,
                // res_channels]; with null settings it is empty.
                val permittedGlobalItems = ArrayList<Int>()
                val searchViewModel = owner as SearchViewModel
                if (searchViewModel.getGlobalSearchSettings()?.isContentSearchEnabled == true) {
                    permittedGlobalItems.add(R.string.res_content)
                }
                if (searchViewModel.getGlobalSearchSettings()?.isChannelSearchEnabled == true) {
                    permittedGlobalItems.add(R.string.res_channels)
                }
                return permittedGlobalItems
            }
        }
    }
}
