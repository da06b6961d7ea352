package com.zalnovik.learning.checkinsettings

import android.app.TimePickerDialog
import android.content.DialogInterface
import android.view.View
import android.widget.RadioButton
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.viewpager2.widget.ViewPager2
import com.zalnovik.learning.R
import com.zalnovik.learning.checkIns.settings.CheckInsSettingsFragment
import com.zalnovik.learning.checkIns.settings.MeetingScheduleSettingsFragment
import com.zalnovik.learning.checkins.CheckInsMainHost
import com.zalnovik.learning.checkins.CheckInsMainHost.waitUntil
import com.zalnovik.learning.checkins.CheckInsStandIn
import com.zalnovik.learning.goals.SelectionBottomSheetDialogFragment
import com.zalnovik.learning.main.MainActivity
import com.zalnovik.learning.models.checkIns.ConversationFrequency
import com.zalnovik.learning.models.goals.SelectionModel
import com.zalnovik.learning.util.datePicker.CustomTimePickerDialog
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import unnamed.ConversationUiState
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

/**
 * The check-in settings' "Meeting schedule" tab (MeetingScheduleSettingsFragment) shows the check-in's schedule;
 * a change saved there is stored by the backend stand-in (PUT .../conversations), as alex.
 */
@RunWith(RobolectricTestRunner::class)
class MeetingScheduleTest {

    private lateinit var standIn: CheckInsStandIn
    private val conversationId = "conv-1001-2001"
    private val repository get() = standIn.app.checkIns.checkInsRepository.get()

    @Before
    fun setUp() {
        standIn = CheckInsStandIn()
        standIn.signIn()
        standIn.syncCheckIns()
        runBlocking {
            repository.upsertTimezones()
            repository.insertUpdateConversation()
            repository.fetchInsertUpdateConversationDetail(conversationId)
        }
    }

    @After
    fun tearDown() {
        standIn.stop()
    }

    /** The check-in detail's action to the settings host, then the host's third tab. */
    private fun openSchedule(): Pair<MainActivity, MeetingScheduleSettingsFragment> {
        val activity = CheckInsMainHost.open()
        activity.navController.navigate(R.id.graph_checkins_detail, bundleOf("conversationId" to conversationId))
        waitUntil(activity, "check-in loaded") { CheckInsMainHost.screen(activity).contains("New meeting") }
        activity.navController.navigate(R.id.action_checkInDetailFragment_to_checkInsSettingsFragment, bundleOf("conversationId" to conversationId))
        fun host() = activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments
            .filterIsInstance<CheckInsSettingsFragment>().singleOrNull()
        waitUntil(activity, "settings host") { host()?.view != null }
        host()!!.requireView().findViewById<ViewPager2>(R.id.viewPager).setCurrentItem(2, false)
        fun tab() = host()!!.childFragmentManager.fragments.filterIsInstance<MeetingScheduleSettingsFragment>().singleOrNull()
        waitUntil(activity, "schedule tab") { tab()?.view != null && tab()!!.viewModel.frequency.value != null }
        return activity to tab()!!
    }

    /** The version of the check-in the tab shows: 2 once the save's answer is stored. */
    private fun savedVersion(tab: MeetingScheduleSettingsFragment) =
        (tab.viewModel.uiState.value as? ConversationUiState.Success)?.conversationModel?.version

    /** The check-in as the stand-in holds it (fetched into the app's store). */
    private fun stored() = runBlocking {
        repository.fetchInsertUpdateConversationDetail(conversationId)
        repository.getConversationModel(conversationId)!!
    }

    // The tab shows the weekly check-in in alex's time zone; Monthly + Save -> the stand-in holds Monthly.
    @Test
    fun scheduleShownThenMonthlySaved() {
        val (activity, tab) = openSchedule()
        val b = tab.binding
        waitUntil(activity, "time zone") { b.timezoneText.text.toString() == "Eastern Standard Time" }
        assertEquals(View.VISIBLE, b.constraintLayoutWeekly.visibility)
        assertEquals(View.GONE, b.constraintLayoutMonthly.visibility)
        b.chipTwo.performClick()
        waitUntil(activity, "monthly section") { b.constraintLayoutMonthly.visibility == View.VISIBLE }
        assertEquals(View.GONE, b.constraintLayoutWeekly.visibility)
        b.buttonTwo.performClick()
        waitUntil(activity, "saved") { savedVersion(tab) == 2 }
        val conversation = stored()
        assertEquals(ConversationFrequency.Monthly, conversation.frequency)
        assertEquals("Monthly", conversation.recurrence?.pattern?.type)
    }

