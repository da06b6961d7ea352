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
 * Goals from the program's start (alex, More -> Goals), and the goals list's and comments' mends.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1600dp")
class GoalsAttachTest {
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

    // Mend: the goals list's create and sort icons are labelled as the menu's titles name them.
    @Test
    fun theListsIconButtonsHaveTheirLabels() {
        val driver = openGoals()
        val create = driver.activity.findViewById<android.view.View>(R.id.actionCreateGoal)
        val sort = driver.activity.findViewById<android.view.View>(R.id.actionSortGoals)
        assertEquals("Create goal", create.contentDescription?.toString())
        assertEquals("Sort", sort.contentDescription?.toString())
        // The screen as the start prints it names them too.
        assertTrue(driver.screen(), driver.screen().contains("button#actionCreateGoal \"Create goal\"") &&
            driver.screen().contains("button#actionSortGoals \"Sort\""))
        driver.step("tap:Create goal")
        LxpStart.waitFor(driver) { (driver.activity as MainActivity).navController.currentDestination?.id == R.id.createUpdateGoalFragment }
    }

    private fun attachmentsTab(driver: ScreenDriver) = (driver.activity as MainActivity).supportFragmentManager.fragments
        .flatMap { it.childFragmentManager.fragments }.flatMap { it.childFragmentManager.fragments }
        .filterIsInstance<unnamed.GoalAttachmentsFragment>().firstOrNull()

    private fun openAttachments(driver: ScreenDriver) {
        driver.step("tap:* Grow regional sales")
        LxpStart.waitFor(driver) { driver.screen().contains("Raise the region's quarterly revenue.") }
        driver.step("tap:Attachments")
        LxpStart.waitFor(driver) { driver.screen().contains("Account plan") }
    }

    // The details' Attachments tab lists the goal's files; a file opens through the login bridge (outside the
    // app, on the bridge's one-time link), and its options sheet opens from Upload.
    @Test
    fun anAttachmentOpensThroughTheLoginBridge() {
        val driver = openGoals()
        openAttachments(driver)
        assertTrue(driver.screen(), driver.screen().contains("text#fileSize \"47.08 KB\""))
        driver.step("tap:Account plan")
        LxpStart.waitFor(driver) { driver.outsideIntents.any { it.dataString.orEmpty().contains("Services/LoginBridge?token=") } }
        // The bridge's link leads, signed in, to the goal's file as the stand-in stores it.
        val link = driver.outsideIntents.last { it.dataString.orEmpty().contains("Services/LoginBridge?token=") }.dataString!!
        val file = java.net.URL(link).openStream().use { String(it.readBytes()) }
        assertEquals("Account plan: renew the top accounts, then grow the region.", file)

        driver.step("tap:Upload")
        LxpStart.waitFor(driver) { driver.screen().contains("Photos") && driver.screen().contains("Videos") }
    }

    // Upload: Upload -> Photos opens the system's document picker; the file picked (a content Uri of a file the
    // test wrote, through the app's FileProvider) is uploaded, the stand-in stores it with the goal and the list shows it.
    @Test
    fun aPickedFileIsUploaded() {
        val driver = openGoals()
        openAttachments(driver)
        driver.step("tap:Upload")
        LxpStart.waitFor(driver) { driver.screen().contains("Photos") }
        driver.step("tap:Photos")
        val isPicker = { it: android.content.Intent -> it.action == android.content.Intent.ACTION_OPEN_DOCUMENT }
        LxpStart.waitFor(driver) { driver.outsideIntents.any(isPicker) }
        // The picker answers through its stand-in, which hands the file's stream to the content resolver (Robolectric
        // cannot open it from the provider: the copy failed, and the pick was dropped unseen).
        val picked = java.io.File(driver.activity.cacheDir, "site-visit.png").apply { writeText("a site visit photo") }
        com.zalnovik.learning.start.DocumentPickerStandIn.pick(driver.activity, driver.outsideIntents, picked)
        LxpStart.waitFor(driver) { driver.screen().contains("site-visit.png") }
        LxpStart.waitFor(driver) { attachmentsTab(driver)?.viewModel?.selectedFilesState?.value.orEmpty()
            .any { it.displayName == "site-visit.png" && it.attachmentStatus == com.zalnovik.learning.models.goals.GoalAttachmentBean.AttachmentStatus.UPLOADED &&
                // The upload's answer names the stored file (fileName): the entry's path is the one the stand-in serves it at.
                it.filePath.orEmpty().contains("FileName=${it.serverId}-site-visit.png&") } }
        // The details opened again load the goal's attachments from the stand-in: the file is stored with them.
        driver.step("back")
        LxpStart.waitFor(driver) { (driver.activity as MainActivity).navController.currentDestination?.id == R.id.goalParentFragment }
        openAttachments(driver)
        LxpStart.waitFor(driver) { driver.screen().contains("site-visit.png") }
    }

