package com.zalnovik.learning.checkIns.dashboard

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine

class CheckInsDashboardRecentLauncher(private val fragment: CheckInsDashboardFragment) {
    /**
     * Suspends for the caller's scope and builds a fresh collector per state.
     */
    suspend fun launch(){
        // Delivered again when a refresh ends, so a state that arrived while loading is shown then.
        combine(fragment.viewModel.recentCheckInsState, fragment.viewModel.isRefreshing) { state, _ -> state }.collectLatest { recentCheckInsUiState ->
            CheckInsDashboardRecentCollector(fragment).collect(recentCheckInsUiState)
        }
    }
}
