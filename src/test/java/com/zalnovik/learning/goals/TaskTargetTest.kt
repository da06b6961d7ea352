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
 * Goals from the program's start: sign in as alex, More -> Goals, a goal's details, its Edit action and the goal
 * form's tasks and targets (add one, edit one, delete some); the goal saved, the details' tasks tab shows the change.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1600dp")
class TaskTargetTest {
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

    /** Alex's goal 701 in its form, with its task and target listed. */
    private fun editGoal(): ScreenDriver {
        val driver = LxpStart.signIn(server.baseUrl())
        driver.step("tapid:navMoreMenu")
        driver.step("tap:Goals")
        LxpStart.waitFor(driver) { driver.screen().contains("* Grow regional sales") }
        driver.step("tap:* Grow regional sales")
        LxpStart.waitFor(driver) { driver.screen().contains("Raise the region's quarterly revenue.") }
        driver.step("tapid:actionEditGoal")
        LxpStart.waitFor(driver) { driver.screen().contains("Task: Visit the five largest accounts") }
        assertTrue(driver.screen(), driver.screen().contains("Target: Quarterly revenue"))
        return driver
    }

    /** The goal form saved: back on the details, whose tasks tab shows [shows]. */
    private fun saveGoal(driver: ScreenDriver, shows: String) {
        assertEquals(R.id.createUpdateGoalFragment, destination(driver))
        driver.step("tapid:submitButton")
        LxpStart.waitFor(driver) { destination(driver) == R.id.goalDetails && driver.screen().contains(shows) }
    }

    // Add: the form's Add opens an empty task over the goal's dates; saved, the goal form lists it (in its order), and the goal
    // saved, the details' tasks and targets show it (the stand-in stored it with the goal). A target needs its target
    // value before it can be saved.
    @Test
    fun anAddedTaskIsSavedWithTheGoal() {
        val driver = editGoal()
        driver.step("tapid:buttonAddTaskTarget")
        LxpStart.waitFor(driver) { destination(driver) == R.id.createUpdateTaskTargetFragment }
        assertTrue(driver.screen(), driver.screen().contains("01/05/2026") && driver.screen().contains("06/30/2026"))
        driver.step("type:editTextTaskTargetTitle=Call the new accounts")
        driver.step("type:editTextTaskTargetDescription=Each new account once.")
        driver.step("tapid:radioTarget")
        val save = driver.activity.findViewById<android.view.View>(R.id.buttonSaveTaskTarget)
        assertFalse(save.isEnabled)
        driver.step("tapid:radioTask")
        assertTrue(save.isEnabled)
        // Rule: a field the goal preferences require (alex's corp: the start and due dates) keeps Save disabled while empty.
        driver.step("type:editTextTaskTargetDueDate=")
        assertFalse(save.isEnabled)
        driver.step("type:editTextTaskTargetDueDate=02/28/2026")
        driver.step("tapid:buttonSaveTaskTarget")
        LxpStart.waitFor(driver) { driver.screen().contains("Task: Call the new accounts") }
        assertTrue(driver.screen(), driver.screen().contains("text \"Edit goal\""))
        // The form lists by type (tasks before targets), then by due date: the task due in February before the one due in March.
        val rows = listOf("Task: Call the new accounts", "Task: Visit the five largest accounts", "Target: Quarterly revenue")
            .map { driver.screen().indexOf(it) }
        assertTrue(driver.screen(), rows[0] in 0 until rows[1] && rows[1] < rows[2])
        // The tab's rows show a task's or target's description.
        saveGoal(driver, "Each new account once.")
        assertTrue(driver.screen(), driver.screen().contains("In thousands"))
    }

    // A task given only a title: the goal saved, the details' tasks tab names it (its row shows the description, which
    // the create call's Description carries; it was sent empty, leaving a nameless row).
    @Test
    fun aTaskWithOnlyATitleIsNamedOnTheDetails() {
        val driver = editGoal()
        driver.step("tapid:buttonAddTaskTarget")
        LxpStart.waitFor(driver) { destination(driver) == R.id.createUpdateTaskTargetFragment }
        driver.step("type:editTextTaskTargetTitle=Book the spring visits")
        driver.step("tapid:buttonSaveTaskTarget")
        LxpStart.waitFor(driver) { driver.screen().contains("Task: Book the spring visits") }
        saveGoal(driver, "In thousands")
        LxpStart.waitFor(driver) { driver.screen().contains("text#taskTargetDescription \"Book the spring visits\"") }
    }

    // A task given only a title, opened from the details: its view names it once (the description the save sent is
    // that title, which the view showed again under it).
    @Test
    fun aTaskWithOnlyATitleShowsItOnceInItsView() {
        val driver = editGoal()
        driver.step("tapid:buttonAddTaskTarget")
        LxpStart.waitFor(driver) { destination(driver) == R.id.createUpdateTaskTargetFragment }
        driver.step("type:editTextTaskTargetTitle=Call the new leads")
        driver.step("tapid:buttonSaveTaskTarget")
        LxpStart.waitFor(driver) { driver.screen().contains("Task: Call the new leads") }
        saveGoal(driver, "In thousands")
        driver.step("tap:Call the new leads")
        LxpStart.waitFor(driver) { driver.screen().contains("text#taskTargetTitle \"Call the new leads\"") }
        assertFalse(driver.screen(), driver.screen().contains("taskTargetDescriptionText"))
    }

