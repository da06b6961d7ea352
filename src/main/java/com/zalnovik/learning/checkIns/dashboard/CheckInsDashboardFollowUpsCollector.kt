/*
 * Renders one follow-ups UI state into the check-ins dashboard: the view-all button, the overdue,
 * upcoming and no-due-date counts, and the tap targets that open follow-up screens. The launcher
 * builds a new instance for each combined emission and calls collect. collect reads the fragment's
 * binding and the view model's refreshing flag, localization and current time. Nothing is touched
 * while a refresh runs, and a null or empty list swaps in the empty-state layout.
 */
package com.zalnovik.learning.checkIns.dashboard

import timber.log.Timber

import unnamed.DashboardClickListener
import unnamed.DateUtils
import unnamed.FollowUpsClickListener
import unnamed.FollowUpsUiState
import unnamed.FollowUpsViewAllClickListener
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import com.zalnovik.learning.R
import com.zalnovik.learning.models.checkIns.FollowUpStatus
import unnamed.hide
import unnamed.show
import unnamed.TextFormatUtils.toTitleCaseForLocale

class CheckInsDashboardFollowUpsCollector(private val fragment: CheckInsDashboardFragment) {
    fun collect(followUpsUiState: FollowUpsUiState) {
        val followUps = followUpsUiState.followUps
        Timber.v(
            "CheckInsDashboardFragment::followUpsUiState::$followUps"
        )
        // Skipping here loses nothing, because the launcher combines with the refreshing flag and
        // re-delivers the latest state once it turns false.
        if (!fragment.viewModel.isRefreshing.value) {
            // Throws if the fragment's view binding has already been cleared.
            val binding = fragment.binding!!

            binding.buttonFollowUpsViewAll.setOnClickListener(
                FollowUpsViewAllClickListener(fragment)
            )

            // Hidden by default, so the view-all button appears only in the non-empty branch
            // below.
            binding.buttonFollowUpsViewAll.hide()
            binding.textViewFollowUps.show()



            if (!followUps.isNullOrEmpty()) {
                binding.constraintLayoutFollowUpsEmpty.hide()
                binding.constraintLayoutFollowUps.show()
                binding.buttonFollowUpsViewAll.show()

                val translations = fragment.viewModel.localization.value?.items


                // The label is the title-cased translation followed by the list size in
                // parentheses, so three follow-ups end the text with " (3)".
                binding.buttonFollowUpsViewAll.text =
                    translations?.get("Perf.Check-Ins.UpcomingMeetings.viewAll").toTitleCaseForLocale() +
                            " (${followUps.size})"



                val currentTime = fragment.viewModel.currentTime.value


                // Null due dates are filtered out before parsing. For example, with currentTime
                // 1000 and due dates 500, 2000 and null, this yields 1, and the no-due-date count
                // below also yields 1.
                val numOverdue =
                    followUps.filter { it.dueDate!=null }.count {
                        DateUtils.parseDateToMillis(it.dueDate) < currentTime
                    }
                binding.textViewOverdueCount.text = numOverdue.toString()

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

                // Opens the follow-ups dashboard with DUE_LATER passed as the statusType argument.
                binding.noDueDateFollowUpsView.setOnClickListener {
                    fragment.findNavController().navigate(
                        R.id.action_checkInsDashboardFragment_to_followUpsDashboardFragment,
                        bundleOf("statusType" to FollowUpStatus.DUE_LATER),
                        null
                    )
                }
            } else {
                binding.constraintLayoutFollowUps.hide()
                binding.constraintLayoutFollowUpsEmpty.show()
            }
        }
    }
}
