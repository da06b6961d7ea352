/*
 * Shows CheckInDetailMoreOptionsBottomSheetFragment and
 * MeetingDetailMoreOptionsBottomSheetFragment as dialogs in a bare SheetHostActivity, with
 * arguments from the generated navigation actions. Their rows are read back as visible text. setUp
 * stores the en-US localization, the conversation and its detail, and the tests pass that
 * localization, and meeting m-2 for the meeting sheet, into the arguments. A choice is made by
 * clicking a row. The result is caught by a listener for "key_select_more_options", registered on
 * the activity's supportFragmentManager before the sheet is shown.
 */
package com.zalnovik.learning.checkins

import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.zalnovik.learning.R
import com.zalnovik.learning.checkIns.checkInDetail.CheckInDetailMoreOptionsBottomSheetFragment
import com.zalnovik.learning.checkIns.meetingDetail.MeetingDetailMoreOptionsBottomSheetFragment
import com.zalnovik.learning.models.checkIns.MoreOptionMeetingDetailAction
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.ActionMeetingDetailFragmentToMeetingDetailMoreOptions
import unnamed.CheckInDetailToMoreOptionsAction

/**
 * The check-in options sheet and the meeting options sheet: the options each offers and the choice each
 * hands back to its screen (the "key_select_more_options" result on the activity's fragment manager).
 */
@RunWith(RobolectricTestRunner::class)
class OptionSheetsTest {

    /**
     * Applies AppTheme before super.onCreate so the sheets' dialogs inflate with the app's theme.
     */
    class SheetHostActivity : AppCompatActivity() {
        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(R.style.AppTheme)
            super.onCreate(savedInstanceState)
        }
    }

    private lateinit var standIn: CheckInsBareUserStandIn

    @Before
    fun setUp() {
        standIn = CheckInsBareUserStandIn()
        standIn.signIn()
        runBlocking {
            val repository = standIn.app.checkIns.checkInsRepository.get()
            // The localization is stored first because every test reads it back with
            // getLocalCheckInsLocalization for the sheet's arguments.
            repository.insertUpdateCheckInsLocalization("en-US")
            repository.insertUpdateConversation()
            repository.fetchInsertUpdateConversationDetail("conv-1001-2001")
        }
    }

    @After
    fun tearDown() {
        standIn.stop()
    }

    /**
     * Collects, depth-first in child order, the text of every TextView that is shown and not
     * empty; hidden options are not counted.
     */
    private fun texts(root: View): List<String> {
        val out = mutableListOf<String>()
        fun walk(v: View) {
            if (v is TextView && v.isShown && v.text.isNotEmpty()) out += v.text.toString()
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(root)
        return out
    }

    /**
     * Finds the first TextView with exactly this text and climbs to the view directly under
     * optionsListRecyclerView, clicks it, and idles the main looper so the result and the
     * dismissal run before the assertions.
     */
    private fun tapRow(root: View, text: String) {
        fun find(v: View): View? {
            if (v is TextView && v.text.toString() == text) return v
            if (v is ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i))?.let { return it }
            return null
        }
        var row: View = find(root) ?: throw AssertionError("no row \"$text\" in ${texts(root)}")
        while (row.parent is View && (row.parent as View).id != R.id.optionsListRecyclerView) row = row.parent as View
        row.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    // An active check-in of its author offers archive, delete, share, settings; archive goes back to the screen.
    @Test
    fun checkInOptionsSheetOffersTheCheckInsActionsAndHandsBackTheChoice() {
        val activity = Robolectric.buildActivity(SheetHostActivity::class.java).setup().get()
        var result: Bundle? = null
        // The activity is the listener's lifecycle owner; the callback keeps the bundle so the
        // test can read it after the click.
        activity.supportFragmentManager.setFragmentResultListener("key_select_more_options", activity) { _, b -> result = b }
        val localization = standIn.app.checkIns.checkInsRepository.get().getLocalCheckInsLocalization()
        val sheet = CheckInDetailMoreOptionsBottomSheetFragment().apply {
            // Differs from the archived case only in the second flag, true there and false here.
            arguments = CheckInDetailToMoreOptionsAction(true, false, "conv-1001-2001", localization).arguments
        }
        sheet.show(activity.supportFragmentManager, "options")
        shadowOf(Looper.getMainLooper()).idle()
        val shown = texts(sheet.requireView())
        assertTrue(shown.toString(), shown.any { it.endsWith("Actions") } &&
            shown.containsAll(listOf("Archive check-in", "Delete check-in", "Share check-in", "Settings")))
        tapRow(sheet.requireView(), "Archive check-in")
        assertEquals("archive_checkin", result?.getString("key_selected_more_option"))
        assertEquals("conv-1001-2001", result?.getString("conversation_id"))
        // Passes if the sheet is being removed or its dialog is no longer showing.
        assertTrue(sheet.isRemoving || sheet.dialog?.isShowing != true)
    }

    // Rule: an archived check-in offers only sharing.
    @Test
    fun archivedCheckInOffersOnlySharing() {
        val activity = Robolectric.buildActivity(SheetHostActivity::class.java).setup().get()
        val localization = standIn.app.checkIns.checkInsRepository.get().getLocalCheckInsLocalization()
        val sheet = CheckInDetailMoreOptionsBottomSheetFragment().apply {
            arguments = CheckInDetailToMoreOptionsAction(true, true, "conv-1001-2001", localization).arguments
        }
        sheet.show(activity.supportFragmentManager, "options")
        shadowOf(Looper.getMainLooper()).idle()
        val shown = texts(sheet.requireView())
        // Sharing must be listed while archive and settings are not.
        assertTrue(shown.toString(), "Share check-in" in shown && "Archive check-in" !in shown && "Settings" !in shown)
    }

    // An open meeting offers edit, mark complete, cancel; cancel goes back to the meeting detail.
    @Test
    fun meetingOptionsSheetOffersTheMeetingsActionsAndHandsBackTheChoice() {
        val repository = standIn.app.checkIns.checkInsRepository.get()
        // Waits for the first non-null m-2, so the sheet is built from the stored meeting.
        val meeting = runBlocking { repository.getMeeting("m-2").first { it != null }!! }
        val activity = Robolectric.buildActivity(SheetHostActivity::class.java).setup().get()
        var result: Bundle? = null
        activity.supportFragmentManager.setFragmentResultListener("key_select_more_options", activity) { _, b -> result = b }
        val sheet = MeetingDetailMoreOptionsBottomSheetFragment().apply {
            arguments = ActionMeetingDetailFragmentToMeetingDetailMoreOptions(meeting, repository.getLocalCheckInsLocalization(), true).arguments
        }
        sheet.show(activity.supportFragmentManager, "options")
        shadowOf(Looper.getMainLooper()).idle()
        val shown = texts(sheet.requireView())
        assertTrue(shown.toString(), shown.containsAll(listOf("Edit meeting", "Mark complete", "Cancel meeting")))
        tapRow(sheet.requireView(), "Cancel meeting")
        // The meeting sheet puts a serialized MoreOptionMeetingDetailAction under the request key
        // itself, unlike the check-in sheet's string under "key_selected_more_option".
        assertEquals(MoreOptionMeetingDetailAction.CANCEL, result?.getSerializable("key_select_more_options"))
    }
}
