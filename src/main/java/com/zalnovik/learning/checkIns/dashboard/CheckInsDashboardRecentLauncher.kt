package com.zalnovik.learning.checkIns.dashboard

import kotlinx.coroutines.flow.collectLatest

class CheckInsDashboardRecentLauncher(private val fragment: CheckInsDashboardFragment) {
    /**
     * Suspends for the caller's scope and builds a fresh collector per state.
     */
    suspend fun launch(){
        fragment.viewModel.recentCheckInsState.collectLatest { recentCheckInsUiState ->
            CheckInsDashboardRecentCollector(fragment).collect(recentCheckInsUiState)
        }
    }
}
