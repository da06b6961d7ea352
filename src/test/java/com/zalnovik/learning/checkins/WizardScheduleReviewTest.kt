package com.zalnovik.learning.checkins

import android.view.View
import android.widget.RadioButton
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.navigation.fragment.NavHostFragment
import com.zalnovik.learning.R
import com.zalnovik.learning.checkIns.create.CreateCheckInViewModel
import com.zalnovik.learning.checkIns.create.CreateCheckInsFragment
import com.zalnovik.learning.di.CheckInsWizardComponent
import com.zalnovik.learning.goals.SelectionBottomSheetDialogFragment
import com.zalnovik.learning.main.MainActivity
import com.zalnovik.learning.models.checkIns.ConversationFrequency
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import unnamed.DateUtils
import unnamed.WizardStep

/**
 * Step 3 (the meeting schedule) and the review-and-create step of the create check-in wizard, from the dashboard's
 * "Create check-in" (navigateToCreateCheckInFlow) through the participant and template steps, for alex signed in
 * at the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1400dp")
class WizardScheduleReviewTest {

    private lateinit var standIn: CheckInsStandIn

    @Before
    fun setUp() {
        standIn = CheckInsStandIn()
        standIn.signIn()
        standIn.syncCheckIns()
        // The review's view model provider (CheckInsWizardComponent; its AppComponent line lands at the merge).
        CheckInsWizardComponent(standIn.app)
        // What the dashboard's refresh stores before the wizard opens: people, templates, time zones.
        runBlocking {
            val repository = standIn.app.checkIns.checkInsRepository.get()
            repository.insertUpdateTeamMember()
            repository.insertUpdatePreviousParticipants()
            repository.upsertTemplates()
            repository.upsertTimezones()
        }
    }

    @After
    fun tearDown() {
        standIn.stop()
    }

    private fun click(activity: MainActivity, id: Int) {
        Screens.views(activity).first { it.id == id }.performClick()
        CheckInsMainHost.settle(activity, 300)
    }

    private fun fragments(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

    private fun wizard(activity: MainActivity): CreateCheckInsFragment =
        fragments(activity.supportFragmentManager).filterIsInstance<CreateCheckInsFragment>().single()

    /** Dashboard -> Create check-in -> Jordan -> [template] -> step 3. */
    private fun openSchedule(template: String): MainActivity {
        val activity = CheckInsMainHost.open()
        Screens.waitFor(activity, "Create check-in")
        click(activity, R.id.buttonCreate)
        Screens.waitFor(activity, "Jordan Blake")
        Screens.tap(activity, "Jordan Blake")
        CheckInsMainHost.settle(activity, 300)
        click(activity, R.id.buttonContinue)
        Screens.waitFor(activity, template)
        Screens.tap(activity, template)
        CheckInsMainHost.settle(activity, 300)
        click(activity, R.id.buttonNext)
        val steps = wizard(activity).childFragmentManager.findFragmentById(R.id.createCheckInNavHostFragment) as NavHostFragment
        assertEquals(R.id.createCheckInsStep3Fragment, steps.navController.currentDestination?.id)
        return activity
    }

    /** Picks the time zone in step 3's selection sheet (graphSelection on the wizard's nav host). */
    private fun pickTimeZone(activity: MainActivity, position: Int) {
        click(activity, R.id.timeZoneRow)
        val sheet = fragments(activity.supportFragmentManager).filterIsInstance<SelectionBottomSheetDialogFragment>().single()
        sheet.binding!!.recyclerView.findViewHolderForAdapterPosition(position)!!.itemView
            .findViewById<RadioButton>(R.id.radioButton).performClick()
        sheet.binding!!.buttonDone.performClick()
        CheckInsMainHost.settle(activity, 300)
    }

    // The weekly template's schedule (time zone picked on step 3), Next to the review, which carries the
    // template's name and topics; Submit creates the check-in at the stand-in and opens it.
    @Test
    fun scheduleThenReviewCreatesTheCheckIn() {
        val activity = openSchedule("Weekly one-on-one")
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.constraintLayoutWeekly).visibility)
        pickTimeZone(activity, 1)
        assertEquals("Eastern Standard Time", activity.findViewById<android.widget.TextView>(R.id.timezoneValue).text.toString())
        click(activity, R.id.nextButton)
        assertEquals(R.id.checkInReviewFragment, activity.navController.currentDestination?.id)
        val review = CheckInsMainHost.waitFor(activity, "Wins since last time")
        assertTrue(review, review.contains("field#editTextConversationName \"Weekly one-on-one\""))
        assertTrue(review, review.contains("Jordan Blake"))

        click(activity, R.id.buttonSubmit)
        val end = System.currentTimeMillis() + 30_000
        while (activity.navController.currentDestination?.id != R.id.checkInDetailFragment && System.currentTimeMillis() < end) {
            CheckInsMainHost.settle(activity, 100)
        }
        assertEquals(R.id.checkInDetailFragment, activity.navController.currentDestination?.id)
        val conversationId = activity.navController.currentBackStackEntry?.arguments?.getString("conversationId")
        val created = runBlocking {
            val repository = standIn.app.checkIns.checkInsRepository.get()
            repository.insertUpdateConversation()
            repository.observeUserConversation(2001).first().single { it.id == conversationId }
        }
        assertEquals("Weekly one-on-one", created.title)
        assertEquals(ConversationFrequency.Weekly, created.frequency)
    }

    // A weekly schedule repeating every week reads "Every week" on the review (the empty count of an interval
    // of 1 left the format's space doubled: "Every  week").
    @Test
    fun reviewReadsAnIntervalOfOneAsEveryWeek() {
        val activity = openSchedule("Weekly one-on-one")
        click(activity, R.id.nextButton)
        CheckInsMainHost.waitFor(activity, "Wins since last time")
        assertEquals("Every week", activity.findViewById<android.widget.TextView>(R.id.textViewMeetingRepeatValue).text.toString())
    }

    // The created check-in opens on its detail with the first meeting of its schedule (it was stored first).
    @Test
    fun createdCheckInOpensWithItsFirstMeeting() {
        val activity = openSchedule("Weekly one-on-one")
        click(activity, R.id.nextButton)
        CheckInsMainHost.waitFor(activity, "Wins since last time")
        click(activity, R.id.buttonSubmit)
        val detail = CheckInsMainHost.waitFor(activity, "text#statusText \"Open\"")
        assertEquals(R.id.checkInDetailFragment, activity.navController.currentDestination?.id)
        assertTrue(detail, detail.contains("text#statusText \"Open\""))
        // the check-ins stored again keep what the dashboard shows beside them: the follow-ups
        val followUps = runBlocking { standIn.app.checkIns.checkInsRepository.get().getAllActiveFollowUps().first() }
        assertTrue(followUps.isNotEmpty())
    }

    // Monthly on a weekday: the weekday opens its picker; the picked weekday moves the first meeting to that
    // weekday of the same week of the month, and the step shows it.
    @Test
    fun monthlyOnAWeekdayPicksTheWeekday() {
        val activity = openSchedule("Career conversation")
        val viewModel = wizard(activity).viewModel
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.constraintLayoutMonthly).visibility)
        click(activity, R.id.monthlyRelative)
        val days = CreateCheckInViewModel.SelectionOptions.daysOfWeekOptions(viewModel.localization)
        val picked = if (viewModel.subject == days[3].title) days[4] else days[3]
        click(activity, R.id.labelText28)
        val sheet = fragments(activity.supportFragmentManager).filterIsInstance<SelectionBottomSheetDialogFragment>().single()
        sheet.binding!!.recyclerView.findViewHolderForAdapterPosition(days.indexOf(picked))!!.itemView
            .findViewById<RadioButton>(R.id.radioButton).performClick()
        sheet.binding!!.buttonDone.performClick()
        CheckInsMainHost.settle(activity, 300)
        assertEquals(picked.id.toInt(), DateUtils.getDayOfWeekIndex(viewModel.startDate.value!!))
        assertEquals(picked.title, activity.findViewById<android.widget.TextView>(R.id.labelText28).text.toString())
    }

    // Monthly on a weekday: a first meeting on the 7th lies in the month's first week, which the step shows
    // and the review sends as the week of the month (the 7th was counted as the second week).
    @Test
    fun monthlyOnAWeekdayCountsTheSeventhInTheFirstWeek() {
        val activity = openSchedule("Career conversation")
        val viewModel = wizard(activity).viewModel
        viewModel.startDate.value = "5/7/2031"
        CheckInsMainHost.settle(activity, 300)
        assertEquals("First", viewModel.weekOfMonthLabel.value)
        assertEquals("First", activity.findViewById<android.widget.TextView>(R.id.labelText27).text.toString())
    }

    // Rule: a first meeting that ends before it starts keeps the wizard on step 3 with the error.
    @Test
    fun scheduleEndingBeforeItStartsStaysOnStepThree() {
        val activity = openSchedule("Weekly one-on-one")
        val viewModel = wizard(activity).viewModel
        viewModel.endTime.value = "11:00 AM"
        click(activity, R.id.nextButton)
        assertEquals(true, viewModel.hasInvalidDateRange.value)
        assertNotEquals(WizardStep.STEP_REVIEW, viewModel.events.value)
        assertEquals(R.id.createCheckInsFragment, activity.navController.currentDestination?.id)
    }

    // Rule: a template without topics needs typed topics; a blank topic title is not submitted.
    @Test
    fun reviewWithoutTopicTitleIsNotSubmitted() {
        val activity = openSchedule("Open agenda")
        pickTimeZone(activity, 1)
        click(activity, R.id.nextButton)
        CheckInsMainHost.settle(activity, 500)
        val review = Screens.texts(activity)
        activity.findViewById<android.widget.EditText>(R.id.editTextConversationName).setText("Alex / Jordan open")
        CheckInsMainHost.settle(activity, 200)
        click(activity, R.id.buttonSubmit)
        val shown = CheckInsMainHost.waitFor(activity, "Topic title cannot be empty.")
        assertTrue(review + shown, shown.contains("Topic title cannot be empty."))
        assertEquals(R.id.checkInReviewFragment, activity.navController.currentDestination?.id)
    }
}
