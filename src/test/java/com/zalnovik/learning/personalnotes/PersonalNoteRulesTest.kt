package com.zalnovik.learning.personalnotes

import com.zalnovik.learning.checkins.CheckInsStandIn
import com.zalnovik.learning.models.checkIns.SavePersonalNoteRequest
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

/**
 * The rule the personal notes rest on, through the check-ins repository and services against
 * the backend stand-in (POST …/notes/personal, PUT …/notes/meeting/{id}/personal), signed in as alex
 * (1001) on his check-in with Jordan: a personal note saved is stored and read back; saving again
 * over the stored note (its version) replaces its text. The personal-notes screens themselves are not
 * in the build (they edit with the markdown editor).
 */
@RunWith(RobolectricTestRunner::class)
class PersonalNoteRulesTest {

    private lateinit var standIn: CheckInsStandIn
    private val conversationId = "conv-1001-2001"

    @Before
    fun setUp() {
        standIn = CheckInsStandIn()
        standIn.signIn()
        runBlocking { repository.insertUpdateConversation(); repository.fetchInsertUpdateConversationDetail(conversationId) }
    }

    @After
    fun tearDown() {
        standIn.stop()
    }

    private val repository get() = standIn.app.checkIns.checkInsRepository.get()

    private fun notes(meetingId: String) =
        runBlocking { repository.observeCurrentMeetingPersonalNote(listOf(meetingId), conversationId).first() }

    @Test
    fun aPersonalNoteSavedIsStoredAndReadBack() {
        assertTrue(runBlocking { repository.upsertMeetingPersonalNotes(conversationId, listOf("m-1", "m-2")) } is ApiLoadResult.Success)
        assertTrue(notes("m-2").isEmpty())
        runBlocking { repository.updateNote("m-2", conversationId, SavePersonalNoteRequest("Ask about the release plan"), 1001) }
        assertEquals(listOf("Ask about the release plan"), notes("m-2").map { it.content })
    }

    @Test
    fun savingAgainReplacesTheStoredNote() {
        runBlocking { repository.upsertMeetingPersonalNotes(conversationId, listOf("m-1")) }
        assertEquals(listOf("Jordan seemed tired; check workload."), notes("m-1").map { it.content })
        runBlocking { repository.updateNote("m-1", conversationId, SavePersonalNoteRequest("Workload better after the sprint"), 1001) }
        assertEquals(listOf("Workload better after the sprint"), notes("m-1").map { it.content })
    }
}
