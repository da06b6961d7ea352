package com.zalnovik.learning.checkinsettings

import com.zalnovik.learning.checkIns.settings.AddTopicCoroutine
import com.zalnovik.learning.checkIns.settings.EditTopicAction
import com.zalnovik.learning.checkIns.settings.RestoreTopicsAction
import com.zalnovik.learning.checkIns.settings.UiState
import com.zalnovik.learning.checkins.CheckInsStandIn
import com.zalnovik.learning.models.checkIns.UpdateTopicOrderRequest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.ApiLoadResult
import unnamed.MeetingEditViewModel

/**
 * The rules the check-in settings' topics tab rests on, through the settings view
 * model, its topic actions, the check-ins repository and services, against the backend stand-in,
 * signed in as alex (1001), on his check-in with Jordan (three topics t-1..t-3 in that order).
 */
@RunWith(RobolectricTestRunner::class)
class TopicRulesTest {

    private lateinit var standIn: CheckInsStandIn
    private val conversationId = "conv-1001-2001"

    @Before
    fun setUp() {
        standIn = CheckInsStandIn()
        standIn.signIn()
        // the check-ins list (dashboard), then the check-in's detail with its topics (check-in detail / settings)
        runBlocking { repository.insertUpdateConversation(); repository.fetchInsertUpdateConversationDetail(conversationId) }
    }

    @After
    fun tearDown() {
        standIn.stop()
    }

    private val repository get() = standIn.app.checkIns.checkInsRepository.get()

    private fun viewModel() =
        standIn.app.viewModelProviders[MeetingEditViewModel::class.java]!!.get() as MeetingEditViewModel

    private fun storedTopics() = runBlocking { repository.getConversationModel(conversationId)!!.topics.toList() }

    // Topic order: the order sent is stored and the topics are read back in it.
    @Test
    fun topicOrderIsStoredAndReadBackInThatOrder() {
        assertEquals(listOf("t-1", "t-2", "t-3"), storedTopics().sortedBy { it.order }.map { it.id })
        val request = UpdateTopicOrderRequest(listOf(
            UpdateTopicOrderRequest.Topic(1, "t-3"), UpdateTopicOrderRequest.Topic(2, "t-1"), UpdateTopicOrderRequest.Topic(3, "t-2")))
        val results = runBlocking { repository.updateTopicOrder(conversationId, request).toListOfResults() }
        assertTrue(results.last() is ApiLoadResult.Success)
        assertEquals(listOf("t-3", "t-1", "t-2"), storedTopics().sortedBy { it.order }.map { it.id })
    }

    // A topic added, then deleted (archived from the edit sheet, the only removal the screens offer).
    @Test
    fun aTopicAddedThenDeleted() {
        val viewModel = viewModel()
        runBlocking { AddTopicCoroutine(viewModel, conversationId, "Career goals", 4, null).addTopic() }
        assertEquals(UiState.Success, viewModel.mutableUiState.value)
        val added = storedTopics().single { it.title == "Career goals" }
        assertEquals(false, added.isArchived == true)

        // EditTopicAction(guidance, order, title, id, isArchived, version) as the edit sheet sends it
        runBlocking {
            EditTopicAction(viewModel, conversationId, added.guidance, added.order ?: 4, "Career goals", added.id!!, true, added.version ?: 0).execute()
        }
        assertEquals(UiState.Success, viewModel.mutableUiState.value)
        assertEquals(true, storedTopics().single { it.id == added.id }.isArchived)
        assertEquals(3, storedTopics().count { it.isArchived != true })
    }

    // A topic without a title is refused by the server; the topics tab's state is an error and nothing is added.
    @Test
    fun aTopicWithoutTitleIsRefused() {
        val viewModel = viewModel()
        runBlocking { AddTopicCoroutine(viewModel, conversationId, null, 4, null).addTopic() }
        assertTrue(viewModel.mutableUiState.value is UiState.Error)
        assertEquals(3, storedTopics().size)
    }

    // Restore (topic options "restore" then the sheet's save): the active topics' order is sent first, then
    // the archived topic comes back, last.
    @Test
    fun anArchivedTopicIsRestoredAfterTheActiveOnes() {
        val viewModel = viewModel()
        val t2 = storedTopics().single { it.id == "t-2" }
        runBlocking { EditTopicAction(viewModel, conversationId, t2.guidance, 2, t2.title!!, "t-2", true, t2.version ?: 0).execute() }
        val archived = storedTopics().single { it.id == "t-2" }
        assertEquals(true, archived.isArchived)

        viewModel.topicName.value = archived.guidance
        viewModel.selectedTopicType.value = archived.title
        val activeOrder = listOf(UpdateTopicOrderRequest.Topic(0, "t-1"), UpdateTopicOrderRequest.Topic(1, "t-3"))
        runBlocking { RestoreTopicsAction(viewModel, conversationId, activeOrder, 2, "t-2", archived.version ?: 0).execute() }
        assertEquals(UiState.Success, viewModel.mutableUiState.value)
        assertEquals(listOf("t-1", "t-3", "t-2"), storedTopics().sortedBy { it.order }.map { it.id })
        assertTrue(storedTopics().none { it.isArchived == true })
    }

    private suspend fun <T> kotlinx.coroutines.flow.Flow<T>.toListOfResults(): List<T> {
        val out = ArrayList<T>()
        collect { out.add(it) }
        return out
    }
}
