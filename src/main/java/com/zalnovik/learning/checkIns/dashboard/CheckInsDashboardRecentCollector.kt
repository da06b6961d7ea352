/*
 * Renders one recent check-ins UI state into the dashboard: up to five participant avatar slots, a
 * view-all button and the shared-with-me section. Like the follow-ups collector, it does nothing
 * while the view model is refreshing. It relies on the launcher's combined flow to deliver the
 * latest state afterwards. Each slot is filled through the fragment's bindCheckInUser.
 */
package com.zalnovik.learning.checkIns.dashboard

import timber.log.Timber

import android.view.View
import unnamed.CheckInsDashboardClickListener
import unnamed.CheckInsNavigationClickListener
import unnamed.RecentCheckInsUiState
import unnamed.hide
import unnamed.show
import unnamed.TextFormatUtils.toTitleCaseForLocale

class CheckInsDashboardRecentCollector(private val fragment: CheckInsDashboardFragment) {
    fun collect(recentCheckInsUiState: RecentCheckInsUiState) {
        val participants = recentCheckInsUiState.participants
        Timber.v(
            "CheckInsDashboardFragment::recentCheckInsUiState::$participants"
        )
        if (!fragment.viewModel.isRefreshing.value) {
            val binding = fragment.binding!!
            // All five slots are hidden first, so slots the loop below does not reach stay hidden
            // when the list is shorter than five.
            if (!participants.isNullOrEmpty()) {
                binding.imageView1.hide()
                binding.imageView2.hide()
                binding.imageView3.hide()
                binding.imageView4.hide()
                binding.imageView5.hide()
                binding.textView1.hide()
                binding.textView2.hide()
                binding.textView3.hide()
                binding.textView4.hide()
                binding.textView5.hide()

                // Only the first five participants have an avatar slot
                participants.forEachIndexed { index, userModel ->
                    when(index){
                        0 -> fragment.bindCheckInUser(binding.imageView1, binding.textView1, userModel)
                        1 -> fragment.bindCheckInUser(binding.imageView2, binding.textView2, userModel)
                        2 -> fragment.bindCheckInUser(binding.imageView3, binding.textView3, userModel)
                        3 -> fragment.bindCheckInUser(binding.imageView4, binding.textView4, userModel)
                        4 -> fragment.bindCheckInUser(binding.imageView5, binding.textView5, userModel)
                    }
                }

                binding.constraintLayoutRecentCheckIns.show()

                // INVISIBLE keeps the button's layout space. With six participants the button
                // shows and its label ends in " (6)", while five or fewer leave it invisible.
                binding.buttonRecentCheckInsViewAll.visibility =
                    if(participants.size > 5) View.VISIBLE else View.INVISIBLE

                val translations = fragment.viewModel.localization.value?.items

                binding.buttonRecentCheckInsViewAll.text =
                    translations?.get("Perf.Check-Ins.UpcomingMeetings.viewAll").toTitleCaseForLocale() +
                            " (${participants.size})"

                binding.buttonRecentCheckInsViewAll.setOnClickListener(
                    CheckInsNavigationClickListener(fragment)
                )
            }else {
                binding.constraintLayoutRecentCheckIns.hide()
            }

            // Shown whenever the view model is not refreshing, whether or not there are recent
            // participants.
            binding.constraintLayoutSharedWithMe.show()
            binding.constraintLayoutSharedWithMe.setOnClickListener(CheckInsDashboardClickListener(fragment))
        }
    }
}
