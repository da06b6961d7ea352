package com.zalnovik.learning.transcript

import android.view.View
import android.widget.TextView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.work.WorkManager
import com.zalnovik.learning.LearningApp
import com.zalnovik.learning.R
import com.zalnovik.learning.models.DownloadStatus
import com.zalnovik.learning.models.FilterTrainingSortCriteria
import com.zalnovik.learning.models.FilterTrainingSortDirection
import com.zalnovik.learning.models.FilterTrainingStatus
import com.zalnovik.learning.models.Training
import com.zalnovik.learning.models.TrainingOfflineInformation
import com.zalnovik.learning.common.LearningRecyclerView
import com.zalnovik.learning.courseplayer.CoursePlayerActivity
import com.zalnovik.learning.lxp.LxpStart
import com.zalnovik.learning.main.MainActivity
import com.zalnovik.learning.start.ScreenDriver
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import stubs.StubServer

/** The titles of the training rows on the screen, top to bottom. */
fun trainingRows(driver: ScreenDriver): List<String> {
    val list = driver.activity.findViewById<LearningRecyclerView>(R.id.learningsRecyclerView) ?: return emptyList()
    return (0 until list.childCount).map { list.getChildAt(it) }.sortedBy { it.top }
        .mapNotNull { it.findViewById<TextView>(R.id.title)?.text?.toString() }
}

/** Opens the more-actions sheet of the row showing [title]. */
fun moreOnRow(driver: ScreenDriver, title: String) {
    val list = driver.activity.findViewById<LearningRecyclerView>(R.id.learningsRecyclerView)
    val row = (0 until list.childCount).map { list.getChildAt(it) }
        .first { it.findViewById<TextView>(R.id.title)?.text?.toString() == title }
    row.findViewById<View>(R.id.moreAction).performClick()
    driver.settle()
}

/** What a user does after a tap that closes a sheet: waits the moment the sheet takes (400 ms). */
fun sheetCloses(driver: ScreenDriver) {
    ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS)
    driver.settle()
}

