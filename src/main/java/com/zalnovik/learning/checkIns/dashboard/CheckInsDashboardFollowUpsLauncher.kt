package com.zalnovik.learning.checkIns.dashboard

import kotlinx.coroutines.flow.collectLatest

class CheckInsDashboardFollowUpsLauncher(private val fragment: CheckInsDashboardFragment) {
    /**
     * Suspends for the caller's scope and builds a fresh collector per state.
     */
    suspend fun launch(){
        fragment.viewModel.followUpsState.collectLatest { followUpsUiState ->
            CheckInsDashboardFollowUpsCollector(fragment).collect(followUpsUiState)
        }
    }
}
