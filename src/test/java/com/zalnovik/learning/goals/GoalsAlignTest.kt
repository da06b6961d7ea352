package com.zalnovik.learning.goals

import com.zalnovik.learning.R
import com.zalnovik.learning.lxp.LxpStart
import com.zalnovik.learning.main.MainActivity
import com.zalnovik.learning.start.ScreenDriver
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.StubServer

/**
 * Goals from the program's start: sign in as alex, More -> Goals, a goal's details, Edit, and the goal form's
 * Align: the align screen lists the goals it may be aligned to, the picked one comes back to the form and is saved
 * with the goal (the stand-in stores it as the goal's parent).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1600dp")
class GoalsAlignTest {
    private lateinit var server: StubServer

    @Before
    fun startServer() {
        server = StubServer.start(0)
    }

    @After
    fun stopServer() {
        server.stop()
    }

    private fun destination(driver: ScreenDriver) = (driver.activity as MainActivity).navController.currentDestination?.id

    private fun editGoal(driver: ScreenDriver, title: String, shows: String) {
        driver.step("tap:$title")
        LxpStart.waitFor(driver) { driver.screen().contains(shows) }
        driver.step("tapid:actionEditGoal")
        LxpStart.waitFor(driver) { destination(driver) == R.id.createUpdateGoalFragment }
    }

    private fun signInToGoals(): ScreenDriver {
        val driver = LxpStart.signIn(server.baseUrl())
        driver.step("tapid:navMoreMenu")
        driver.step("tap:Goals")
        LxpStart.waitFor(driver) { driver.screen().contains("* Grow regional sales") }
        return driver
    }

    // The form's Align opens the align screen with alex's goals (not the goal itself, not a cancelled one); Align
    // stays off until one is picked; the picked goal shows on the form, is saved, and an edit shows it again.
    @Test
    fun aGoalAlignedFromTheFormIsSavedWithItsParent() {
        val driver = signInToGoals()
        editGoal(driver, "* Grow regional sales", "Raise the region's quarterly revenue.")
        assertTrue(driver.screen(), driver.screen().contains("Align to a goal"))
        driver.step("tapid:selectAlignGoal")
        LxpStart.waitFor(driver) { driver.screen().contains("Finish the negotiation course") }
        assertEquals(R.id.alignGoalFragment, destination(driver))
        val list = driver.screen()
        assertTrue(list, list.contains("Goals of me") && list.contains("Alex Rivera"))
        assertFalse(list, list.contains("Grow regional sales") || list.contains("Cut onboarding time"))
        assertFalse(driver.activity.findViewById<android.view.View>(R.id.buttonCreate).isEnabled)
        // The screen clears a pick 500 ms after the listed user is set (GoalDetailsViewModel): a user's pace.
        driver.step("wait:600")
        driver.step("tap:Finish the negotiation course")
        LxpStart.waitFor(driver) { driver.activity.findViewById<android.view.View>(R.id.buttonCreate).isEnabled }
        driver.step("tapid:buttonCreate")
        LxpStart.waitFor(driver) { destination(driver) == R.id.createUpdateGoalFragment }
        LxpStart.waitFor(driver) { driver.screen().contains("Finish the negotiation course") }
        assertTrue(driver.screen(), driver.screen().contains("button#selectAlignGoal \"Finish the negotiation course\""))
        driver.step("tapid:submitButton")
        LxpStart.waitFor(driver) { destination(driver) == R.id.goalDetails }
        assertEquals(R.id.goalDetails, destination(driver))
        driver.step("tapid:actionEditGoal")
        LxpStart.waitFor(driver) { driver.screen().contains("button#selectAlignGoal \"Finish the negotiation course\"") }
        assertTrue(driver.screen(), driver.screen().contains("button#selectAlignGoal \"Finish the negotiation course\""))

        // Once aligned, the field opens the alignment's options: Remove alignment takes it off, saved with the goal.
        driver.step("tapid:selectAlignGoal")
        LxpStart.waitFor(driver) { driver.screen().contains("Remove alignment") }
        assertTrue(driver.screen(), driver.screen().contains("Edit alignment"))
        driver.step("tap:Remove alignment")
        LxpStart.waitFor(driver) { driver.screen().contains("button#selectAlignGoal \"Align to a goal\"") }
        driver.step("tapid:submitButton")
        LxpStart.waitFor(driver) { destination(driver) == R.id.goalDetails }
        driver.step("tapid:actionEditGoal")
        LxpStart.waitFor(driver) { destination(driver) == R.id.createUpdateGoalFragment }
        driver.step("wait:1000")
        assertTrue(driver.screen(), driver.screen().contains("button#selectAlignGoal \"Align to a goal\""))
    }

    // A goal's View details on the align screen opens that goal's details.
    @Test
    fun aGoalsViewDetailsOnTheAlignScreenOpensItsDetails() {
        val driver = signInToGoals()
        editGoal(driver, "* Grow regional sales", "Raise the region's quarterly revenue.")
        driver.step("tapid:selectAlignGoal")
        LxpStart.waitFor(driver) { driver.screen().contains("Finish the negotiation course") }
        driver.step("tap:View details")
        LxpStart.waitFor(driver) { destination(driver) == R.id.goalDetails && driver.screen().contains("Finish the negotiation course") }
        assertEquals(R.id.goalDetails, destination(driver))
        assertTrue(driver.screen(), driver.screen().contains("Finish the negotiation course"))
    }

    // Manage-by picker: the align screen's Change opens the team-member search; the member found by name and
    // submitted has their goals listed, and one of them is aligned to.
    @Test
    fun aMemberPickedInTheManageBySheetHasTheirGoalsListedToAlignTo() {
        val driver = signInToGoals()
        editGoal(driver, "* Grow regional sales", "Raise the region's quarterly revenue.")
        driver.step("tapid:selectAlignGoal")
        LxpStart.waitFor(driver) { driver.screen().contains("Finish the negotiation course") }
        driver.step("tap:Change")
        LxpStart.waitFor(driver) { driver.screen().contains("Select a team member") }
        driver.step("type:searchInput=mor")
        // Morgan shows before the search too: wait until its answer has left Sam out.
        LxpStart.waitFor(driver) { driver.screen().contains("Morgan Lee") && !driver.screen().contains("Sam") }
        assertTrue(driver.screen(), driver.screen().contains("Morgan Lee") && driver.screen().contains("Account Manager"))
        assertFalse(driver.screen(), driver.screen().contains("Sam"))
        assertTrue(driver.screen(), driver.screen().contains("button#submitButton \"Submit\" checked=false disabled"))
        driver.step("tap:Morgan Lee")
        driver.step("tapid:submitButton")
        LxpStart.waitFor(driver) { driver.screen().contains("Goals of Morgan Lee") && driver.screen().contains("Renew the top accounts") }
        val list = driver.screen()
        assertTrue(list, list.contains("Goals of Morgan Lee") && list.contains("Renew the top accounts"))
        assertFalse(list, list.contains("Finish the negotiation course"))
        driver.step("wait:600")
        driver.step("tap:Renew the top accounts")
        driver.step("tapid:buttonCreate")
        LxpStart.waitFor(driver) { driver.screen().contains("button#selectAlignGoal \"Renew the top accounts\"") }
        assertTrue(driver.screen(), driver.screen().contains("button#selectAlignGoal \"Renew the top accounts\""))
    }
}
