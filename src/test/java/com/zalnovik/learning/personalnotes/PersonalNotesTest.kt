/*
 * Each test drives MainActivity through the check-ins navigation with CheckInsMainHost, while
 * CheckInsStandIn is signed in and synced. setUp also loads the conversation and its detail into
 * the check-ins repository before any screen opens. openNotes goes from the check-in detail to a
 * meeting row and then to Personal notes, asserting the destination at each step. The host and
 * page helpers find the PersonalNotesHostFragment under the primary navigation fragment and pick a
 * tab's PersonalNoteListFragment by its readOnly flag. Assertions compare what the screens show
 * with what observeCurrentMeetingPersonalNote returns from the repository.
 */
package com.zalnovik.learning.personalnotes

import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.zalnovik.learning.R
import com.zalnovik.learning.checkIns.personalNote.MarkdownBottomSheetFragment
import com.zalnovik.learning.checkIns.personalNote.PersonalNotesHostFragment
import com.zalnovik.learning.checkins.CheckInsMainHost
import com.zalnovik.learning.checkins.CheckInsMainHost.waitUntil
import com.zalnovik.learning.checkins.CheckInsStandIn
import com.zalnovik.learning.di.PersonalNotesComponent
import com.zalnovik.learning.main.MainActivity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import unnamed.MeetingAdapter
import unnamed.PersonalNoteListFragment

