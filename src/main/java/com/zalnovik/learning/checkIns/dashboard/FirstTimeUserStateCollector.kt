/*
 * Maps each conversations state onto a progress bar, a no-data layout and a content scroll view.
 * Every emission first resets to the loading look, and only a state that is not refreshing picks
 * one view and hides the progress bar.
 */
package com.zalnovik.learning.checkIns.dashboard

import timber.log.Timber

import kotlinx.coroutines.flow.collectLatest
import unnamed.hide
import unnamed.show

/**
 * Switches the dashboard between the loading, empty and content views
 * according to the first-time-user experience state.
 */
class FirstTimeUserStateCollector(private val fragment: CheckInsDashboardFragment) {

    private val binding get() = fragment.binding!!

    suspend fun collect() {
        fragment.viewModel.conversationsState.collectLatest { firstTimeUserExperienceUiState ->
            Timber.v("CheckInsDashboardFragment::ShowFirstTimeUserExperience::${firstTimeUserExperienceUiState.showFirstTimeUserExperience}")
            binding.progressBar.show()
            binding.constraintLayoutNoDataView.hide()
            binding.nestedScrollView.hide()
            if (!firstTimeUserExperienceUiState.isRefreshing) {
                // A null flag takes the else branch just like false, so the content is shown.
                if (firstTimeUserExperienceUiState.showFirstTimeUserExperience == true) {
                    // Read once per emission, so a later change to isFirstTimeUser alone does not
                    // re-run this choice.
                    if (fragment.viewModel.isFirstTimeUser.value) {
                        binding.constraintLayoutNoDataView.hide()
                        binding.nestedScrollView.show()
                        fragment.setFirstTimeExperienceVisible(true)
                    } else {
                        binding.nestedScrollView.hide()
                        binding.constraintLayoutNoDataView.show()
                    }
                } else {
                    binding.constraintLayoutNoDataView.hide()
                    binding.nestedScrollView.show()
                }
                binding.progressBar.hide()
            }
        }
    }
}
