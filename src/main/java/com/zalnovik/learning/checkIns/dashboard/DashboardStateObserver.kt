package com.zalnovik.learning.checkIns.dashboard

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.CreationExtras
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import unnamed.toTitleCaseForLocale
import unnamed.v72

// From CheckInsDashboardFragment.kt: a member of the dashboard from another version of the app. It reads
// view-model members (isDashboardDisabled, upcomingMeetingsStream, sharedCheckIns, manageCheckIns, ...) that
// no view model of this version has, and nothing calls it, so it stays out of the build (see README).
internal fun CheckInsDashboardFragment.observeDashboardState() {
    // The block runs only while the lifecycle is at least CREATED, and lifecycleScope cancels
    // it when the fragment is destroyed.
    lifecycleScope.launchWhenCreated {
        viewModel.isDashboardDisabled.collectLatest {
            // The enabled flag is always the inverse of the disabled one; postValue delivers
            // it asynchronously on the main thread.
            viewModel.isDashboardEnabled.postValue(it.not())
            // Each time the flag turns false, the dashboard sections are collected again
            if (it.not()) {
                launch {
                    val agendaStream = getUpcomingMeetings().cached()
                    // The stream is stored before collection starts, so other readers can get
                    // it while it is still collecting.
                    viewModel.upcomingMeetingsStream.setValue(agendaStream)
                    agendaStream.collectLatest { agendaList ->
                        if (agendaList.isNotEmpty()) {
                            // Empty lists are skipped, so the LiveData keeps the last
                            // non-empty result.
                            viewModel.upcomingMeetings.postValue(agendaList)
                        }
                    }
                }
                launch {
                    val sharedCheckInsStream = loadSharedCheckInsFirstPage()
                    viewModel.sharedCheckInsStream.setValue(sharedCheckInsStream)
                    sharedCheckInsStream.collectLatest { agendaList ->
                        if (agendaList.isNotEmpty()) {
                            viewModel.sharedCheckIns.postValue(agendaList)
                        }
                    }
                }
                launch {
                    val manageCheckInsStream = loadManageCheckInsFirstPageStream()
                    manageCheckInsStream.collectLatest { agendaList ->
                        if (agendaList.isNotEmpty()) {
                            viewModel.manageCheckIns.postValue(agendaList)
                        }
                    }
                }
                launch {
                    val meetingListItemsFlow = viewModel.sharedWithMeList
                    meetingListItemsFlow.collectLatest { size ->
                        val dataSize = viewModel.localization.value?.items?.get("Perf.Check-Ins.CurrentConversation.sideNav.sharedWithMeLabel")?.let { sharedWithMeLabelText ->
                            String.format(sharedWithMeLabelText, size?.size ?: "0")
                        }
                        binding!!.sharedWithMeLabel.text = dataSize.toTitleCaseForLocale()
                    }
                }
            }
        }
    }
}