    // A target's type: a new target takes the portal's first type; its type row opens the selection sheet
    // (ActionToBottomSheetSelection), the type picked there comes back to the form (SingleSelectionResultHandler) and is
    // saved with it; the target's view shows its value in that format (GoalProgressViewModel.formatTargetValue).
    @Test
    fun aTargetsTypeIsPickedInTheSelectionSheet() {
        val driver = editGoal()
        driver.step("tapid:buttonAddTaskTarget")
        LxpStart.waitFor(driver) { destination(driver) == R.id.createUpdateTaskTargetFragment }
        driver.step("type:editTextTaskTargetTitle=Renewal share")
        driver.step("type:editTextTaskTargetDescription=Of all contracts due.")
        driver.step("tapid:radioTarget")
        driver.step("type:textInputEditTextTarget=80")
        LxpStart.waitFor(driver) { driver.screen().contains("#textViewTargetType \"Numeric\"") }
        driver.step("tapid:textViewTargetType")
        LxpStart.waitFor(driver) { driver.screen().contains("Currency") }
        driver.step("tap:Percent")
        driver.step("tap:Done")
        LxpStart.waitFor(driver) {
            destination(driver) == R.id.createUpdateTaskTargetFragment && driver.screen().contains("#textViewTargetType \"Percent\"")
        }
        driver.step("tapid:buttonSaveTaskTarget")
        LxpStart.waitFor(driver) { driver.screen().contains("Target: Renewal share") }
        saveGoal(driver, "Of all contracts due.")
        driver.step("tap:Of all contracts due.")
        LxpStart.waitFor(driver) { driver.screen().contains("Target: 80.00%") }
        assertEquals(R.id.taskTargetFragment, destination(driver))
        // Mend: the type picked is saved with the goal (sent as the target's Type), so its value shows in that format.
        assertTrue(driver.screen(), driver.screen().contains("Target: 80.00%"))
    }

    // Edit: a row of the form opens its target filled in; the changes are saved with the goal.
    @Test
    fun anEditedTargetIsSavedWithTheGoal() {
        val driver = editGoal()
        // Rule: the goal's dates moved before a target's due date, the form says its tasks' or targets' dates lie outside.
        driver.step("type:editTextDueDate=05/31/2026")
        LxpStart.waitFor(driver) { driver.screen().contains("dates lie outside the goal's") }
        assertTrue(driver.screen(), driver.screen().contains("dates lie outside the goal's"))
        driver.step("type:editTextDueDate=06/30/2026")
        LxpStart.waitFor(driver) { !driver.screen().contains("dates lie outside the goal's") }
        assertFalse(driver.screen(), driver.screen().contains("dates lie outside the goal's"))
        driver.step("tap:Target: Quarterly revenue")
        LxpStart.waitFor(driver) { destination(driver) == R.id.createUpdateTaskTargetFragment }
        val form = driver.screen()
        assertTrue(form, form.contains("In thousands") && form.contains("200") && form.contains("01/05/2026"))
        // Rule: its dates lie within the goal's: a due date after the goal's keeps Save disabled and says why.
        val save = driver.activity.findViewById<android.view.View>(R.id.buttonSaveTaskTarget)
        driver.step("type:editTextTaskTargetDueDate=07/31/2026")
        assertFalse(save.isEnabled)
        assertTrue(driver.screen(), driver.screen().contains("dates within the goal's"))
        driver.step("type:editTextTaskTargetDueDate=06/30/2026")
        assertTrue(save.isEnabled)
        driver.step("type:editTextTaskTargetTitle=Half-year revenue")
        driver.step("type:editTextTaskTargetDescription=In thousands of euros")
        driver.step("tapid:buttonSaveTaskTarget")
        LxpStart.waitFor(driver) { driver.screen().contains("Target: Half-year revenue") }
        saveGoal(driver, "In thousands of euros")
        assertFalse(driver.screen(), driver.screen().contains("text#taskTargetDescription \"In thousands\""))
    }

    // Edit: a target value of a thousand or more, written with the locale's grouping separators (as the form fills
    // it in), is read as its number: Save stays enabled and the target is saved with the goal.
    @Test
    fun aTargetValueWithGroupingSeparatorsIsSaved() {
        val driver = editGoal()
        driver.step("tap:Target: Quarterly revenue")
        LxpStart.waitFor(driver) { destination(driver) == R.id.createUpdateTaskTargetFragment }
        val save = driver.activity.findViewById<android.view.View>(R.id.buttonSaveTaskTarget)
        driver.step("type:textInputEditTextTarget=1,250.5")
        assertTrue(driver.screen(), save.isEnabled)
        driver.step("tapid:buttonSaveTaskTarget")
        LxpStart.waitFor(driver) { driver.screen().contains("Target: Quarterly revenue") && destination(driver) == R.id.createUpdateGoalFragment }
        saveGoal(driver, "In thousands")
    }

    // Delete: the form's Delete opens the sheet of its tasks and targets; the one picked is gone from the form and,
    // the goal saved, from the details.
    @Test
    fun aDeletedTaskIsGoneOnceTheGoalIsSaved() {
        val driver = editGoal()
        driver.step("tapid:buttonDeleteTaskTarget")
        LxpStart.waitFor(driver) { driver.screen().contains("0 items selected") }
        driver.step("tap:Quarterly revenue")
        LxpStart.waitFor(driver) { driver.screen().contains("1 item selected") }
        driver.step("tap:Done")
        LxpStart.waitFor(driver) { !driver.screen().contains("Target: Quarterly revenue") }
        assertTrue(driver.screen(), driver.screen().contains("Task: Visit the five largest accounts"))
        driver.step("tapid:submitButton")
        LxpStart.waitFor(driver) {
            destination(driver) == R.id.goalDetails && !driver.screen().contains("In thousands") && driver.screen().contains("Due Date: 03/31/2026")
        }
        assertFalse(driver.screen(), driver.screen().contains("text#taskTargetLabel \"Targets\""))
    }
}
