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

/** Goals from the program's start (sign in as alex, More -> Goals): my goals list's progress dashboard. */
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

    // Dashboard: the list's Dashboard shows, for the list's filter, the goals, the completed ones and their overall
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

    // Success-descriptor editor: the goal form's success descriptors open the editor with the goal's; a description
    // typed there comes back to the form and is saved with the goal (the details' tab lists it). Rule: the portal makes
    // them required, so Save stays off while a description is blank.
    @Test
    fun successDescriptorsEditedInTheFormAreSavedWithTheGoal() {
        val driver = LxpStart.signIn(server.baseUrl())
        driver.step("tapid:navMoreMenu")
        driver.step("tap:Goals")
        LxpStart.waitFor(driver) { driver.screen().contains("* Grow regional sales") }
        driver.step("tap:* Grow regional sales")
        LxpStart.waitFor(driver) { driver.screen().contains("In thousands") }
        driver.step("tapid:actionEditGoal")
        driver.step("tapid:selectSuccessDescriptors")
        LxpStart.waitFor(driver) { driver.screen().contains("Reaches the stretch value.") }
        assertEquals(R.id.successDescriptorFragment, (driver.activity as MainActivity).navController.currentDestination?.id)
        val save = driver.activity.findViewById<android.view.View>(R.id.actionButton)
        assertTrue(save.isEnabled)
        driver.step("type:textInputEditTextTitle=")
        assertTrue(!save.isEnabled)
        driver.step("type:textInputEditTextTitle=Closes twelve deals in the quarter.")
        assertTrue(save.isEnabled)
        driver.step("tap:Save")
        LxpStart.waitFor(driver) { driver.screen().contains("Meets: Closes twelve deals in the quarter.") }
        assertEquals(R.id.createUpdateGoalFragment, (driver.activity as MainActivity).navController.currentDestination?.id)
        driver.step("tapid:submitButton")
        LxpStart.waitFor(driver) { (driver.activity as MainActivity).navController.currentDestination?.id == R.id.goalDetails }
        driver.step("tap:Success Descriptors")
        LxpStart.waitFor(driver) { driver.screen().contains("Closes twelve deals in the quarter.") }
        assertTrue(driver.screen(), driver.screen().contains("Reaches the stretch value."))
    }

    // Team-member picker: the goal form's team members open the picker with alex's team; Select all and Clear swap,
    // the member checked is the one the goal is assigned to when saved (the stand-in puts it among Sam's goals).
    @Test
    fun aTeamMemberPickedInTheFormIsAssignedTheGoal() {
        val driver = LxpStart.signIn(server.baseUrl())
        driver.step("tapid:navMoreMenu")
        driver.step("tap:Goals")
        LxpStart.waitFor(driver) { driver.screen().contains("* Grow regional sales") }
        driver.step("tapid:actionCreateGoal")
        driver.step("type:editTextTitle=Quarterly pipeline review")
        driver.step("type:editTextStartDate=03/01/2026")
        driver.step("type:editTextDueDate=09/30/2026")
        driver.step("tapid:selectTeamMembers")
        LxpStart.waitFor(driver) { driver.screen().contains("0 of 2 selected") }
        assertEquals(R.id.selectTeamMemberFragment, (driver.activity as MainActivity).navController.currentDestination?.id)
        driver.step("tap:Select all")
        LxpStart.waitFor(driver) { driver.screen().contains("2 of 2 selected") }
        driver.step("tap:Clear")
        LxpStart.waitFor(driver) { driver.screen().contains("0 of 2 selected") }
        driver.step("tap:Sam Patel")
        LxpStart.waitFor(driver) { driver.screen().contains("1 of 2 selected") }
        driver.step("tap:Done")
        LxpStart.waitFor(driver) { (driver.activity as MainActivity).navController.currentDestination?.id == R.id.createUpdateGoalFragment }
        // The picked members come back through ResultHandler, which posts them to the form's view model.
        LxpStart.waitFor(driver) { driver.screen().contains("\"Sam Patel\"") }
        assertTrue(driver.screen(), driver.screen().contains("\"Sam Patel\""))
        driver.step("tapid:submitButton")
        LxpStart.waitFor(driver) { (driver.activity as MainActivity).navController.currentDestination?.id == R.id.goalParentFragment }
        driver.step("tap:Team Goals")
        LxpStart.waitFor(driver) { driver.screen().contains("Morgan Lee") }
        driver.step("tap:View goals")
        LxpStart.waitFor(driver) { driver.screen().contains("Quarterly pipeline review") }
        assertTrue(driver.screen(), driver.screen().contains("Close ten new deals"))
    }
}
