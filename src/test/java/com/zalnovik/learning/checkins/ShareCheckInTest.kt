package com.zalnovik.learning.checkins

import androidx.compose.runtime.mutableStateOf
import com.zalnovik.learning.di.CheckInsShareComponent
import com.zalnovik.learning.models.checkIns.CheckInsUserModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import unnamed.CheckInsSearchViewModel
import unnamed.ConversationSendAction
import unnamed.ClearUserFlagAction

/**
 * Sharing a check-in and adding a viewer through the share screens' view model and their
 * actions (the add-viewer sheet's share button, the share screen's remove dialog), against the
 * backend stand-in, signed in as alex (1001).
 */
@RunWith(RobolectricTestRunner::class)
class ShareCheckInTest {

    private lateinit var standIn: CheckInsBareUserStandIn

    @Before
    fun setUp() {
        standIn = CheckInsBareUserStandIn()
        standIn.signIn()
        CheckInsShareComponent(standIn.app)
        // The dashboard has stored the check-ins list and the user's team before the detail and its share
        // screen open.
        runBlocking {
            standIn.app.checkIns.checkInsRepository.get().insertUpdateConversation()
            standIn.app.checkIns.checkInsRepository.get().insertUpdateTeamMember()
        }
    }

    @After
    fun tearDown() {
        standIn.stop()
    }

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

    private fun shareViewModel() =
        standIn.app.viewModelProviders[CheckInsSearchViewModel::class.java]!!.get() as CheckInsSearchViewModel

    // The share screen shows the check-in it was opened for.
    @Test
    fun shareScreenLoadsTheCheckIn() {
        val viewModel = shareViewModel()
        viewModel.conversationId.value = "conv-1001-2001"
        val conversation = await { viewModel.conversation.first { it != null } }!!
        assertEquals("Alex / Jordan weekly", conversation.title)
    }

    // A blank search lists the user's team to pick viewers from; a search lists the matches.
    @Test
    fun addViewerListsTeamThenSearchResults() {
        val viewModel = shareViewModel()
        val team = await { viewModel.uiState.first { it is CheckInsSearchViewModel.SearchState.Success && it.searchList.isNotEmpty() } }
        assertTrue((team as CheckInsSearchViewModel.SearchState.Success).searchList.any { it.id == 2002L })
        viewModel.searchInput.value = "Dana"
        // The search starts once the text has stood for two seconds (debounce on the main looper's clock).
        ShadowLooper.idleMainLooper(2_100, java.util.concurrent.TimeUnit.MILLISECONDS)
        val found = await {
            viewModel.uiState.first { it is CheckInsSearchViewModel.SearchState.Success && it.searchInput == "Dana" }
        } as CheckInsSearchViewModel.SearchState.Success
        assertEquals(listOf(2004L), found.searchList.map { it.id })
    }

    // Rule: a viewer picked in the add-viewer sheet and shared appears on the share screen;
    // removed there, the viewer leaves it and the stored access.
    @Test
    fun viewerAddedThenRemovedThroughTheScreen() {
        val viewModel = shareViewModel()
        viewModel.conversationId.value = "conv-1001-2002"
        await { viewModel.conversation.first { it != null } }
        val dana = CheckInsUserModel(id = 2004, firstName = "Dana", lastName = "Fischer")
        viewModel.searchResults.value = listOf(dana)
        var closed = false
        ConversationSendAction(true, viewModel, { closed = true }).invoke()
        assertTrue(closed)
        await { viewModel.shareActionsState.first { !it.isLoading } }
        val shared = await { viewModel.conversation.first { c -> c!!.participantList.any { it.id == 2004L } && c.participantData?.get("2004") != null } }!!
        assertEquals("View", shared.participantData?.get("2004")?.access)
        assertTrue(viewModel.searchResults.value.isEmpty())

        val dialog = mutableStateOf(true)
        ClearUserFlagAction(viewModel, shared.participantList.first { it.id == 2004L }, dialog).invoke()
        assertFalse(dialog.value)
        await { viewModel.shareActionsState.first { !it.isLoading } }
        await { viewModel.conversation.first { c -> c!!.participantList.none { it.id == 2004L } } }
        assertFalse(viewModel.shareActionsState.value.isError)
        await { standIn.app.checkIns.checkInsRepository.get().fetchInsertUpdateConversationDetail("conv-1001-2002") }
        assertEquals(null, await { standIn.app.checkIns.checkInsRepository.get().getConversationModel("conv-1001-2002")!! }.participantData?.get("2004"))
    }
}
