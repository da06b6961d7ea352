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
 * Goals from the program's start: sign in as alex, open the More tab and its Goals card (route "goals"):
 * the goals home with its tabs, my goals of the current period with their sort, the team's goals and a member's goals,
 * a goal's details with its tasks and targets and its success descriptors, a target's view.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1600dp")
class GoalsHomeTest {
    private lateinit var server: StubServer

    @Before
    fun startServer() {
        server = StubServer.start(0)
    }

    @After
    fun stopServer() {
        server.stop()
    }

    private fun openGoals(): ScreenDriver {
        val driver = LxpStart.signIn(server.baseUrl())
        driver.step("tapid:navMoreMenu")
        driver.step("tap:Goals")
        LxpStart.waitFor(driver) { driver.screen().contains("Grow regional sales") }
        return driver
    }

    private fun titles(driver: ScreenDriver): List<String> =
        Regex("text#goalTitle \"([^\"]*)\"").findAll(driver.screen()).map { it.groupValues[1] }.toList()

    // The home opens on my goals of the current period (the cancelled one hidden), sorted by title;
    // the sort chooser's "Title (Z to A)" reverses them.
    @Test
    fun myGoalsOpenInTheCurrentPeriodAndFollowTheSort() {
        val driver = openGoals()
        assertEquals(R.id.goalParentFragment, (driver.activity as MainActivity).navController.currentDestination?.id)
        val screen = driver.screen()
        assertTrue(screen, screen.contains("\"My Goals\"") && screen.contains("\"Team Goals\""))
        assertEquals(listOf("Finish the negotiation course", "* Grow regional sales"), titles(driver))
        assertTrue(screen, !screen.contains("Cut onboarding time"))

        driver.step("tapid:actionSortGoals")
        driver.step("tap:Title (Z to A)")
        driver.step("tap:Apply")
        LxpStart.waitFor(driver) { titles(driver).firstOrNull() == "* Grow regional sales" }
        assertEquals(listOf("* Grow regional sales", "Finish the negotiation course"), titles(driver))
        assertTrue(driver.screen(), driver.screen().contains("text#sortText \"Title (Z to A)\""))
        // Mend: the home keeps its title as the sort sheet closes (the graph's label "Goals" put over it).
        assertEquals("My Goals", (driver.activity as MainActivity).supportActionBar?.title?.toString())
    }

    // The filter sheet's "show cancelled" and "hide completed" change the list and its overall progress
    // ((45 + 0) / 2 with the cancelled goal in and the completed one out).
    @Test
    fun theFilterShowsCancelledAndHidesCompletedGoals() {
        val driver = openGoals()
        driver.step("tap:Filter")
        driver.step("tap:Show cancelled")
        driver.step("tap:Hide completed")
        driver.step("tap:Save")
        LxpStart.waitFor(driver) { titles(driver).contains("Cut onboarding time") }
        assertEquals(listOf("Cut onboarding time", "* Grow regional sales"), titles(driver))
        val overall = driver.activity.findViewById<com.google.android.material.progressindicator.LinearProgressIndicator>(R.id.goalProgress)
        LxpStart.waitFor(driver) { overall.progress == 22 }
        assertEquals(22, overall.progress)
    }

    // The filter sheet's end date picked in the shared calendar (GoalSheetClickListener, GoalFilterDateResultListener) narrows
    // the list to the goals due by then (its Save is GoalCardOrFilterSaveClickListener).
    @Test
    fun theFilterSheetsEndDateFromTheCalendarNarrowsMyGoals() {
        val driver = openGoals()
        driver.step("tap:Filter")
        driver.step("tap:Show cancelled")
        driver.step("tapid:endDate")
        val calendar = org.robolectric.shadows.ShadowDialog.getLatestDialog() as android.app.DatePickerDialog
        assertEquals(11, calendar.datePicker.month)
        calendar.updateDate(2026, 6, 31)
        calendar.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        LxpStart.waitFor(driver) { driver.screen().contains("07/31/2026") }
        driver.step("tap:Save")
        LxpStart.waitFor(driver) { titles(driver) == listOf("* Grow regional sales") }
        assertEquals(listOf("* Grow regional sales"), titles(driver))
    }

    // The team tab lists the members with their goals' progress; a member's button opens that member's goals.
    @Test
    fun theTeamTabOpensAMembersGoals() {
        val driver = openGoals()
        driver.step("tap:Team Goals")
        LxpStart.waitFor(driver) { driver.screen().contains("Morgan Lee") }
        assertTrue(driver.screen(), driver.screen().contains("35.00% Complete"))
        // The last member's button: Sam's.
        driver.step("tap:View goals")
        LxpStart.waitFor(driver) { driver.screen().contains("Close ten new deals") }
        val screen = driver.screen()
        assertEquals(R.id.teamMemberGoalListFragment, (driver.activity as MainActivity).navController.currentDestination?.id)
        assertTrue(screen, screen.contains("Sam - Goals"))
        assertTrue(screen, !screen.contains("Renew the top accounts"))
        // Rule: a locked goal shows its lock on the tile (Sam's goal is locked in the seed).
        val lock = driver.activity.findViewById<android.view.View>(R.id.imageViewLockIcon)
        assertEquals(android.view.View.VISIBLE, lock.visibility)

        // From the team: the member's goal opens its details.
        driver.step("tap:* Close ten new deals")
        LxpStart.waitFor(driver) { driver.screen().contains("Signed contracts only.") }
        assertEquals(R.id.goalDetails, (driver.activity as MainActivity).navController.currentDestination?.id)
        assertTrue(driver.screen(), driver.screen().contains("Weight: 100.00%"))
    }

