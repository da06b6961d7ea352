package com.zalnovik.learning.checkins2

import com.zalnovik.learning.models.checkIns.MeetingStatus
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import unnamed.CheckInsViewModel7
import unnamed.ConversationUiState
import unnamed.MeetingViewModel
import unnamed.MeetingsState

/**
 * L14 (check-in detail) and L22 (meeting detail) through the screens' view models, the check-ins
 * repository and services, against the backend stand-in, signed in as alex (1001).
 */
@RunWith(RobolectricTestRunner::class)
class CheckInDetailTest {

    private lateinit var standIn: CheckIns2StandIn

    @Before
    fun setUp() {
        standIn = CheckIns2StandIn()
        standIn.signIn()
    }

    @After
    fun tearDown() {
        standIn.stop()
    }

    private fun <T> await(block: suspend () -> T): T = runBlocking {
        withTimeout(10_000) {
            var result: T? = null
            val job = launch { result = block() }
            while (!job.isCompleted) {
                ShadowLooper.idleMainLooper()
                Thread.sleep(20)
            }
            result!!
        }
    }

    private fun detailViewModel() = standIn.app.viewModelProviders[CheckInsViewModel7::class.java]!!.get() as CheckInsViewModel7

    private fun meetingViewModel() = standIn.app.viewModelProviders[MeetingViewModel::class.java]!!.get() as MeetingViewModel

    // L14: the check-in's meetings come from the server and are listed; its model is loaded.
    @Test
    fun checkInDetailLoadsTheConversationAndItsMeetings() {
        val viewModel = detailViewModel()
        viewModel.searchQuery.value = "conv-1001-2001"
        val meetings = await { viewModel.itemsState.first { it is MeetingsState.Refreshed && it.meetings.size == 2 } } as MeetingsState.Refreshed
        assertEquals(setOf("m-1", "m-2"), meetings.meetings.map { it.id }.toSet())
        val conversation = await { viewModel.screenState.first { it is ConversationUiState.Success } } as ConversationUiState.Success
        assertEquals("Alex / Jordan weekly", conversation.conversationModel.title)
    }

    // L14: "add meeting" on a recurring check-in adds its next meeting, which the list then shows.
    @Test
    fun addingAMeetingToARecurringCheckInListsIt() {
        val viewModel = detailViewModel()
        viewModel.searchQuery.value = "conv-1001-2001"
        await { viewModel.itemsState.first { it is MeetingsState.Refreshed && it.meetings.size == 2 } }
        viewModel.addMeeting("conv-1001-2001", null)
        val after = await { viewModel.itemsState.first { it is MeetingsState.Refreshed && it.meetings.size == 3 } } as MeetingsState.Refreshed
        assertTrue(after.meetings.any { it.id !in setOf("m-1", "m-2") && it.status == MeetingStatus.Open })
        assertTrue(!viewModel.progressState.value.isError)
    }

    // L22: a meeting is completed, reopened and cancelled from its options; the stored meeting follows.
    @Test
    fun meetingStatusChangesAreStoredAndShown() {
        val detail = detailViewModel()
        detail.searchQuery.value = "conv-1001-2001"
        await { detail.itemsState.first { it is MeetingsState.Refreshed && it.meetings.size == 2 } }
        val viewModel = meetingViewModel()
        viewModel.changeNotesBarState("m-2", "conv-1001-2001")
        val loading = kotlinx.coroutines.GlobalScope.launch { viewModel.loadMeeting("m-2") }
        await { viewModel.meetingState.first { it?.id == "m-2" } }
        viewModel.markMeetingComplete("m-2")
        await { viewModel.meetingState.first { it?.status == MeetingStatus.Completed } }
        viewModel.reopenMeeting("m-2")
        await { viewModel.meetingState.first { it?.status == MeetingStatus.Open } }
        viewModel.cancelMeeting("m-2")
        await { viewModel.meetingState.first { it?.status == MeetingStatus.Canceled } }
        assertEquals(false, viewModel.uiState.value.hasError)
        loading.cancel()
    }
}
