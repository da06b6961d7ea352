/*
 * Opens MainActivity through CheckInsMainHost after CheckInsStandIn has signed in and synced, goes
 * to the follow-ups list by its "View All" button, and clicks the row for one follow-up. The test
 * passes only if navigation lands on meetingDetailFragment carrying the row's conversation id.
 */
package com.zalnovik.learning.checkins

import android.view.View
import com.zalnovik.learning.R
import com.zalnovik.learning.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * A follow-up row of the follow-ups dashboard opens its meeting
 * (actionNavFollowUpsToNavCheckInsMeetingDetail; the meeting detail is on the check-ins graph itself).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1400dp")
class FollowUpMeetingTest {

    private lateinit var standIn: CheckInsStandIn

    @Before
    fun setUp() {
        standIn = CheckInsStandIn()
        standIn.signIn()
        standIn.syncCheckIns()
    }

    @After
    fun tearDown() {
        standIn.stop()
    }

    @Test
    fun aFollowUpRowOpensItsMeeting() {
        val activity: MainActivity = CheckInsMainHost.open()
        // "View All (3)" appearing means the dashboard has the synced follow-ups.
        Screens.waitFor(activity, "View All (3)")
        activity.findViewById<View>(R.id.buttonFollowUpsViewAll).performClick()
        Screens.waitFor(activity, "Write the onboarding guide")
        var row: View = Screens.views(activity).last { it is android.widget.TextView && it.text.toString() == "Write the onboarding guide" }
        // Climbs from the matched text to its ancestor with id rootLayout, so the click goes to
        // the whole row.
        while (row.id != R.id.rootLayout) row = row.parent as View
        row.performClick()
        CheckInsMainHost.settle(activity, 300)
        assertEquals(R.id.meetingDetailFragment, activity.navController.currentDestination?.id)
        assertEquals("conv-1001-2001", activity.navController.currentBackStackEntry?.arguments?.getString("conversationId"))
    }
}
