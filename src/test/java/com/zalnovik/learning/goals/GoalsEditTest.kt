package com.zalnovik.learning.goals

import com.zalnovik.learning.R
import com.zalnovik.learning.lxp.LxpStart
import com.zalnovik.learning.main.MainActivity
import com.zalnovik.learning.start.ScreenDriver
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.StubServer

/**
 * The goal form (edit) and its option picker from the program's start: sign in as alex, More -> Goals, a goal's
 * details and its Edit action.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1600dp")
class GoalsEditTest {
    private lateinit var server: StubServer

    @Before
    fun startServer() {
        server = StubServer.start(0)
    }

    @After
    fun stopServer() {
        server.stop()
    }

    private fun openGoal(title: String, shows: String): ScreenDriver {
        val driver = LxpStart.signIn(server.baseUrl())
        driver.step("tapid:navMoreMenu")
        driver.step("tap:Goals")
        LxpStart.waitFor(driver) { driver.screen().contains(title) }
        driver.step("tap:$title")
        LxpStart.waitFor(driver) { driver.screen().contains(shows) }
        return driver
    }

    private fun destination(driver: ScreenDriver) = (driver.activity as MainActivity).navController.currentDestination?.id

    // Edit: the details' Edit opens the goal form filled with the goal; the saved change (the due date picked in the
    // calendar) is stored by the stand-in and the details show it when the form closes.
    @Test
    fun theDetailsEditActionSavesTheChangedGoal() {
        val driver = openGoal("* Grow regional sales", "Raise the region's quarterly revenue.")
        driver.step("tapid:actionEditGoal")
        LxpStart.waitFor(driver) { destination(driver) == R.id.createUpdateGoalFragment }
        val screen = driver.screen()
        assertTrue(screen, screen.contains("text \"Edit goal\"") && screen.contains("Grow regional sales") && screen.contains("06/30/2026"))
        driver.step("type:richTextEditor=Raise revenue by a fifth.")
        // The due date from the shared calendar, opened on the goal's (GoalDatePickerClickListener).
        driver.step("tapid:editTextDueDate")
        val calendar = org.robolectric.shadows.ShadowDialog.getLatestDialog() as android.app.DatePickerDialog
        assertEquals(5, calendar.datePicker.month)
        calendar.updateDate(2026, 6, 31)
        calendar.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        LxpStart.waitFor(driver) { driver.screen().contains("07/31/2026") }
        driver.step("tapid:submitButton")
        LxpStart.waitFor(driver) { driver.screen().contains("Raise revenue by a fifth.") }
        assertEquals(R.id.goalDetails, destination(driver))
        assertTrue(driver.screen(), driver.screen().contains("Due Date: 07/31/2026"))
    }

    // Rule: a locked goal offers no Edit (Sam's goal is locked in the seed; alex opens it from the team's goals).
    @Test
    fun aLockedGoalHasNoEditAction() {
        val driver = openGoal("* Grow regional sales", "Raise the region's quarterly revenue.")
        assertTrue(driver.activity.findViewById<android.view.View>(R.id.actionEditGoal) != null)
        driver.step("back")
        driver.step("tap:Team Goals")
        LxpStart.waitFor(driver) { driver.screen().contains("Morgan Lee") }
        driver.step("tap:View goals")
        driver.step("tap:* Close ten new deals")
        LxpStart.waitFor(driver) { driver.screen().contains("Signed contracts only.") }
        assertEquals(R.id.goalDetails, destination(driver))
        assertEquals(null, driver.activity.findViewById<android.view.View>(R.id.actionEditGoal))
    }

    // Option pickers: the form's perspective (one) and categories (several) open the shared selection sheet with
    // the portal's lists; what is picked is saved with the goal and the details show it.
    @Test
    fun theFormsPickersSaveThePickedPerspectiveAndCategories() {
        val driver = openGoal("* Grow regional sales", "Raise the region's quarterly revenue.")
        driver.step("tapid:actionEditGoal")
        LxpStart.waitFor(driver) { destination(driver) == R.id.createUpdateGoalFragment }
        assertTrue(driver.screen(), driver.screen().contains("button#selectPerspective \"Financial\""))
        driver.step("tapid:selectPerspective")
        LxpStart.waitFor(driver) { driver.screen().contains("Learning & Growth") }
        driver.step("tap:Customer")
        driver.step("tap:Done")
        LxpStart.waitFor(driver) { driver.screen().contains("button#selectPerspective \"Customer\"") }
        // Mend: the edited goal's form keeps its title as the picker's sheet closes.
        assertEquals("Edit goal", (driver.activity as MainActivity).supportActionBar?.title?.toString())
        driver.step("tapid:textViewSelectedItems")
        LxpStart.waitFor(driver) { driver.screen().contains("Quality") }
        driver.step("tap:Quality")
        driver.step("tap:Done")
        LxpStart.waitFor(driver) { driver.screen().contains("button#textViewSelectedItems \"Revenue, Quality\"") }
        driver.step("tapid:submitButton")
        LxpStart.waitFor(driver) { driver.screen().contains("Perspective: Customer") }
        assertTrue(driver.screen(), driver.screen().contains("Categories: Revenue, Quality"))
        assertEquals(R.id.goalDetails, destination(driver))
    }

    // Rule (SuccessDescriptorSaveClickListener): an approved goal's success descriptors (the stand-in's 703, status id 32)
    // open read-only when the preferences allow no edits after approval: the editor shows them without its Save.
    @Test
    fun anApprovedGoalsSuccessDescriptorsOpenReadOnly() {
        val driver = LxpStart.signIn(server.baseUrl())
        driver.step("tapid:navMoreMenu")
        driver.step("tap:Goals")
        LxpStart.waitFor(driver) { driver.screen().contains("* Grow regional sales") }
        driver.step("tap:Filter")
        driver.step("tap:Show cancelled")
        driver.step("tap:Save")
        LxpStart.waitFor(driver) { driver.screen().contains("Cut onboarding time") }
        driver.step("tap:Cut onboarding time")
        LxpStart.waitFor(driver) { destination(driver) == R.id.goalDetails && driver.activity.findViewById<android.view.View>(R.id.actionEditGoal) != null }
        driver.step("tapid:actionEditGoal")
        LxpStart.waitFor(driver) { destination(driver) == R.id.createUpdateGoalFragment }
        driver.step("tapid:selectSuccessDescriptors")
        LxpStart.waitFor(driver) { destination(driver) == R.id.successDescriptorFragment && driver.screen().contains("Reaches the stretch value.") }
        assertTrue(driver.screen(), !driver.activity.findViewById<android.view.View>(R.id.actionButton).isShown)
    }
}
