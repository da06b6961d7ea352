/*
 * Mirrors the view model's sort state into the screen's views, where collectLatest cancels any
 * unfinished handler on each new emission before it swaps the sort icon and sets the toggle.
 */
package unnamed

import com.zalnovik.learning.R
import kotlinx.coroutines.flow.collectLatest

// Collects the checklist sort state while the host is at least STARTED.
class LifecycleStartedCollector(private val host: MyChecklistFragment) {
    suspend fun collect() {
        XF2.b(host, xD1.b.STARTED) {
            host.checklistViewModel.sortState.collectLatest { state ->
                val sortOption = state?.sortOption
                if (sortOption != null) {
                    if (sortOption.sortBy == TaskSortOrder.DUE_DATE_DESC) {
                        host.binding!!.sortIcon.setImageResource(R.drawable.ic_new_sort_action)
                    } else {
                        host.binding!!.sortIcon.setImageResource(R.drawable.ic_new_sort_action_selected)
                    }
                }
                // A null state unchecks the toggle, but the icon keeps its previous image.
                host.binding!!.checkedToggle.isChecked = state?.isChecked ?: false
            }
        }
    }
}