/**
 * From a meeting's detail its "Personal notes" open in two tabs, the current meeting and
 * the previous ones, against the backend stand-in as alex on his check-in with Jordan (m-1 a week ago
 * with a note, m-2 in three days).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1400dp")
class PersonalNotesTest {

    /**
     * Created in setUp and stopped in tearDown, so each test gets its own instance.
     */
    private lateinit var standIn: CheckInsStandIn
    /**
     * Passed as the navigation argument and to every repository call, so the screens and the
     * checks read the same conversation.
     */
    private val conversationId = "conv-1001-2001"

    @Before
    fun setUp() {
        standIn = CheckInsStandIn()
        standIn.signIn()
        standIn.syncCheckIns()
        PersonalNotesComponent(standIn.app)
        // runBlocking waits until the conversation list and its detail are stored, so both are in
        // the repository before a screen reads them.
        runBlocking {
            val repository = standIn.app.checkIns.checkInsRepository.get()
            repository.insertUpdateConversation()
            repository.fetchInsertUpdateConversationDetail(conversationId)
        }
    }

    @After
    fun tearDown() {
        standIn.stop()
    }

    /** The check-in's detail, its meeting's row (the meeting's detail), then its "Personal notes" button. */
    private fun openNotes(meetingId: String): MainActivity {
        val activity = CheckInsMainHost.open()
        activity.navController.navigate(R.id.graph_checkins_detail, bundleOf("conversationId" to conversationId))
        // The lambda finds the list again on each call, because it may not exist yet while the
        // detail screen is loading; it returns null until then.
        val meetings = { activity.findViewById<RecyclerView>(R.id.itemsList) }
        // The index is -1 while the list, its MeetingAdapter or a matching meeting with a start
        // time is missing.
        fun position() = (meetings()?.adapter as? MeetingAdapter)?.currentList
            ?.indexOfFirst { it.id == meetingId && it.localMeetingStartDateTime != null } ?: -1
        // The loop polls for up to 30 s, settling 100 ms per turn, until the row is both in the
        // list and bound to a view holder. Reaching the deadline does not fail by itself; a row
        // that never appears fails at the !! below.
        val end = System.currentTimeMillis() + 30_000
        while ((position() < 0 || meetings()!!.findViewHolderForAdapterPosition(position()) == null) && System.currentTimeMillis() < end) {
            CheckInsMainHost.settle(activity, 100)
        }
        meetings()!!.findViewHolderForAdapterPosition(position())!!.itemView.performClick()
        CheckInsMainHost.waitFor(activity, "Personal notes")
        // Clicking the row must land on the meeting's detail before its Personal notes button is
        // used.
        assertEquals(R.id.meetingDetailFragment, activity.navController.currentDestination?.id)
        activity.findViewById<View>(R.id.personalNotesButton).performClick()
        CheckInsMainHost.waitFor(activity, "Previous meetings")
        assertEquals(R.id.personalNotesHostFragment, activity.navController.currentDestination?.id)
        return activity
    }

    /**
     * single() fails if the primary navigation fragment holds no PersonalNotesHostFragment, or
     * more than one.
     */
    private fun host(activity: MainActivity) = activity.supportFragmentManager.primaryNavigationFragment!!
        .childFragmentManager.fragments.filterIsInstance<PersonalNotesHostFragment>().single()

    /**
     * A page is chosen by readOnly equal to the current flag, so current = true gives the page
     * whose editor the tests use, and false gives the page with the list of previous notes.
     */
    private fun page(activity: MainActivity, current: Boolean) = host(activity).childFragmentManager.fragments
        .filterIsInstance<PersonalNoteListFragment>().single { it.readOnly == current }

    private fun showPrevious(activity: MainActivity) {
        // Tab index 1 is the previous meetings; the 300 ms settle lets its page attach.
        activity.findViewById<TabLayout>(R.id.tabsForPersonalNotes).getTabAt(1)!!.select()
        CheckInsMainHost.settle(activity, 300)
    }

    private fun noteRows(activity: MainActivity): List<View> {
        // The rows are only the list's attached child views, not every adapter item.
        val list = page(activity, false).binding!!.list
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    /**
     * Each row's text is read from its markdown view, in on-screen order.
     */
    private fun rowTexts(activity: MainActivity) = noteRows(activity).map { it.findViewById<TextView>(R.id.markdown).text.toString() }

    // The previous meeting's note is listed; tapped, it opens in the markdown sheet; what is written
    // there is saved (PUT .../notes/meeting/m-1/personal) and the list shows it.
    @Test
    fun aPreviousMeetingsNoteIsEditedInTheSheetAndSaved() {
        // Opened from m-2, so m-1 counts as a previous meeting and its note appears in the list.
        val activity = openNotes("m-2")
        showPrevious(activity)
        // Rows load asynchronously, so the test waits instead of reading them once.
        waitUntil(activity, "the m-1 note is listed", 30_000) { rowTexts(activity) == listOf("Jordan seemed tired; check workload.") }

        noteRows(activity).single().findViewById<View>(R.id.markdown).performClick()
        CheckInsMainHost.settle(activity, 300)
        assertEquals(R.id.markdownBottomSheetFragment, activity.navController.currentDestination?.id)
        val sheet = activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments
            .filterIsInstance<MarkdownBottomSheetFragment>().single()
        assertEquals("Jordan seemed tired; check workload.", sheet.binding.editText.text.toString())
        // No save action follows; the wait below passes only once the edited text has reached the
        // list.
        sheet.binding.editText.setText("Workload better after the sprint")

        waitUntil(activity, "the list shows the saved note", 30_000) { rowTexts(activity) == listOf("Workload better after the sprint") }
        // m-1's notes are fetched again before the store is read, so the check covers what the
        // server returns and not only what the local store holds.
        val stored = runBlocking {
            standIn.app.checkIns.checkInsRepository.get().upsertMeetingPersonalNotes(conversationId, listOf("m-1"))
            standIn.app.checkIns.checkInsRepository.get().observeCurrentMeetingPersonalNote(listOf("m-1"), conversationId).first()
        }
        assertEquals(listOf("Workload better after the sprint"), stored.map { it.content })
    }

    // The current meeting's note typed in the editor is saved (PUT .../notes/meeting/m-1/personal) and
    // still shows after switching tabs and after reopening the notes.
    @Test
    fun theCurrentMeetingsSavedNoteStaysAfterSwitchingTabsAndReopening() {
        val activity = openNotes("m-1")
        // The lambda reads the page again on each call, because reopening the notes below brings
        // up a new page.
        val editor = { page(activity, true).binding!!.editorLayout.editor }
        waitUntil(activity, "the m-1 note is in the editor", 30_000) { editor().text.toString() == "Jordan seemed tired; check workload." }
        // The text is set between gaining and losing focus, as typing would; the save is then
        // awaited in the store rather than assumed.
        editor().requestFocus()
        editor().setText("Workload is fine now")
        editor().clearFocus()
        val repository = standIn.app.checkIns.checkInsRepository.get()
        // Each call takes the flow's first emission, so it reflects the store at that moment.
        val stored = { runBlocking { repository.observeCurrentMeetingPersonalNote(listOf("m-1"), conversationId).first() }.map { it.content } }
        waitUntil(activity, "the saved note is stored", 30_000) { "Workload is fine now" in stored() }
        // Switching to the previous tab and back must keep both the stored note and the editor's
        // text.
        showPrevious(activity)
        activity.findViewById<TabLayout>(R.id.tabsForPersonalNotes).getTabAt(0)!!.select()
        CheckInsMainHost.settle(activity, 500)
        // Exactly one stored note with the new text shows that the save replaced the note and did
        // not add one.
        assertEquals(listOf("Workload is fine now"), stored())
        assertEquals("Workload is fine now", editor().text.toString())

        // Reopened as a user does: back to the meeting, then its Personal notes again.
        activity.onBackPressedDispatcher.onBackPressed()
        // The wait ends once the meeting's detail is shown again, which is when the Personal notes
        // button exists.
        waitUntil(activity, "the meeting is back", 30_000) { activity.findViewById<View>(R.id.personalNotesButton) != null }
        activity.findViewById<View>(R.id.personalNotesButton).performClick()
        CheckInsMainHost.waitFor(activity, "Previous meetings")
        waitUntil(activity, "the reopened editor shows the new note", 30_000) {
            page(activity, true).binding!!.editorLayout.editor.text.toString() == "Workload is fine now"
        }
        assertEquals(listOf("Workload is fine now"), stored())
    }

    // Rule (current vs previous): the current tab holds the meeting's own note in the editor, the
    // previous tab only earlier meetings' notes - none before m-1, so its empty text shows.
    @Test
    fun theCurrentMeetingsNoteIsInTheEditorNotInThePreviousList() {
        // m-1 is both the current meeting and the one with a note, so that note must show in the
        // editor.
        val activity = openNotes("m-1")
        waitUntil(activity, "the m-1 note is in the current tab's editor", 30_000) {
            page(activity, true).binding!!.editorLayout.editor.text.toString() == "Jordan seemed tired; check workload."
        }
        showPrevious(activity)
        val previous = page(activity, false).binding!!
        waitUntil(activity, "the previous tab shows its empty text", 30_000) { previous.emptyText.visibility == View.VISIBLE }
        // The adapter is empty, not merely showing no rows on screen.
        assertEquals(0, previous.list.adapter!!.itemCount)
    }

    // Rule (the previous meetings' date filter, answered by the calendar as "genericDateRequest"): an end
    // date before m-1 leaves it out of the list; a start date after the end is refused with a message.
    @Test
    fun theDateFilterBoundsThePreviousMeetings() {
        val activity = openNotes("m-2")
        showPrevious(activity)
        // The size is checked before filtering, so a later empty list comes from the filter and
        // not from slow loading.
        waitUntil(activity, "the m-1 note is listed", 30_000) { rowTexts(activity).size == 1 }
        val format = java.text.SimpleDateFormat("M/d/yyyy", java.util.Locale.getDefault())
        // The helper answers the date request by setting the fragment result under
        // "genericDateRequest" with a date formatted M/d/yyyy, daysFromNow days of 86,400,000 ms
        // away. For example, -10 gives the date ten days ago. The extra info is passed through as
        // given.
        fun answer(daysFromNow: Int, extraInfo: Int) = activity.supportFragmentManager.primaryNavigationFragment!!
            .childFragmentManager.setFragmentResult("genericDateRequest", bundleOf(
                "selectedDate" to format.format(java.util.Date(System.currentTimeMillis() + daysFromNow * 86_400_000L)),
                "GENERIC_DATE_REQUEST_EXTRA_INFO" to extraInfo))

        val previous = page(activity, false).binding!!
        // Ten days ago lies before m-1, which was a week ago, so m-1 leaves the list.
        answer(-10, 16)
        waitUntil(activity, "m-1 leaves the list, the empty text shows", 30_000) {
            previous.list.adapter!!.itemCount == 0 && previous.emptyText.visibility == View.VISIBLE
        }

        // The second answer, five days ago, falls after the first date; the message below shows it
        // is refused.
        answer(-5, 15)
        val screen = CheckInsMainHost.waitFor(activity, "The start date must come before the end date.")
        assertTrue(screen, screen.contains("The start date must come before the end date."))
        // After the refusal the list stays as the earlier filter left it.
        assertEquals(0, previous.list.adapter!!.itemCount)
    }
}