    // Delete: the row's delete asks first; confirmed, the goal's attachments are saved without the file (the
    // details opened again show none).
    @Test
    fun aDeletedAttachmentLeavesTheGoal() {
        val driver = openGoals()
        openAttachments(driver)
        driver.step("tapid:imageViewDelete")
        LxpStart.waitFor(driver) { driver.screen().contains("Are you sure you want to delete this attachment?") }
        driver.step("tap:Yes")
        LxpStart.waitFor(driver) { !driver.screen().contains("Account plan") }
        driver.step("back")
        LxpStart.waitFor(driver) { (driver.activity as MainActivity).navController.currentDestination?.id == R.id.goalParentFragment }
        driver.step("tap:* Grow regional sales")
        LxpStart.waitFor(driver) { driver.screen().contains("Raise the region's quarterly revenue.") }
        driver.step("tap:Attachments")
        // The tab's list as loaded again from the stand-in.
        val tab = { attachmentsTab(driver) }
        LxpStart.waitFor(driver) { tab()?.viewModel?.selectedFilesState?.value != null }
        assertEquals(emptySet<Any>(), tab()!!.viewModel.selectedFilesState.value)
        assertTrue(driver.screen(), !driver.screen().contains("Account plan"))
    }

    // A task's progress (TaskTargetFragment): a task of a goal in progress takes a new progress in the goal-progress
    // dialog; the stand-in stores it and the task shows it.
    @Test
    fun aTasksProgressIsUpdated() {
        val driver = openGoals()
        driver.step("tap:* Grow regional sales")
        // The task's row (its progress).
        LxpStart.waitFor(driver) { driver.screen().contains("text#taskTargetProgress \"60.00%\"") }
        driver.step("tap:60.00%")
        LxpStart.waitFor(driver) { driver.screen().contains("Progress: 60.00%") }
        assertEquals(R.id.taskTargetFragment, (driver.activity as MainActivity).navController.currentDestination?.id)
        driver.step("tap:Update progress")
        driver.step("type:progressInput=75")
        driver.step("tap:Submit")
        LxpStart.waitFor(driver) { driver.screen().contains("Progress: 75.00%") }
        // Mend: back on the goal's details, the task's row shows the progress saved (the details load again).
        driver.step("back")
        LxpStart.waitFor(driver) { driver.screen().contains("text#taskTargetProgress \"75.00%\"") }
        assertEquals(R.id.goalDetails, (driver.activity as MainActivity).navController.currentDestination?.id)
        assertTrue(driver.screen(), driver.screen().contains("text#taskTargetProgress \"75.00%\""))
    }

