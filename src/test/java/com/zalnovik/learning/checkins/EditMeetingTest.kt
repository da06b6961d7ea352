/*
 * Drives the meeting form, both through EditMeetingViewModel directly and through
 * AddEditMeetingDetailFragment hosted in FormHostActivity. Each test gets a fresh
 * CheckInsBareUserStandIn whose signed-in user has timezoneId 4, and conv-1001-2001 and its detail
 * are stored before the test runs. Picks reach the form either as setter calls or through
 * CustomDatePickerDialog and CustomTimePickerDialog, whose callbacks are invoked by hand. Anything
 * that waits on a flow goes through await, which pumps the main looper while the block runs
 * elsewhere. Saved results are then read back from the repository's meeting flows.
 */
package com.zalnovik.learning.checkins

import android.os.Bundle
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import com.zalnovik.learning.R
import com.zalnovik.learning.checkIns.meetingDetail.AddEditMeetingDetailFragment
import com.zalnovik.learning.checkIns.meetingDetail.AddEditMeetingDetailFragmentDirections
import com.zalnovik.learning.checkIns.meetingDetail.DatePickerKeys
import com.zalnovik.learning.checkIns.meetingDetail.DatePickerOption
import com.zalnovik.learning.di.CheckInsShareComponent
import com.zalnovik.learning.util.datePicker.CustomDatePickerDialog
import com.zalnovik.learning.util.datePicker.CustomTimePickerDialog
import kotlinx.coroutines.Dispatchers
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
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import com.zalnovik.learning.models.checkIns.Meeting
import unnamed.EditMeetingViewModel

/**
 * Adding or editing a check-in meeting: the form with the shared calendar and clock, and its view
 * model against the backend stand-in, signed in as alex (1001, own time zone 4; the seeded meetings
 * are in time zone 7).
 */
@RunWith(RobolectricTestRunner::class)
class EditMeetingTest {

