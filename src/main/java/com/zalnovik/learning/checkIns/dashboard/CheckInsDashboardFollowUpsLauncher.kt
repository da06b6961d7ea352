package com.zalnovik.learning.checkIns.dashboard

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine

class CheckInsDashboardFollowUpsLauncher(private val fragment: CheckInsDashboardFragment) {
    /**
     * Suspends for the caller's scope and builds a fresh collector per state.
     */
    suspend fun launch(){
        // Delivered again when a refresh ends, so a state that arrived while loading is shown then.
        combine(fragment.viewModel.followUpsState, fragment.viewModel.isRefreshing) { state, _ -> state }.collectLatest { followUpsUiState ->
            CheckInsDashboardFollowUpsCollector(fragment).collect(followUpsUiState)
        }
    }
}