    // Back from a member's goals, the home shows its own title again and its My Goals tab shows my goals (the tabs
    // came back with My Goals selected over the team's list, so its tap did nothing, under the member's title).
    @Test
    fun backFromAMembersGoalsMyGoalsShowAgain() {
        val driver = openGoals()
        driver.step("tap:Team Goals")
        LxpStart.waitFor(driver) { driver.screen().contains("Morgan Lee") }
        driver.step("tap:View goals")
        LxpStart.waitFor(driver) { driver.screen().contains("Close ten new deals") }
        driver.step("back")
        LxpStart.waitFor(driver) { driver.screen().contains("Morgan Lee") }
        assertEquals("My Goals", (driver.activity as MainActivity).supportActionBar?.title?.toString())
        driver.step("tap:My Goals")
        LxpStart.waitFor(driver) { driver.screen().contains("Finish the negotiation course") }
    }

    // A goal of my list opens its details (the fields the preferences include, under their
    // names there) with its tasks and targets (targets first); a target opens with its values; the success
    // descriptors tab lists them. Rule: the list's overall progress is that of the listed goals ((45 + 100) / 2, the
    // cancelled goal not listed) and each tile's progress is the goal's.
    @Test
    fun aGoalOpensItsDetailsWithItsTasksTargetsAndSuccessDescriptors() {
        val driver = openGoals()
        val overall = driver.activity.findViewById<com.google.android.material.progressindicator.LinearProgressIndicator>(R.id.goalProgress)
        LxpStart.waitFor(driver) { overall.progress != 0 }
        assertEquals(72, overall.progress)
        assertTrue(driver.screen(), driver.screen().contains("text#goalProgressText \"45.00%\""))

        driver.step("tap:* Grow regional sales")
        LxpStart.waitFor(driver) { driver.screen().contains("In thousands") }
        val screen = driver.screen()
        assertEquals(R.id.goalDetails, (driver.activity as MainActivity).navController.currentDestination?.id)
        listOf(
            "Description: Raise the region's quarterly revenue.", "Progress: 45.00%", "Start Date: 01/05/2026",
            "Due Date: 06/30/2026", "Status: In Progress", "Weight: 60.00%", "Tasks & Targets", "Success Descriptors"
        ).forEach { assertTrue(it + "\n" + screen, screen.contains(it)) }
        val rows = Regex("text#taskTargetLabel \"([^\"]*)\"").findAll(screen).map { it.groupValues[1] }.toList()
        assertEquals(listOf("Targets", "Tasks"), rows)

        driver.step("tap:In thousands")
        LxpStart.waitFor(driver) { driver.screen().contains("Actual value: 140.0") }
        assertEquals(R.id.taskTargetFragment, (driver.activity as MainActivity).navController.currentDestination?.id)
        assertTrue(driver.screen(), driver.screen().contains("Quarterly revenue") && driver.screen().contains("Progress: 40.00%"))
        // A target's value in its format (the seed's CURRENCY: two decimals and its unit).
        assertTrue(driver.screen(), driver.screen().contains("Target: 200.00 USD"))

        driver.step("back")
        LxpStart.waitFor(driver) { driver.screen().contains("In thousands") }
        driver.step("tap:Success Descriptors")
        LxpStart.waitFor(driver) { driver.screen().contains("Reaches the stretch value.") }
        assertTrue(driver.screen(), driver.screen().contains("Meets") && driver.screen().contains("Exceeds"))
    }

    // The home's + opens the goal form; a goal with a name and dates is saved to the stand-in, shows in my goals
    // and opens with the saved fields.
    @Test
    fun theCreateActionSavesAGoalThatShowsInMyGoals() {
        val driver = openGoals()
        driver.step("tapid:actionCreateGoal")
        driver.step("type:editTextTitle=Plan the team offsite")
        driver.step("type:richTextEditor=Two days, all hands.")
        // The toolbar formats the selected words of the rich-text description and marks the format at the cursor.
        val editor = driver.activity.findViewById<com.zalnovik.learning.ui.RichTextEditor>(R.id.richTextEditor)
        editor.setSelection(0, 8)
        driver.step("tapid:strikethroughButton")
        assertTrue(editor.html, editor.html.contains("line-through"))
        assertTrue(driver.activity.findViewById<android.widget.CompoundButton>(R.id.strikethroughButton).isChecked)
        driver.step("type:editTextStartDate=03/01/2026")
        driver.step("type:editTextDueDate=09/30/2026")
        driver.step("type:editTextWeight=20")
        assertEquals(R.id.createUpdateGoalFragment, (driver.activity as MainActivity).navController.currentDestination?.id)
        assertTrue(driver.activity.findViewById<android.view.View>(R.id.submitButton).isEnabled)
        driver.step("tapid:submitButton")
        LxpStart.waitFor(driver) { titles(driver).any { it.endsWith("Plan the team offsite") } }
        assertEquals(R.id.goalParentFragment, (driver.activity as MainActivity).navController.currentDestination?.id)

        driver.step("tap:" + titles(driver).first { it.endsWith("Plan the team offsite") })
        LxpStart.waitFor(driver) { driver.screen().contains("Two days, all hands.") }
        val screen = driver.screen()
        listOf("Start Date: 03/01/2026", "Due Date: 09/30/2026", "Weight: 20.00%").forEach { assertTrue(it + "\n" + screen, screen.contains(it)) }
    }