    /**
     * Sets AppTheme before super.onCreate so the theme is in place before the form and the picker
     * dialogs inflate under android.R.id.content.
     */
    class FormHostActivity : AppCompatActivity() {
        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(R.style.AppTheme)
            super.onCreate(savedInstanceState)
        }
    }

    /**
     * Recreated in setUp and stopped in tearDown for every test; the app, repository and box store
     * are all reached through it.
     */
    private lateinit var standIn: CheckInsBareUserStandIn

    /**
     * A getter, so each use resolves checkInsRepository.get() again instead of holding one
     * instance.
     */
    private val repository get() = standIn.app.checkIns.checkInsRepository.get()

    @Before
    fun setUp() {
        standIn = CheckInsBareUserStandIn()
        // Gives the user zone 4 so that a new meeting's zone can be told apart from the seeded
        // meetings' zone 7 in the assertions.
        standIn.signIn().timezoneId = 4
        CheckInsShareComponent(standIn.app)
        // Blocks until the conversation and its detail, meeting m-2 included, are stored; the
        // later reads of m-2 depend on this.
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
     * Runs block on Dispatchers.Default so this thread stays free to idle the main looper every 20
     * ms; work that needs the main thread would otherwise never run. The loop stops after 11 s,
     * well before withTimeout's 30 s, and then cancels the job. A null result, whether the block
     * returned null or never finished, ends in AssertionError("timed out").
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

    /**
     * Looks up the provider registered for EditMeetingViewModel in the app's viewModelProviders
     * map; the !! fails the test if no provider is registered.
     */
    private fun formViewModel() =
        standIn.app.viewModelProviders[EditMeetingViewModel::class.java]!!.get() as EditMeetingViewModel

    // A new meeting is created from the form's date, times and the user's own time zone.
    @Test
    fun newMeetingIsCreated() {
        val viewModel = formViewModel()
        // A null meeting id starts the form with no stored meeting; the default zone it then loads
        // must be the user's 4.
        viewModel.init(null, "conv-1001-2001")
        await { viewModel.loadDefaultTimeZone() }
        assertEquals(4, viewModel.timezoneId.value)
        val day = Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, 10) }
        // Calendar.MONTH counts from 0, so month index 2 is written as 3; month and day are not
        // zero-padded, giving the M/d/yyyy text the form takes.
        val date = "${day.get(Calendar.MONTH) + 1}/${day.get(Calendar.DAY_OF_MONTH)}/${day.get(Calendar.YEAR)}"
        viewModel.setSelectedDateOfOption(DatePickerOption.StartDate, date)
        viewModel.setSelectedDateOfOption(DatePickerOption.EndDate, date)
        // Start and end fall on the same day, ten days from now, thirty minutes apart.
        viewModel.setSelectedTime(DatePickerOption.StartDate, "3:00 PM")
        viewModel.setSelectedTime(DatePickerOption.EndDate, "3:30 PM")
        viewModel.location.value = "Room 9"
        viewModel.createUpdateMeeting("conv-1001-2001")
        // Waits for the first value of success after createUpdateMeeting before checking
        // lastConversationUrl.
        await { viewModel.success.first() }
        assertEquals("conv-1001-2001", viewModel.lastConversationUrl)
        // Waits for a size of 3, meaning the two seeded meetings plus the new one; the new one is
        // then picked out by its "Room 9" location.
        val meetings = await { repository.getMeetings("conv-1001-2001").first { (it?.size ?: 0) == 3 } }!!
        val created = meetings.first { it.location == "Room 9" }
        assertEquals(4, created.timeZoneId)
    }

    // Rule (MeetingObserver): a stored meeting without an end time opens the form ending
    // thirty minutes after its start.
    @Test
    fun meetingWithoutEndEndsHalfAnHourAfterItsStart() {
        val stored = await { repository.getMeeting("m-2").first() }!!
        val box = standIn.app.boxStore.get().boxFor(Meeting::class.java)
        // The copy's conversation relation is given the stored target id before the put, so the
        // meeting written without an end time stays linked to its conversation.
        box.put(stored.copy(meetingEndDateTime = null).also { it.conversation.targetId = stored.conversation.targetId })
        val viewModel = formViewModel()
        viewModel.init("m-2", "conv-1001-2001")
        // The time fields are only read after the meeting flow has emitted m-2.
        await { viewModel.meeting.first { it?.id == "m-2" } }
        val clock = SimpleDateFormat("h:mm a", Locale.getDefault())
        assertEquals(clock.format(stored.meetingStartDateTime!!), viewModel.startTime.value)
        val start = clock.parse(viewModel.startTime.value)!!
        // The shown start is parsed back and thirty minutes (30 × 60,000 ms) are added, so "3:00
        // PM" must show "3:30 PM"; only hours and minutes are compared, so "11:45 PM" would give
        // "12:15 AM".
        assertEquals(clock.format(Date(start.time + 30 * 60_000L)), viewModel.endTime.value)
    }

    // Rule: a meeting edited keeps its own time zone (not the user's), also after the form loads
    // its default; the picked end date and time come back from the shared calendar and clock.
    @Test
    fun editedMeetingKeepsItsTimeZone() {
        val activity = Robolectric.buildActivity(FormHostActivity::class.java).setup().get()
        val form = AddEditMeetingDetailFragment().apply {
            arguments = Bundle().apply { putString("meetingId", "m-2"); putString("conversationId", "conv-1001-2001") }
        }
        // commitNow adds the fragment synchronously, so form.viewModel and form.binding can be
        // used right away.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, form).commitNow()
        val viewModel = form.viewModel
        await { viewModel.meeting.first { it?.id == "m-2" } }
        // A non-empty timezoneName shows that the default zone has loaded; the meeting's 7 must
        // still be in timezoneId after that.
        await { viewModel.timezoneName.first { it.isNotEmpty() } }
        assertEquals(7, viewModel.timezoneId.value)

        // The shared calendar, opened for the end date, answers with the day as text.
        val day = Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, 4) }
        // Arguments come from the generated edit-to-date action for the end date, seeded with the
        // current endDate, and the dialog is shown on the same activity so its answer reaches the
        // form.
        val calendar = CustomDatePickerDialog().apply {
            arguments = AddEditMeetingDetailFragmentDirections.actionEditMeetingToGenericDate(
                DatePickerOption.EndDate, DatePickerKeys.MeetingId, viewModel.endDate.value, 0, 0, TimeZone.getDefault()
            ).arguments
        }
        calendar.show(activity.supportFragmentManager, "calendar")
        shadowOf(Looper.getMainLooper()).idle()
        // onDateSet is called directly with a null picker and a zero-based month; idling the
        // looper lets the answer reach the view model and the bound endDateValue text.
        calendar.onDateSet(null, day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("${day.get(Calendar.MONTH) + 1}/${day.get(Calendar.DAY_OF_MONTH)}/${day.get(Calendar.YEAR)}", viewModel.endDate.value)
        assertEquals(viewModel.endDate.value, form.binding!!.endDateValue.text.toString())

        val clock = CustomTimePickerDialog().apply {
            arguments = AddEditMeetingDetailFragmentDirections.actionEditMeetingToGenericTime(
                DatePickerOption.EndDate, DatePickerKeys.MeetingId, viewModel.endTime.value, 0, 0
            ).arguments
        }
        clock.show(activity.supportFragmentManager, "clock")
        shadowOf(Looper.getMainLooper()).idle()
        // 23:15 on a 24-hour clock must come back as "11:15 PM".
        clock.onTimeSet(null, 23, 15)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("11:15 PM", viewModel.endTime.value)

        // The version before saving, with null read as 0; waiting for a higher stored version
        // shows that clicking labelCreate wrote m-2 again.
        val version = viewModel.meeting.value!!.version ?: 0
        form.binding!!.labelCreate.performClick()
        val stored = await { repository.getMeeting("m-2").first { (it?.version ?: 0) > version } }!!
        assertEquals(7, stored.timeZoneId)
        assertTrue(stored.meetingEndDateTime != null)
    }
}
