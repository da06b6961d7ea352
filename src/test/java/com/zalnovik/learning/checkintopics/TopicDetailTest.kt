package com.zalnovik.learning.checkintopics

import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import com.zalnovik.learning.R
import com.zalnovik.learning.checkIns.meetingDetail.MeetingDetailFragmentDirections
import com.zalnovik.learning.checkIns.topicDetail.TopicDetailFragment
import com.zalnovik.learning.checkins.CheckInsMainHost
import com.zalnovik.learning.checkins.CheckInsMainHost.waitUntil
import com.zalnovik.learning.checkins.CheckInsStandIn
import com.zalnovik.learning.main.MainActivity
import com.zalnovik.learning.models.checkIns.CheckInNotes
import com.zalnovik.learning.models.checkIns.SaveCollaborativeNoteRequest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import unnamed.ApiLoadResult
import unnamed.MentionSpan
import unnamed.TopicCommentFragment

/**
 * A topic of a meeting opened from the meeting's detail (action_meetingDetailFragment_to_topicDetailFragment), its Comments tab edited
 * with the markdown editor and saved (PUT .../conversations/{id}/notes) on the backend stand-in, as alex
 * on his check-in with Jordan (m-1, where alex commented on "Wins since last time").
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1400dp")
class TopicDetailTest {

    private lateinit var standIn: CheckInsStandIn
    private val repository get() = standIn.app.checkIns.checkInsRepository.get()

    @Before
    fun setUp() {
        standIn = CheckInsStandIn()
        standIn.signIn()
        standIn.syncCheckIns()
        runBlocking {
            repository.insertUpdateConversation()
            repository.fetchInsertUpdateConversationDetail("conv-1001-2001")
        }
    }

    @After
    fun tearDown() {
        standIn.stop()
    }

    /**
     * The meeting's detail, then what its topic row's click does (the row itself does not come up under
     * Robolectric: the meeting detail's meeting, an ObjectBox subscription, is not delivered there).
     */
    private fun openTopic(conversationId: String, meetingId: String, topicId: String): Pair<MainActivity, TopicDetailFragment> {
        val activity = CheckInsMainHost.open()
        activity.navController.navigate(R.id.meetingDetailFragment, bundleOf("conversationId" to conversationId, "meetingId" to meetingId))
        CheckInsMainHost.waitFor(activity, "Personal notes")
        activity.navController.navigate(
            MeetingDetailFragmentDirections.actionMeetingDetailFragmentToTopicDetailFragment(conversationId = conversationId, topicId = topicId, meetingId = meetingId)
        )
        waitUntil(activity, "topic detail open", 30_000) { activity.navController.currentDestination?.id == R.id.topicDetailFragment }
        fun shown() = activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments
            .filterIsInstance<TopicDetailFragment>().singleOrNull()
        waitUntil(activity, "topic detail shown", 30_000) { shown()?.binding != null }
        val fragment = shown()!!
        return activity to fragment
    }

    private fun tab(fragment: TopicDetailFragment, collaborative: Boolean): TopicCommentFragment? =
        fragment.childFragmentManager.fragments.filterIsInstance<TopicCommentFragment>().firstOrNull { it.isCollaborative == collaborative }

    private fun storedNotes(): List<CheckInNotes> =
        (runBlocking { repository.fetchInsertUpdateMeetingNotes("conv-1001-2001", "m-1") } as ApiLoadResult.Success).data

    // The topic's title and guidance show; in the Comments tab alex's comment is edited and the
    // stand-in stores the new text as his comment on that topic.
    @Test
    fun commentEditedFromTheMeetingIsSaved() {
        val (activity, fragment) = openTopic("conv-1001-2001", "m-1", "t-1")
        val screen = CheckInsMainHost.waitFor(activity, "What went well?")
        assertTrue(screen, screen.contains("Wins since last time"))
        fragment.binding!!.tabLayout.getTabAt(1)!!.select()
        waitUntil(activity, "my comment shown", 30_000) {
            tab(fragment, false)?.binding?.myCommentCard?.noteContent?.text?.toString() == "Release 2.3 went out on time."
        }
        val editor = tab(fragment, false)!!.binding!!.myCommentCard.noteContent
        assertTrue(editor.isEnabled)
        editor.setText("Release 2.3 went out on time; 2.4 is next.")
        waitUntil(activity, "comment stored", 30_000) {
            storedNotes().any { it.topicId == "t-1" && it.ownerId == "1001" && it.content == "Release 2.3 went out on time; 2.4 is next." }
        }
        // one comment of alex on the topic: the edit replaced it, the collaborative note stayed empty
        assertEquals(1, storedNotes().count { it.topicId == "t-1" && it.ownerId == "1001" })
        assertTrue(storedNotes().filter { it.topicId == "t-1" && it.ownerId == null }.all { it.content.isNullOrEmpty() })
    }

    // Rule: in an archived check-in the topic's notes are read-only and the restore banner shows.
    @Test
    fun archivedCheckInIsReadOnly() {
        runBlocking { repository.fetchInsertUpdateConversationDetail("conv-1001-3001") }
        val (activity, fragment) = openTopic("conv-1001-3001", "m-4", "t-6")
        waitUntil(activity, "collaborative card shown", 30_000) {
            tab(fragment, true)?.binding?.collaborativeNoteCard?.root?.visibility == View.VISIBLE
        }
        assertEquals(View.VISIBLE, fragment.binding!!.contentLayout.visibility)
        assertFalse(tab(fragment, true)!!.binding!!.collaborativeNoteCard.noteContent.isEnabled)
        assertEquals(View.VISIBLE, tab(fragment, true)!!.binding!!.collaborativeNoteCard.readOnly.visibility)
    }

    // Rule: the meeting's notes synced again are stored over the ones stored before, not beside them.
    @Test
    fun meetingNotesSyncedAgainAreNotDuplicated() {
        storedNotes()
        storedNotes()
        val notes = runBlocking { repository.observeCheckInNotes("m-1", "t-1").first() }
        assertEquals(listOf("Release 2.3 went out on time."), notes.mapNotNull { it.content?.ifEmpty { null } })
        assertEquals(notes.size, notes.distinctBy { it.ownerId }.size)
    }

    // Rule: a comment edited while the backend cannot be reached keeps its new text on the device
    // (the note is saved locally before the request).
    @Test
    fun aCommentEditedWhileTheBackendIsUnreachableKeepsItsNewText() {
        storedNotes()
        standIn.server.stop()
        val edited = "Release 2.3 went out on time; 2.4 is next."
        runBlocking {
            repository.updateCheckInNote(SaveCollaborativeNoteRequest(edited, "m-1", "t-1", true, null), 1001, "conv-1001-2001")
        }
        val notes = runBlocking { repository.observeCheckInNotes("m-1", "t-1").first() }
        assertEquals(listOf(edited), notes.filter { it.ownerId == "1001" }.map { it.content })
    }

    // A note line's mention ("@@2001|@Jordan Blake@@" as the stand-in holds it) shows in My comments as
    // "@Jordan Blake" under a mention span, and the comment edited is stored with the mention as it came.
    @Test
    fun aMentionInMyCommentShowsItsNameAndIsSavedAsItCame() {
        val (activity, fragment) = openTopic("conv-1001-2001", "m-1", "t-3")
        fragment.binding!!.tabLayout.getTabAt(1)!!.select()
        waitUntil(activity, "my comment shown", 60_000) {
            tab(fragment, false)?.binding?.myCommentCard?.noteContent?.text?.contains("Write the onboarding guide") == true
        }
        val editor = tab(fragment, false)!!.binding!!.myCommentCard.noteContent
        val text = editor.text!!
        assertTrue(text.toString(), text.startsWith("Write the onboarding guide @Jordan Blake") && !text.contains("@@"))
        val mentions = text.getSpans(0, text.length, MentionSpan::class.java).sortedBy { text.getSpanStart(it) }
        assertEquals(listOf("@Jordan Blake", "@Alex Rivera"), mentions.map { text.substring(text.getSpanStart(it), text.getSpanEnd(it)) })
        text.append(" today")
        waitUntil(activity, "comment stored", 60_000) {
            storedNotes().any { it.topicId == "t-3" && it.ownerId == "1001" && it.content.orEmpty().let { c -> "today" in c && "@@2001|@Jordan Blake@@" in c } }
        }
    }
}
