package com.zalnovik.learning.checkins

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import com.zalnovik.learning.R
import com.zalnovik.learning.models.checkIns.ConversationModel
import com.zalnovik.learning.models.checkIns.MeetingsSummaryModel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import unnamed.ConversationListFlow
import unnamed.MeetingsSummaryAdapter

/**
 * The list of all upcoming meetings, reached from the dashboard's "View All (n)" of its upcoming
 * meetings card (action_checkInsDashboardFragment_to_upcomingCheckInsFragment).
 */
@RunWith(RobolectricTestRunner::class)
class UpcomingMeetingsTest {

    private lateinit var standIn: CheckInsStandIn

    @Before
    fun setUp() {
        standIn = CheckInsStandIn()
    }

    @After
    fun tearDown() {
        standIn.stop()
    }

    // The dashboard shows two of alex's upcoming meetings; "View All (3)" opens all three (the dashboard shows only two).
    @Test
    fun viewAllOpensEveryUpcomingMeeting() {
        standIn.signIn()
        standIn.syncCheckIns()
        val activity = Robolectric.buildActivity(CheckInsHostActivity::class.java).setup().get()
        Screens.waitFor(activity, "View All (3)")
        activity.findViewById<android.view.View>(R.id.buttonUpcomingMeetingViewAll).performClick()
        Screens.settle(500)
        assertEquals(R.id.upcomingCheckInsFragment, activity.navController.currentDestination?.id)
        val screen = Screens.waitFor(activity, "Alex / Priya check-in")
        assertTrue(screen, screen.contains("Alex / Jordan weekly"))
        assertTrue(screen, screen.contains("Alex / Priya check-in"))
    }

    // A tapped meeting opens its check-in (action_upcomingCheckInsFragment_to_graph_checkins_detail).
    @Test
    fun aTappedMeetingOpensItsCheckIn() {
        standIn.signIn()
        standIn.syncCheckIns()
        val activity = CheckInsMainHost.open()
        Screens.waitFor(activity, "View All (3)")
        activity.findViewById<android.view.View>(R.id.buttonUpcomingMeetingViewAll).performClick()
        Screens.waitFor(activity, "Alex / Priya check-in")
        Screens.tap(activity, "Alex / Priya check-in")
        Screens.settle(300)
        val entry = activity.navController.currentBackStackEntry!!
        assertEquals(R.id.graph_checkins_detail, entry.destination.parent?.id)
        assertEquals("conv-1001-2002", entry.arguments?.getString("conversationId"))
    }

    // A row that showed a meeting without a next date (its date hidden) shows the date of the next meeting it is
    // bound to.
    @Test
    fun aRowReusedForAMeetingWithADateShowsTheDate() {
        standIn.signIn()
        standIn.syncCheckIns()
        val activity = Robolectric.buildActivity(CheckInsHostActivity::class.java).setup().get()
        Screens.waitFor(activity, "View All (3)")
        val shown = generateSequence(listOf<android.view.View>(activity.window.decorView)) { level ->
            level.filterIsInstance<android.view.ViewGroup>().flatMap { group -> (0 until group.childCount).map(group::getChildAt) }.ifEmpty { null }
        }.flatten().filterIsInstance<androidx.recyclerview.widget.RecyclerView>().mapNotNull { it.adapter as? MeetingsSummaryAdapter }.first()
        val adapter = MeetingsSummaryAdapter(shown.callback, shown.textColor, shown.glide, shown.user)
        val undated = ConversationModel(uniqueKey = "conv-a").apply { title = "Undated"; meetingsSummary.target = MeetingsSummaryModel(nextMeetingId = "m-a") }
        val dated = ConversationModel(uniqueKey = "conv-b").apply {
            title = "Dated"; meetingsSummary.target = MeetingsSummaryModel(nextMeetingId = "m-b", nextMeetingDate = java.util.Date())
        }
        adapter.submitList(listOf(undated, dated))
        val row = adapter.createViewHolder(android.widget.FrameLayout(activity), 0)
        adapter.bindViewHolder(row, 0)
        assertEquals(android.view.View.GONE, row.binding.textViewDate.visibility)
        adapter.bindViewHolder(row, 1)
        assertEquals(android.view.View.VISIBLE, row.binding.textViewDate.visibility)
        assertTrue(row.binding.textViewDate.text.isNotBlank())
    }

    // A meeting summary whose conversation is no longer stored (a later sync replaced the conversations after
    // the summaries were read) is left out of the upcoming meetings instead of failing the list.
    @Test
    fun aSummaryWithoutItsConversationIsLeftOut() {
        val kept = ConversationModel(uniqueKey = "conv-1")
        val withConversation = MeetingsSummaryModel(nextMeetingId = "m-1").also { it.conversation.target = kept }
        val conversations = runBlocking {
            ConversationListFlow(flowOf(listOf(MeetingsSummaryModel(nextMeetingId = "m-0"), withConversation))).first()
        }
        assertEquals(listOf(kept), conversations)
    }
}
