/*
 * Keeps the upcoming-meetings section in step with the view model while no refresh is running.
 * When meetings exist, it shows the view-all button with their count, the bottom layout and a list
 * holding at most the first two. A null or empty list shows the empty layout and hides the list
 * and the bottom layout.
 */
package com.zalnovik.learning.checkIns.dashboard

import timber.log.Timber

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import unnamed.MeetingsSummaryAdapter
import unnamed.NextButtonClickListener
import unnamed.hide
import unnamed.makeInvisible
import unnamed.show
import unnamed.TextFormatUtils.toTitleCaseForLocale

/**
 * Shows up to two upcoming meetings, or the empty view when there are none.
 */
class UpcomingMeetingsFlowCollector(private val fragment: CheckInsDashboardFragment) {

    private val binding get() = fragment.binding!!

    suspend fun collect() {
        // Delivered again when a refresh ends, so a state that arrived while loading is shown then.
        combine(fragment.viewModel.upcomingMeetingsState, fragment.viewModel.isRefreshing) { state, _ -> state }.collectLatest { upcomingMeetingsUiState ->
            Timber.v("CheckInsDashboardFragment::upcomingMeetingsUiState::${upcomingMeetingsUiState.upcomingMeetings}")
            // Emissions arriving while loading change nothing until the refresh ends.
            if (!fragment.viewModel.isRefreshing.value) {
                // Reset on every applied state. The button stays invisible in the empty branch and
                // is shown again only when there are meetings.
                binding.buttonUpcomingMeetingViewAll.makeInvisible()
                binding.textViewUpcomingMeetingTitle.show()
                val upcomingMeetings = upcomingMeetingsUiState.upcomingMeetings
                if (!upcomingMeetings.isNullOrEmpty()) {
                    binding.constraintLayoutUpcomingMeetingsEmpty.hide()
                    binding.buttonUpcomingMeetingViewAll.apply {
                        text = buildString {
                            // The label is the localized view-all text followed by the total
                            // count, so seven meetings give that text plus " (7)" while the list
                            // below shows only the first two.
                            append(fragment.viewModel.localization.value?.items?.get("Perf.Check-Ins.UpcomingMeetings.viewAll").toTitleCaseForLocale())
                            append(" (${upcomingMeetings.size})")
                        }
                        show()
                        setOnClickListener(NextButtonClickListener(fragment, 0))
                    }
                    binding.layoutBottom.show()
                    binding.recyclerViewUpcomingMeetings.show()
                    (fragment.adapter.value as MeetingsSummaryAdapter).submitList(upcomingMeetings.take(2))
                } else {
                    binding.constraintLayoutUpcomingMeetingsEmpty.show()
                    binding.layoutBottom.hide()
                    binding.recyclerViewUpcomingMeetings.hide()
                }
            }
        }
    }
}