/**
 * The transcript (My Learning) from the README's start as pat: the active trainings newest first, the status
 * and sorting chosen on the learning options sheet (the LMS answers the list of that filter, the filter is kept with
 * the stored list), and a row's Withdraw
 * with a reason picked on the options sheet, which the LMS takes (the training leaves the transcript); the downloads
 * tile's list of the trainings stored for offline use.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1600dp")
class TranscriptTest {

    private lateinit var stub: StubServer
    private lateinit var driver: ScreenDriver

    @Before
    fun signIn() {
        stub = StubServer.start(0)
        driver = ScreenDriver(stub.baseUrl()).start()
        listOf(
            "type:editText={stub}", "tap:Continue", "tap:Sign in",
            "type:usernameInput=pat", "type:passwordInput=Pat-pass-7", "tap:Sign in", "tap:Not now", "tap:My Learning"
        ).forEach(driver::step)
        assertTrue(driver.screen(), driver.activity is MainActivity)
    }

    @After
    fun stop() {
        // WorkManager outlives the test: a download or sync still queued would run in the next test, against its training.
        // What the cancel tells the screens (a row's download status) is shown here, while the user is signed in.
        WorkManager.getInstance(RuntimeEnvironment.getApplication()).cancelAllWork().result.get()
        driver.settle()
        stub.stop()
    }

    private fun waitFor(done: () -> Boolean) {
        LxpStart.waitFor(driver, 60_000, done)
        assertTrue(driver.screen(), done())
    }

    private fun learnings() = (driver.activity as MainActivity).supportFragmentManager.findFragmentById(R.id.navHost)!!
        .childFragmentManager.fragments.filterIsInstance<LearningsFragment>().firstOrNull()?.takeIf { it.view != null }

    private fun text(id: Int) = driver.activity.findViewById<TextView>(id).text.toString()

    @Test
    fun transcriptShowsTheActiveTrainingsNewestFirst() {
        waitFor { trainingRows(driver).size == 3 }
        assertEquals(listOf("Budget Planning", "Accessible Documents", "Fire Drill Refresher"), trainingRows(driver))
        assertEquals("Active", text(R.id.filterStatusTitle))
        assertEquals("3", text(R.id.filterStatusCount))
        assertEquals("Date added", text(R.id.sortingFilterTitle))
        waitFor { text(R.id.savedCount) == "1" }
    }

    /**
     * A pull on the transcript (RefreshListener) reads its list again from the LMS, fires the activity's refresh
     * trigger and stops the spinner once the list is read.
     */
    @Test
    fun aPullReadsTheTranscriptAgain() {
        waitFor { trainingRows(driver).size == 3 }
        val fragment = learnings()!!
        var fired = 0
        fragment.mainActivityViewModel.refreshTrigger.observe(fragment.viewLifecycleOwner) { fired++ }
        val before = fired
        val swipe = fragment.swipeRefresh
        swipe.isRefreshing = true
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (listener.get(swipe) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        waitFor { fired > before && !swipe.isRefreshing && trainingRows(driver).size == 3 }
    }

    @Test
    fun theOptionsSheetChangesTheStatusAndTheSorting() {
        waitFor { trainingRows(driver).size == 3 }
        driver.step("tapid:contentFilterAction")
        driver.step("tap:Completed")
        sheetCloses(driver)
        waitFor { trainingRows(driver) == listOf("Code of Conduct") }
        assertEquals("Completed", text(R.id.filterStatusTitle))

        driver.step("tapid:contentFilterAction")
        driver.step("tap:Active")
        sheetCloses(driver)
        driver.step("tapid:sortingFilterTitle")
        driver.step("tap:Title (A-Z)")
        sheetCloses(driver)
        waitFor { trainingRows(driver) == listOf("Accessible Documents", "Budget Planning", "Fire Drill Refresher") }
        assertEquals("Title (A-Z)", text(R.id.sortingFilterTitle))
        // The filter is kept with the stored list: the transcript's view model made again starts with it.
        val again = LearningApp.component!!.viewModelFactory.get().create(unnamed.LearningsViewModel::class.java).filterState.value!!
        assertEquals(
            listOf(FilterTrainingStatus.ACTIVE, FilterTrainingSortCriteria.TITLE, FilterTrainingSortDirection.ASCENDING),
            listOf(again.trainingStatus, again.trainingSortCriteria, again.trainingSortDirection)
        )
    }

    /**
     * A training stored for offline use (as the download worker leaves it) counts on the tile and lists there; a
     * tap on its download status, once its sync waits for a retry, asks, and Retry syncs it with the LMS again (which
     * does not offer it offline: the sync fails, which a tap then says).
     */
    @Test
    fun downloadsListTheStoredOfflineTrainings() {
        waitFor { trainingRows(driver).size == 3 }
        val app = LearningApp.component!!
        val user = app.userProvider.get()
        val offline = app.session.trainingOfflineInformationRepository.get()
        val key = Training.makeKey(user.portalString, user.id, "t17-0002")
        val information = TrainingOfflineInformation(
            trainingKey = key, loId = "t17-0002",
            trainingDatabaseId = user.portalString, userId = user.id, downloadStatus = DownloadStatus.DOWNLOAD_SUCCESSFUL.value
        )
        offline.put(information)
        waitFor { text(R.id.downloadsCount) == "1" }
        driver.step("tap:Downloads")
        assertEquals(R.id.downloads_fragment_modern, (driver.activity as MainActivity).navController.currentDestination?.id)
        waitFor { trainingRows(driver) == listOf("Budget Planning") }

        offline.put(information.apply { downloadStatus = DownloadStatus.DOWNLOAD_NEEDS_SYNC_RETRY })
        waitFor { driver.activity.findViewById<View>(R.id.downloadStatus)?.hasOnClickListeners() == true }
        driver.activity.findViewById<View>(R.id.downloadStatus).performClick()
        driver.settle()
        assertTrue(driver.screen(), driver.screen().contains("Please try again."))
        driver.step("tap:Retry")
        waitFor { offline.get(key)?.downloadStatus == DownloadStatus.DOWNLOAD_SYNC_FAILED }
        // The failed sync's status, once shown, says so on a tap (DownloadSyncClickListener).
        driver.settle()
        driver.activity.findViewById<View>(R.id.downloadStatus).performClick()
        driver.settle()
        assertTrue(driver.screen(), driver.screen().contains("The changes could not be synchronised."))
        // A row's "more" opens the more-actions sheet through the list's own graph nav_downloads (DownloadsShowMoreActionsHandler).
        moreOnRow(driver, "Budget Planning")
        waitFor { (driver.activity as MainActivity).navController.currentDestination?.id == R.id.moreActionsFragment }
    }

    /** A row's Download keeps the row's actions (More actions, Launch) while the training is stored for offline use. */
    @Test
    fun aDownloadedRowKeepsItsActions() {
        waitFor { trainingRows(driver).size == 3 }
        driver.step("tapid:contentFilterAction")
        driver.step("tap:Completed")
        sheetCloses(driver)
        waitFor { trainingRows(driver) == listOf("Code of Conduct") && driver.activity.findViewById<View>(R.id.moreAction).isShown }
        moreOnRow(driver, "Code of Conduct")
        driver.step("tap:Download")
        sheetCloses(driver)
        waitFor { text(R.id.downloadsCount) == "1" && driver.activity.findViewById<View>(R.id.moreAction).isShown &&
            driver.activity.findViewById<View>(R.id.primaryAction).isShown }
    }

    @Test
    fun withdrawFromARowWithAReasonPickedOnTheSheet() {
        waitFor { trainingRows(driver).contains("Fire Drill Refresher") }
        moreOnRow(driver, "Fire Drill Refresher")
        driver.step("tap:Withdraw")
        waitFor { (driver.activity as MainActivity).navController.currentDestination?.id == R.id.trainingActionsWithReasonsFragment &&
            driver.screen().contains("Schedule conflict") }
        // The reason row opens the options sheet with the LMS's reasons; the one picked comes back to the screen, which
        // keeps its title.
        driver.step("tap:Schedule conflict")
        driver.step("tap:No longer needed")
        sheetCloses(driver)
        waitFor { driver.screen().contains("No longer needed") && driver.activity.findViewById<View>(R.id.trainingActionButton).isEnabled &&
            (driver.activity as MainActivity).supportActionBar?.title == "Withdraw" }
        driver.activity.findViewById<View>(R.id.trainingActionButton).performClick()
        driver.settle()
        // The screen closes once the LMS took it; read again (a pull on the list), the transcript no longer holds the
        // training.
        waitFor { learnings() != null }
        learnings()!!.refreshedList()
        waitFor { trainingRows(driver) == listOf("Budget Planning", "Accessible Documents") }
    }

    /** An online course launched from the transcript and finished in the course player is completed on the transcript. */
    @Test
    fun aCourseFinishedInThePlayerIsCompletedOnTheTranscript() {
        waitFor { trainingRows(driver).contains("Fire Drill Refresher") }
        driver.step("tap:Fire Drill Refresher")
        driver.step("tap:Launch")
        waitFor { driver.activity is CoursePlayerActivity && driver.screen().contains("Where to go when the alarm sounds.") }
        val player = driver.activity as CoursePlayerActivity
        // The page's Finish course: its script's SCORM calls through the web-app interface.
        driver.step("tap:Finish course")
        waitFor { player.isFinishing }
        driver.step("back")
        // Back on the Active list, the finished course has left it (it stayed there until a pull).
        waitFor { trainingRows(driver) == listOf("Budget Planning", "Accessible Documents") }
        driver.step("tapid:contentFilterAction")
        driver.step("tap:Completed")
        sheetCloses(driver)
        waitFor { trainingRows(driver) == listOf("Fire Drill Refresher", "Code of Conduct") }
        // Its row shows the status the LMS now gives it: the list loaded from the LMS stores its trainings again.
        waitFor { rowStatus("Fire Drill Refresher") == "Completed" }
    }

    /** A downloaded row's More actions offers Delete (the app's own -715), which removes the download. */
    @Test
    fun aDownloadIsRemovedFromItsMoreActions() {
        waitFor { trainingRows(driver).size == 3 }
        val app = LearningApp.component!!
        val user = app.userProvider.get()
        val offline = app.session.trainingOfflineInformationRepository.get()
        val key = Training.makeKey(user.portalString, user.id, "t17-0002")
        offline.put(TrainingOfflineInformation(
            trainingKey = key, loId = "t17-0002",
            trainingDatabaseId = user.portalString, userId = user.id, downloadStatus = DownloadStatus.DOWNLOAD_SUCCESSFUL.value
        ))
        waitFor { text(R.id.downloadsCount) == "1" }
        driver.step("tap:Downloads")
        waitFor { trainingRows(driver) == listOf("Budget Planning") }
        moreOnRow(driver, "Budget Planning")
        driver.step("tap:Delete")
        waitFor { offline.get(key) == null && trainingRows(driver).isEmpty() }
    }

    /** A row's Mark Complete takes the training off the Active list without a pull (refreshAllCarousels). */
    @Test
    fun markCompleteTakesTheTrainingOffTheActiveList() {
        waitFor { trainingRows(driver).size == 3 }
        moreOnRow(driver, "Budget Planning")
        driver.step("tap:Mark Complete")
        waitFor { trainingRows(driver) == listOf("Accessible Documents", "Fire Drill Refresher") }
    }

    private fun rowStatus(title: String): String? {
        val list = driver.activity.findViewById<LearningRecyclerView>(R.id.learningsRecyclerView) ?: return null
        return (0 until list.childCount).map { list.getChildAt(it) }
            .firstOrNull { it.findViewById<TextView>(R.id.title)?.text?.toString() == title }
            ?.findViewById<TextView>(R.id.secondValue)?.text?.toString()
    }
}
