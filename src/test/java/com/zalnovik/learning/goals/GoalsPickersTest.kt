package com.zalnovik.learning.goals

import com.zalnovik.learning.R
import com.zalnovik.learning.lxp.LxpStart
import com.zalnovik.learning.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.StubServer

/** Goals M12 from the program's start (sign in as alex, More -> Goals): my goals list's progress dashboard. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1600dp")
class GoalsPickersTest {
    private lateinit var server: StubServer

    @Before
    fun startServer() {
        server = StubServer.start(0)
    }

    @After
    fun stopServer() {
        server.stop()
    }

    // M12 dashboard: the list's Dashboard shows, for the list's filter, the goals, the completed ones and their overall
    // progress as the stand-in computes them (701 at 45 %, 702 completed; 703 cancelled is not in the filter).
    @Test
    fun theDashboardShowsTheProgressOfTheListsGoals() {
        val driver = LxpStart.signIn(server.baseUrl())
        driver.step("tapid:navMoreMenu")
        driver.step("tap:Goals")
        LxpStart.waitFor(driver) { driver.screen().contains("* Grow regional sales") }
        driver.step("tap:Dashboard")
        LxpStart.waitFor(driver) { driver.screen().contains("Overall progress") }
        assertEquals(R.id.goalsListDashboard, (driver.activity as MainActivity).navController.currentDestination?.id)
        val screen = driver.screen()
        assertTrue(screen, screen.contains(": 2\"") && screen.contains("Completed: 1") && screen.contains("Overall progress: 72%"))
    }
}