    // A goal whose progress no task or target makes up (one created here) takes its progress on its details: typed
    // in the progress dialog its value opens (GoalProgressValueClickListener, CallbackLambda kind 1) and slid on the seek bar
    // (GoalProgressSeekBarListener); each is posted to AttachmentViewModel.queryState and sent as the goal's progress
    // (its query, PUT Goals/{id}/Progress; the mend: no longer searched as a team member's name), and the details,
    // loaded again, show what the stand-in stored.
    @Test
    fun aGoalsProgressTypedOrSlidOnItsDetailsIsSaved() {
        val driver = openGoals()
        driver.step("tapid:actionCreateGoal")
        driver.step("type:editTextTitle=Launch the partner program")
        driver.step("type:editTextStartDate=03/01/2026")
        driver.step("type:editTextDueDate=09/30/2026")
        driver.step("tapid:submitButton")
        LxpStart.waitFor(driver) { driver.screen().contains("Launch the partner program") }
        driver.step("tap:Launch the partner program")
        LxpStart.waitFor(driver) { driver.screen().contains("#goalProgressValue \"0.00%\"") }
        val seekBar = driver.activity.findViewById<android.widget.SeekBar>(R.id.goalProgressSeekBar)
        assertTrue(seekBar.isShown && seekBar.isEnabled)
        driver.step("tap:0.00%")
        driver.step("type:progressInput=42.5")
        driver.step("tap:Submit")
        LxpStart.waitFor(driver) { driver.screen().contains("Progress: 42.50%") && driver.screen().contains("\"42.50%\"") }
        assertEquals(42, seekBar.progress)
        seekBar.progress = 30
        assertTrue(driver.screen(), driver.screen().contains("#goalProgressValue \"30.00%\""))
        org.robolectric.Shadows.shadowOf(seekBar).onSeekBarChangeListener.onStopTrackingTouch(seekBar)
        LxpStart.waitFor(driver) { driver.screen().contains("Progress: 30.00%") }
        // Stored: the goal's details opened again show it.
        driver.step("back")
        LxpStart.waitFor(driver) { driver.screen().contains("Grow regional sales") }
        driver.step("tap:Launch the partner program")
        LxpStart.waitFor(driver) { driver.screen().contains("Progress: 30.00%") }
    }

    // Rule: a goal whose tasks and targets make up its progress (701) shows its progress bar, not the seek bar.
    @Test
    fun aGoalWithTasksTakesNoProgressOnItsDetails() {
        val driver = openGoals()
        driver.step("tap:* Grow regional sales")
        LxpStart.waitFor(driver) { driver.screen().contains("text#taskTargetProgress \"60.00%\"") }
        assertEquals(android.view.View.GONE, driver.activity.findViewById<android.view.View>(R.id.goalProgressEditor).visibility)
        assertEquals(android.view.View.VISIBLE, driver.activity.findViewById<android.view.View>(R.id.goalDetailProgress).visibility)
    }

    // Rule (GoalDetailsObserver's): a goal takes progress on its details only when its actions allow progress updates
    // and edits; the stand-in's cancelled goal (703) allows edits but no progress, so its seek bar and value take none.
    @Test
    fun aCancelledGoalTakesNoProgressOnItsDetails() {
        val driver = openGoals()
        driver.step("tap:Filter")
        driver.step("tap:Show cancelled")
        driver.step("tap:Save")
        LxpStart.waitFor(driver) { driver.screen().contains("Cut onboarding time") }
        driver.step("tap:Cut onboarding time")
        LxpStart.waitFor(driver) { driver.screen().contains("#goalProgressValue \"0.00%\"") }
        val seekBar = driver.activity.findViewById<android.widget.SeekBar>(R.id.goalProgressSeekBar)
        assertTrue(seekBar.isShown)
        assertEquals(false, seekBar.isEnabled)
        assertEquals(false, driver.activity.findViewById<android.view.View>(R.id.goalProgressValue).isEnabled)
    }

    // Rule: a task of a goal no longer in progress (702, completed) takes no progress update.
    @Test
    fun aCompletedGoalsTaskOffersNoProgressUpdate() {
        val driver = openGoals()
        driver.step("tap:Finish the negotiation course")
        LxpStart.waitFor(driver) { driver.screen().contains("text#taskTargetProgress \"100.00%\"") }
        driver.step("tap:100.00%")
        LxpStart.waitFor(driver) { driver.screen().contains("text#taskTargetTitle \"Pass the assessment\"") }
        assertEquals(android.view.View.GONE, driver.activity.findViewById<android.view.View>(R.id.updateTaskProgressButton).visibility)
    }

    // Mend: a goal comment's date shows in the user's date format (alex: MM/dd/yyyy), not as the ISO text sent.
    @Test
    fun commentDatesShowInTheUsersDateFormat() {
        val driver = openGoals()
        driver.step("tap:* Grow regional sales")
        LxpStart.waitFor(driver) { driver.screen().contains("Raise the region's quarterly revenue.") }
        driver.step("tap:Comments")
        LxpStart.waitFor(driver) { driver.screen().contains("Thanks, two visits left.") }
        val screen = driver.screen()
        assertTrue(screen, screen.contains("text#commentInfo \"Commented 02/10/2026\"") && screen.contains("text#commentInfo \"Replied 02/11/2026\""))
        assertTrue(screen, !screen.contains("T09:00:00Z"))
    }
}
