/*
 * Keeps the follow-ups dashboard list in step with the view model's follow-up state while the
 * fragment is at least started. Each emitted list is reordered into overdue items, then upcoming
 * ones, then those without a due date. The result is either handed to the adapter or replaced by
 * an empty-state title and message. collectLatest abandons an unfinished update when newer state
 * arrives, and a null list leaves the screen as it is. The call suspends inside repeatOnLifecycle,
 * so it must run in a coroutine.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.zalnovik.learning.R
import com.zalnovik.learning.checkIns.dashboard.followUps.FollowUpsDashboardFragment
import kotlinx.coroutines.flow.collectLatest
import timber.log.Timber
import unnamed.TextFormatUtils.toTitleCaseForLocale

internal suspend fun FollowUpsLifecycleCollector2(fragment: FollowUpsDashboardFragment) {
    fragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
        fragment.viewModel.followUps.collectLatest { state ->
            state.followUps?.let { followUps ->
                Timber.v("FollowUpsDashboardFragment:: SomeChangeInRepo - AdapterUpdate")
                with(fragment) {
                    val overdueFollowUps = followUps
                        .filter {
                            it.dueDate != null && DateUtils.parseDateToMillis(it.dueDate) < fragment.viewModel.nowMillis
                        }
                        .sortedBy {
                            // Both dated groups are sorted ascending, so the longest-overdue item
                            // comes first.
                            DateUtils.parseDateToMillis(it.dueDate)
                        }
                    val upcomingFollowUps = followUps
                        .filter {
                            // A due date equal to nowMillis counts as upcoming, so the two dated
                            // filters never overlap: with nowMillis 1000, a date of 1000 lands
                            // here and 999 lands in the overdue group.
                            it.dueDate != null && DateUtils.parseDateToMillis(it.dueDate) >= fragment.viewModel.nowMillis
                        }
                        .sortedBy {
                            DateUtils.parseDateToMillis(it.dueDate)
                        }
                    val followUpsWithoutDueDate = followUps.filter { it.dueDate == null }
                    // The null, earlier-than and not-earlier-than filters together place each
                    // follow-up in exactly one group, so flattening keeps every item once.
                    val updatedFollowUpList = listOf(
                        overdueFollowUps,
                        upcomingFollowUps,
                        followUpsWithoutDueDate
                    ).flatten()
                    Timber.v("FollowUpsDashboardFragment:: Submit List")
                    if (updatedFollowUpList.isEmpty()) {
                        binding!!.run {
                            emptyState.show()
                            recyclerView.hide()
                            titleView.text = String.format(getString(R.string.no_follow_ups_title), fragment.viewModel.localization.items?.get("Perf.Check-Ins.FollowUpsPanel.headerTitle").toTitleCaseForLocale())
                            // With a filter applied, a different message is shown, so an empty
                            // filtered result reads differently from having no follow-ups at all.
                            subtitleView.text = if(fragment.viewModel.selectionState.value.applyFilter) {
                                String.format(getString(R.string.no_filter_followups_message), fragment.viewModel.localization.items?.get("Perf.Check-Ins.FollowUpsPanel.headerTitle")?.lowercase())
                            } else {
                                String.format(getString(R.string.no_follow_ups_listing_screen_message), fragment.viewModel.localization.items?.get("Perf.Check-Ins.FollowUpsPanel.headerTitle")?.lowercase())
                            }
                        }
                    } else {
                        binding!!.run {
                            emptyState.hide()
                            recyclerView.show()
                            // The adapter only receives a list when it is non-empty; the empty
                            // case switches to the empty-state views instead.
                            fragment.adapter.submitList(updatedFollowUpList)
                        }
                    }
                }
            }
        }
    }
}
