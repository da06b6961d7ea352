/*
 * Drives the goals filter from a topic's toolbar to the filtered list: setUp signs in through
 * CheckInsStandIn, syncs check-ins and stores the conversation list and then the detail of
 * conv-1001-2001, so the topic detail has data to build its menu from. The test navigates to the
 * topic, fires the goals action, waits for the goals view model to reach GoalsState.Success with
 * one row, then opens the filter sheet, switches the radio to the other participant and applies.
 * The shown helper finds fragments among the nav host's children, and titles forces a layout so
 * the list's rows can be read.
 */
package com.zalnovik.learning.checkingoals

import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import com.zalnovik.learning.R
import com.zalnovik.learning.checkIns.goals.CheckInGoalFilterFragment
import com.zalnovik.learning.checkIns.goals.CheckInGoalFragment
import com.zalnovik.learning.checkIns.goals.GoalsState
import com.zalnovik.learning.checkins.CheckInsMainHost
import com.zalnovik.learning.checkins.CheckInsMainHost.waitUntil
import com.zalnovik.learning.checkins.CheckInsStandIn
import com.zalnovik.learning.main.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * From a topic's detail the toolbar's goals action opens the check-in's goals; their filter
 * (a sheet) shows both participants and hands the chosen one back, and the goals follow it. Against the
 * backend stand-in as alex on his check-in with Jordan, whom he manages.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1400dp")
class CheckInGoalFilterTest {

    /**
     * Recreated in setUp and stopped in tearDown, so each test gets its own sign-in and stored
     * data.
     */
    private lateinit var standIn: CheckInsStandIn

    @Before
    fun setUp() {
        standIn = CheckInsStandIn()
        standIn.signIn()
        standIn.syncCheckIns()
        // The list insert runs before the detail fetch; the topic detail reads the conversation
        // this stores.
        runBlocking {
            val repository = standIn.app.checkIns.checkInsRepository.get()
            repository.insertUpdateConversation()
            repository.fetchInsertUpdateConversationDetail("conv-1001-2001")
        }
    }

    @After
    fun tearDown() {
        standIn.stop()
    }

    /**
     * Destinations live in the primary navigation fragment's child manager; the !! throws if no
     * fragment is primary, and null comes back while no T is shown yet, which the waits poll on.
     */
    private inline fun <reified T> shown(activity: MainActivity): T? =
        activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments.filterIsInstance<T>().firstOrNull()

    private fun titles(list: RecyclerView): List<String> {
        // An offscreen list gets no layout pass here, so it is measured 1000 px wide and up to
        // 4000 px tall and laid out so the adapter binds rows; only bound children are read, so
        // rows past 4000 px would be missed.
        list.measure(android.view.View.MeasureSpec.makeMeasureSpec(1000, android.view.View.MeasureSpec.EXACTLY),
            android.view.View.MeasureSpec.makeMeasureSpec(4000, android.view.View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1000, 4000)
        return (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.textViewGoalTitle).text.toString() }
    }

    @Test
    fun goalsFromTheTopicAreFilteredByTheOtherParticipant() {
        val activity = CheckInsMainHost.open()
        activity.navController.navigate(
            R.id.topicDetailFragment,
            bundleOf("conversationId" to "conv-1001-2001", "meetingId" to "m-1", "topicId" to "t-1", "isNavigatedFromFollowUps" to false)
        )
        val menu = activity.currentToolbarBinding()!!.toolbar.menu
        // The item exists only once the topic detail has inflated its menu;
        // performIdentifierAction before that finds nothing.
        waitUntil(activity, "goals action in the toolbar", 30_000) { menu.findItem(R.id.actionNavigateGoals) != null }
        menu.performIdentifierAction(R.id.actionNavigateGoals, 0)
        waitUntil(activity, "goals open", 30_000) { activity.navController.currentDestination?.id == R.id.checkInGoalFragment }
        waitUntil(activity, "goals shown", 30_000) { shown<CheckInGoalFragment>(activity)?.binding != null }
        val goals = shown<CheckInGoalFragment>(activity)!!
        // Success alone is not enough, since the adapter may not hold the list yet; one row is
        // also awaited.
        waitUntil(activity, "Jordan's goals", 30_000) { goals.viewModel.goalsState.value is GoalsState.Success && goals.binding!!.recyclerViewGoals.adapter!!.itemCount == 1 }

        goals.binding!!.buttonFilter.performClick()
        waitUntil(activity, "filter open", 30_000) { shown<CheckInGoalFilterFragment>(activity)?.view != null }
        val filter = shown<CheckInGoalFilterFragment>(activity)!!
        // The wait ends once the sheet has bound its participant views; the selected radio starts
        // checked, matching the participant the goals already show.
        waitUntil(activity, "both participants listed", 30_000) { filter.binding.date.text.toString() == "Alex Rivera" }
        assertEquals("Jordan Blake", filter.binding.badge.text.toString())
        assertTrue(filter.binding.selectedRadio.isChecked)

        filter.binding.secondaryRadio.performClick()
        // Both radios are checked before Apply, so the sheet hands back the second participant and
        // not the first.
        waitUntil(activity, "alex chosen", 30_000) { filter.binding.secondaryRadio.isChecked && !filter.binding.selectedRadio.isChecked }
        filter.binding.buttonApply.performClick()
        waitUntil(activity, "back on the goals", 30_000) { activity.navController.currentDestination?.id == R.id.checkInGoalFragment }
        // Apply refreshes the list asynchronously, so the wait re-lays out and counts rows on each
        // poll until two appear.
        waitUntil(activity, "alex's goals", 30_000) { titles(goals.binding!!.recyclerViewGoals).size == 2 }
        assertEquals(setOf("* Mentor two engineers", "Ship the mobile check-ins"), titles(goals.binding!!.recyclerViewGoals).toSet())
        assertEquals("Alex Rivera", goals.binding!!.textViewGoalUser.text.toString())
    }
}
