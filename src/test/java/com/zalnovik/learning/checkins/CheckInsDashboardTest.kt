package com.zalnovik.learning.checkins

import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The check-ins dashboard (the root of navigationCheckIns), for a user signed in at the backend
 * stand-in: it refreshes the user's check-ins from the stand-in and shows them.
 */
@RunWith(RobolectricTestRunner::class)
class CheckInsDashboardTest {

    private lateinit var standIn: CheckInsStandIn

    @Before
    fun setUp() {
        standIn = CheckInsStandIn()
    }

    @After
    fun tearDown() {
        standIn.stop()
    }

    private fun openDashboard(): CheckInsHostActivity {
        standIn.syncCheckIns()
        return Robolectric.buildActivity(CheckInsHostActivity::class.java).setup().get()
    }

    // Alex's recent people, his upcoming meetings and the counts of his open follow-ups.
    @Test
    fun dashboardShowsRecentPeopleUpcomingMeetingsAndFollowUps() {
        standIn.signIn()
        val activity = openDashboard()
        val screen = Screens.waitFor(activity, "View All (3)")
        assertTrue(screen, screen.contains("text#textView1 \"Chen Wu\""))
        assertTrue(screen, screen.contains("Jordan Blake"))
        assertTrue(screen, screen.contains("Priya Nair"))
        assertTrue(screen, screen.contains("Robin Hale"))
        assertTrue(screen, screen.contains("text#textViewUpcomingMeetingTitle \"Upcoming Meetings\""))
        assertTrue(screen, screen.contains("Alex / Jordan weekly"))
        assertTrue(screen, screen.contains("text#textViewPastDueValue \"1\""))
        assertTrue(screen, screen.contains("text#buttonCreate \"Create check-in\""))
    }

    // Rule: a user with no check-ins, on his first visit, gets the first-time steps instead of the sections
    // (sam's only check-in is deleted first, through the app's repository).
    @Test
    fun userWithoutCheckInsGetsTheFirstTimeSteps() {
        standIn.signIn(username = "sam", password = "Sam-pass-3", userId = 1003, firstName = "Sam", lastName = "Okafor")
        runBlocking { standIn.app.checkIns.checkInsRepository.get().deleteCheckIn("conv-1003-2003") }
        val activity = openDashboard()
        val screen = Screens.waitFor(activity, "Get started with check-ins")
        assertTrue(screen, screen.contains("Get started with check-ins"))
        assertTrue(screen, screen.contains("Choose who to meet"))
        assertFalse(screen, screen.contains("Upcoming Meetings"))
    }
}