    // The goal form's toolbar: a format tapped off the selected words goes from those words only; the rest of the description
    // keeps it.
    @Test
    fun aFormatTappedOffTheSelectedWordsStaysOnTheRest() {
        val driver = openGoals()
        driver.step("tapid:actionCreateGoal")
        driver.step("type:richTextEditor=Two days, all hands.")
        val editor = driver.activity.findViewById<com.zalnovik.learning.ui.RichTextEditor>(R.id.richTextEditor)
        editor.setSelection(0, editor.length())
        driver.step("tapid:strikethroughButton")
        assertTrue(editor.html, editor.html.contains("line-through"))
        editor.setSelection(0, 8)
        driver.step("tapid:strikethroughButton")
        assertTrue(editor.html, editor.html.startsWith("Two days<span style=\"text-decoration:line-through;\">, all hands."))
    }

    // Rules: the form cannot be saved without a name, nor with a start date after the due date (its error shows), nor
    // with a weight outside 0 to 100, nor with a field the preferences require left empty.
    @Test
    fun theGoalFormRefusesAnEmptyNameAndAStartAfterTheDueDate() {
        val driver = openGoals()
        driver.step("tapid:actionCreateGoal")
        driver.step("type:editTextStartDate=03/01/2026")
        driver.step("type:editTextDueDate=09/30/2026")
        val submit = driver.activity.findViewById<android.view.View>(R.id.submitButton)
        val dateError = driver.activity.findViewById<android.view.View>(R.id.dateError)
        assertTrue(!submit.isEnabled)
        driver.step("type:editTextTitle=   ")
        assertTrue(!submit.isEnabled)
        driver.step("type:editTextTitle=Plan the team offsite")
        assertTrue(submit.isEnabled)
        assertEquals(android.view.View.GONE, dateError.visibility)

        // A weight outside 0 to 100 keeps Save off and says so under the field (WeightTextWatcher).
        val weight = driver.activity.findViewById<com.google.android.material.textfield.TextInputLayout>(R.id.textInputLayoutWeight)
        driver.step("type:editTextWeight=150")
        assertTrue(!submit.isEnabled)
        assertTrue(weight.error.toString(), weight.error.toString().endsWith("must be between 0 and 100"))
        driver.step("type:editTextWeight=20")
        assertTrue(submit.isEnabled)
        assertEquals(null, weight.error)

        driver.step("type:editTextStartDate=10/01/2026")
        assertTrue(!submit.isEnabled)
        assertEquals(android.view.View.VISIBLE, dateError.visibility)

        // A field the goal preferences require (the seed's due date) keeps Save off while empty (RequiredFieldsValidation).
        driver.step("type:editTextStartDate=03/01/2026")
        LxpStart.waitFor(driver) { submit.isEnabled }
        assertTrue(submit.isEnabled)
        driver.step("type:editTextDueDate=")
        LxpStart.waitFor(driver) { !submit.isEnabled }
        assertTrue(!submit.isEnabled)
        assertEquals(android.view.View.GONE, dateError.visibility)
    }

    // Mend: a new goal's weight left empty stays valid when the form shows again (back from the success-descriptor
    // editor): Save stays on and the field shows no range error.
    @Test
    fun anEmptyWeightStaysValidWhenTheFormShowsAgain() {
        val driver = openGoals()
        driver.step("tapid:actionCreateGoal")
        driver.step("type:editTextTitle=Launch the partner program")
        driver.step("type:editTextStartDate=03/01/2026")
        driver.step("type:editTextDueDate=09/30/2026")
        driver.step("tapid:selectSuccessDescriptors")
        LxpStart.waitFor(driver) { (driver.activity as MainActivity).navController.currentDestination?.id == R.id.successDescriptorFragment }
        driver.step("tap:Save")
        LxpStart.waitFor(driver) { driver.screen().contains("Meets: Reaches the target.") }
        val weight = driver.activity.findViewById<com.google.android.material.textfield.TextInputLayout>(R.id.textInputLayoutWeight)
        assertEquals(null, weight.error)
        assertTrue(driver.screen(), driver.activity.findViewById<android.view.View>(R.id.submitButton).isEnabled)
    }
}
