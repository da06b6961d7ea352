package com.zalnovik.learning.checkIns.dashboard

import unnamed.DateUtils
import unnamed.FollowUpsClickListener
import unnamed.FollowUpsUiState
import unnamed.FollowUpsViewAllClickListener
import unnamed.DashboardClickListener
import unnamed.ActionClickListener
import unnamed.LogForestHolder
import unnamed.collapse
import unnamed.hide
import unnamed.show
import unnamed.toTitleCaseForLocale

/**
 * Renders the follow-ups card. While loading, an emission changes nothing.
 */
class CheckInsDashboardFollowUpsCollector(private val fragment: CheckInsDashboardFragment) {
    fun collect(followUpsUiState: FollowUpsUiState) {
        val followUps = followUpsUiState.followUps
        LogForestHolder.forest.verbose(
            "CheckInsDashboardFragment::followUpsUiState::$followUps"
        )
        if (!fragment.viewModel.isLoading.value) {
            val binding = fragment.binding!!

            binding.buttonFollowUpsViewAll.setOnClickListener(
                FollowUpsViewAllClickListener(fragment)
            )

            // View all starts hidden on each emission and reappears only when follow-ups exist.
            hide(binding.buttonFollowUpsViewAll)
            show(binding.textViewFollowUps)



            if (!followUps.isNullOrEmpty()) {
                collapse(binding.constraintLayoutFollowUpsEmpty)
                show(binding.constraintLayoutFollowUps)
                show(binding.buttonFollowUpsViewAll)

                val translations = fragment.viewModel.localization.value?.items


                // The count is the total across all three groups, dated or not.
                binding.buttonFollowUpsViewAll.text =
                    translations?.get("Perf.Check-Ins.UpcomingMeetings.viewAll").toTitleCaseForLocale() +
                            " (${followUps.size})"



                val currentTime = fragment.viewModel.currentTime.value


                // Overdue means due strictly before currentTime. The null filter keeps undated
                // items out, so three past-dated plus two undated give 3.
                val numOverdue =
                    followUps.filter { it.dueDate!=null }.count {
                        DateUtils.parseDateToMillis(it.dueDate) < currentTime
                    }
                binding.textViewOverdueCount.text = numOverdue.toString()

                // A due date equal to currentTime counts as upcoming, not overdue.
                val numUpcoming =
                    followUps.count {
                        DateUtils.parseDateToMillis(it.dueDate) >= currentTime
                    }
                binding.textViewUpcomingCount.text = numUpcoming.toString()

                val numWithNoDueDate =
                    followUps.count {
                        it.dueDate == null
                    }
                binding.textViewNoDueDateCount.text = numWithNoDueDate.toString()

                binding.overdueFollowUpsView.setOnClickListener(
                    FollowUpsClickListener(fragment)
                )

                binding.upcomingFollowUpsView.setOnClickListener(
                    DashboardClickListener(fragment, 0)
                )

                binding.noDueDateFollowUpsView.setOnClickListener(
                    ActionClickListener(fragment, 0)
                )
            } else {
                // A null or empty list swaps in the empty-state layout.
                collapse(binding.constraintLayoutFollowUps)
                show(binding.constraintLayoutFollowUpsEmpty)
            }
        }
    }
}
