package com.zalnovik.learning.checkins

import com.zalnovik.learning.models.checkIns.MeetingStatus
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.last
import androidx.lifecycle.viewModelScope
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
import unnamed.CheckInDetailViewModel
import unnamed.ConversationUiState
import unnamed.MeetingViewModel
import unnamed.MeetingsState

/**
 * The check-in detail and the meeting detail through the screens' view models, the check-ins
 * repository and services, against the backend stand-in, signed in as alex (1001).
 */
@RunWith(RobolectricTestRunner::class)
class CheckInDetailTest {

    private lateinit var standIn: CheckInsBareUserStandIn

    @Before
    fun setUp() {
        standIn = CheckInsBareUserStandIn()
        standIn.signIn()
        // The check-in detail is reached from the dashboard's rows: the dashboard has stored the check-ins list
        // (GET /conversations), which the detail's refresh (GET /conversations/{id}) then updates.
        runBlocking { standIn.app.checkIns.checkInsRepository.get().insertUpdateConversation() }
    }

    @After
    fun tearDown() {
        standIn.stop()
    }

    /**
     * Runs [block] off the main thread while the test thread (Robolectric's main thread) keeps its
     * looper going, so the view models' main-thread work proceeds; gives up after ten seconds.
     */
    private fun <T> await(block: suspend () -> T): T = runBlocking {
        var result: T? = null
        val job = launch(Dispatchers.Default) { result = withTimeout(30_000) { block() } }
        val end = System.currentTimeMillis() + 11_000
        while (!job.isCompleted && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
        job.cancel()
        result ?: throw AssertionError("timed out")
    }

    private fun detailViewModel() = standIn.app.viewModelProviders[CheckInDetailViewModel::class.java]!!.get() as CheckInDetailViewModel

    private fun meetingViewModel() = standIn.app.viewModelProviders[MeetingViewModel::class.java]!!.get() as MeetingViewModel

    // The check-in's meetings come from the server and are listed; its model is loaded.
    @Test
    fun checkInDetailLoadsTheConversationAndItsMeetings() {
        val viewModel = detailViewModel()
        viewModel.searchQuery.value = "conv-1001-2001"
        val meetings = await { viewModel.itemsState.first { it is MeetingsState.Refreshed && it.meetings.size == 2 } } as MeetingsState.Refreshed
        assertEquals(setOf("m-1", "m-2"), meetings.meetings.map { it.id }.toSet())
        val conversation = await { viewModel.screenState.first { it is ConversationUiState.Success } } as ConversationUiState.Success
        assertEquals("Alex / Jordan weekly", conversation.conversationModel.title)
    }

    // "add meeting" on a recurring check-in adds its next meeting, which the list then shows.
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

    // A meeting is completed, reopened and cancelled from its options; the stored meeting follows. Rule: each change
    // sends the meeting's date in ASCII digits, whatever the device's language.
    @Test
    fun meetingStatusChangesAreStoredAndShown() {
        val sent = java.util.concurrent.CopyOnWriteArrayList<String>()
        standIn.server.routeFirst("PUT", "/perf-conversations-api/v1/conversations/{conversationId}/meetings") { req ->
            sent.add(req.json().get("meetingDate").asString)
            null
        }
        val detail = detailViewModel()
        detail.searchQuery.value = "conv-1001-2001"
        await { detail.itemsState.first { it is MeetingsState.Refreshed && it.meetings.size == 2 } }
        val viewModel = meetingViewModel()
        viewModel.changeNotesBarState("m-2", "conv-1001-2001")
        val loading = viewModel.viewModelScope.launch { viewModel.loadMeeting("m-2") }
        await { viewModel.meetingState.first { it?.id == "m-2" } }
        val locale = Locale.getDefault()
        Locale.setDefault(Locale.forLanguageTag("ar-EG"))
        try {
            viewModel.markMeetingComplete("m-2")
            await { viewModel.meetingState.first { it?.status == MeetingStatus.Completed } }
            viewModel.reopenMeeting("m-2")
            await { viewModel.meetingState.first { it?.status == MeetingStatus.Open } }
            viewModel.cancelMeeting("m-2")
            await { viewModel.meetingState.first { it?.status == MeetingStatus.Canceled } }
            await { while (sent.size < 3) delay(20) }
        } finally {
            Locale.setDefault(locale)
            loading.cancel()
        }
        assertEquals(false, viewModel.uiState.value.hasError)
        assertTrue(sent.toString(), sent.all { it.matches(Regex("[0-9]{4}-[0-9]{1,2}-[0-9]{1,2}")) })
    }

    // Rule: a meeting without a date (which its options let complete) is completed and cancelled; the stored
    // meeting follows.
    @Test
    fun aMeetingWithoutADateIsCompletedAndCancelled() {
        val detail = detailViewModel()
        detail.searchQuery.value = "conv-1001-2001"
        await { detail.itemsState.first { it is MeetingsState.Refreshed && it.meetings.size == 2 } }
        val viewModel = meetingViewModel()
        viewModel.changeNotesBarState("m-2", "conv-1001-2001")
        val loading = viewModel.viewModelScope.launch { viewModel.loadMeeting("m-2") }
        try {
            for ((status, change) in listOf<Pair<MeetingStatus, (String) -> Unit>>(
                MeetingStatus.Completed to viewModel::markMeetingComplete, MeetingStatus.Canceled to viewModel::cancelMeeting
            )) {
                val meeting = await { viewModel.meetingState.first { it?.id == "m-2" } }!!
                viewModel.meetingState.value = meeting.copy(meetingDate = null)
                assertTrue(viewModel.isMarkCompleteAllowed())
                change("m-2")
                await { viewModel.meetingState.first { it?.status == status } }
            }
        } finally {
            loading.cancel()
        }
        assertEquals(false, viewModel.uiState.value.hasError)
    }

    private val repository get() = standIn.app.checkIns.checkInsRepository.get()

    // Rule: archiving a check-in and restoring it is stored and read back into the screen.
    @Test
    fun archiveThenUnarchive() {
        val viewModel = detailViewModel()
        viewModel.searchQuery.value = "conv-1001-2001"
        await { viewModel.screenState.first { it is ConversationUiState.Success && it.conversationModel.isArchived == false } }
        // unarchiveCheckIns sends isArchived = true (the options sheet's "archive" confirms into it)
        await { viewModel.unarchiveCheckIns("conv-1001-2001") }
        assertEquals(true, await { repository.getConversationModel("conv-1001-2001")!! }.isArchived)
        // archiveCheckIns sends isArchived = false (the restore button)
        await { viewModel.archiveCheckIns("conv-1001-2001") }
        assertEquals(false, await { repository.getConversationModel("conv-1001-2001")!! }.isArchived)
        assertEquals(false, viewModel.loadingState.value.isError)
    }

    // Rule: a deleted meeting leaves the check-in.
    @Test
    fun deletedMeetingLeavesTheCheckIn() {
        val detail = detailViewModel()
        detail.searchQuery.value = "conv-1001-2001"
        await { detail.itemsState.first { it is MeetingsState.Refreshed && it.meetings.size == 2 } }
        val viewModel = meetingViewModel()
        viewModel.changeNotesBarState("m-2", "conv-1001-2001")
        viewModel.deleteMeeting("m-2")
        await { viewModel.uiState.first { !it.isLoading } }
        assertEquals(false, viewModel.uiState.value.hasError)
        await { repository.fetchInsertUpdateConversationDetail("conv-1001-2001") }
        val meetings = await { detail.itemsState.first { it is MeetingsState.Refreshed && it.meetings.size == 1 } } as MeetingsState.Refreshed
        assertEquals(listOf("m-1"), meetings.meetings.map { it.id })
    }

    // Rule: a viewer added to a check-in can then be removed; the stored access follows.
    @Test
    fun viewerAddedThenRemoved() {
        await { repository.fetchInsertUpdateConversationDetail("conv-1001-2002") }
        val dana = com.zalnovik.learning.models.checkIns.CheckInsUserModel(id = 2004)
        await { repository.shareCheckInsUser("conv-1001-2002", listOf(dana)) }
        await { repository.fetchInsertUpdateConversationDetail("conv-1001-2002") }
        assertEquals("View", await { repository.getConversationModel("conv-1001-2002")!! }.participantData?.get("2004")?.access)
        await { repository.deleteSharedCheckInsUser("conv-1001-2002", "2004") }
        await { repository.fetchInsertUpdateConversationDetail("conv-1001-2002") }
        assertEquals(null, await { repository.getConversationModel("conv-1001-2002")!! }.participantData?.get("2004"))
    }

    // Rule: the topics' new order is stored and the topics come back in it.
    @Test
    fun topicOrderIsStored() {
        await { repository.fetchInsertUpdateConversationDetail("conv-1001-2001") }
        val order = com.zalnovik.learning.models.checkIns.UpdateTopicOrderRequest(
            listOf(
                com.zalnovik.learning.models.checkIns.UpdateTopicOrderRequest.Topic(1, "t-3"),
                com.zalnovik.learning.models.checkIns.UpdateTopicOrderRequest.Topic(2, "t-1"),
                com.zalnovik.learning.models.checkIns.UpdateTopicOrderRequest.Topic(3, "t-2"),
            )
        )
        val result = await { repository.updateTopicOrder("conv-1001-2001", order).last() }
        assertTrue(result is unnamed.ApiLoadResult.Success)
        val topics = await { repository.observeTopicsForConversation("conv-1001-2001").first { it.isNotEmpty() } }
        assertEquals(listOf("t-3", "t-1", "t-2"), topics.sortedBy { it.order }.map { it.id })
    }
}