    // Rule (end option): "after a count" shows the count input, not the end date; saved as a numbered range.
    @Test
    fun endAfterCountShowsTheCountAndIsSavedNumbered() {
        val (activity, tab) = openSchedule()
        val b = tab.binding
        waitUntil(activity, "no end") { tab.viewModel.endOptionLiveData.value == 2 }
        assertEquals(View.GONE, b.textInputLayoutEndAfterValue.visibility)
        assertEquals(View.GONE, b.textViewEndOnValue.visibility)
        // what the selection sheet of the "End" row (request 8) answers through the nav host
        tab.requireParentFragment().parentFragmentManager.setFragmentResult("SINGLE_SELECTED_ITEM",
            bundleOf("SINGLE_SELECTED_ITEM" to SelectionModel.Item("3", "After"), "REQUEST_CODE" to 8))
        waitUntil(activity, "count input") { b.textInputLayoutEndAfterValue.visibility == View.VISIBLE }
        assertEquals(View.GONE, b.textViewEndOnValue.visibility)
        b.inputOne.setText("6")
        b.buttonTwo.performClick()
        waitUntil(activity, "saved") { savedVersion(tab) == 2 }
        val range = stored().recurrence?.range
        assertEquals("Numbered", range?.type)
        assertEquals(6, range?.numberOfOccurrences)
    }

    private fun fragments(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

    // Every 3 weeks picked in the interval sheet, 9:30 AM on the clock as the start time, Save -> the stand-in holds both.
    @Test
    fun intervalAndStartTimePickedThenSaved() {
        val (activity, tab) = openSchedule()
        val b = tab.binding
        b.labelEighteen.performClick()
        fun sheet() = fragments(activity.supportFragmentManager).filterIsInstance<SelectionBottomSheetDialogFragment>().singleOrNull()
        waitUntil(activity, "interval sheet") { sheet()?.binding?.recyclerView?.findViewHolderForAdapterPosition(2) != null }
        sheet()!!.binding!!.recyclerView.findViewHolderForAdapterPosition(2)!!.itemView.findViewById<RadioButton>(R.id.radioButton).performClick()
        sheet()!!.binding!!.buttonDone.performClick()
        waitUntil(activity, "interval 3") { b.labelEighteen.text.toString() == "3" }
        b.labelThirtyFive.performClick()
        fun clock() = fragments(activity.supportFragmentManager).filterIsInstance<CustomTimePickerDialog>().singleOrNull()
        waitUntil(activity, "clock") { clock()?.dialog != null }
        (clock()!!.dialog as TimePickerDialog).run {
            updateTime(9, 30)
            getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        waitUntil(activity, "start time") { b.labelThirtyFive.text.toString() == "9:30 AM" }
        b.buttonTwo.performClick()
        waitUntil(activity, "saved") { savedVersion(tab) == 2 }
        val recurrence = stored().recurrence
        assertEquals(3, recurrence?.pattern?.interval)
        // 9:30 AM in the check-in's time zone (Eastern), as the tab shows it again.
        val eastern = SimpleDateFormat("h:mm a", Locale.US).apply { timeZone = TimeZone.getTimeZone("America/New_York") }
        assertEquals("9:30 AM", eastern.format(recurrence?.range?.firstMeetingStartDateTime!!))
    }

    // Rule (as step 3): a first meeting that ends before it starts shows the localized errors and cannot be saved;
    // once it ends after the start, the "As needed" chip + Save -> the stand-in holds AsNeeded without a pattern.
    @Test
    fun endBeforeStartRefusedThenAsNeededSaved() {
        val (activity, tab) = openSchedule()
        val b = tab.binding
        fun clock(code: Int, time: String) = tab.requireParentFragment().parentFragmentManager.setFragmentResult(
            "genericTimeRequest", bundleOf("selectedTime" to time, "GENERIC_TIME_REQUEST_EXTRA_INFO" to code))
        clock(2, "10:00 AM")
        clock(4, "9:00 AM")
        waitUntil(activity, "refused") { b.labelOne.visibility == View.VISIBLE && !b.buttonTwo.isEnabled }
        assertEquals("The meeting must end after it starts.", b.labelOne.text.toString())
        clock(4, "11:00 AM")
        waitUntil(activity, "accepted") { b.labelOne.visibility == View.GONE && b.buttonTwo.isEnabled }
        b.chipOne.performClick()
        waitUntil(activity, "as needed") { b.constraintLayoutWeekly.visibility == View.GONE }
        b.buttonTwo.performClick()
        waitUntil(activity, "saved") { savedVersion(tab) == 2 }
        val conversation = stored()
        assertEquals(ConversationFrequency.AsNeeded, conversation.frequency)
        assertEquals(null, conversation.recurrence?.pattern?.type)
    }
}
