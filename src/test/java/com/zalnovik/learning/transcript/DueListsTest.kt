package com.zalnovik.learning.transcript

import android.view.View
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.zalnovik.learning.LearningApp
import com.zalnovik.learning.common.LearningRecyclerView
import com.zalnovik.learning.courseplayer.CoursePlayerActivity
import com.zalnovik.learning.R
import com.zalnovik.learning.lxp.LxpStart
import com.zalnovik.learning.main.MainActivity
import com.zalnovik.learning.models.TrainingIdList
import com.zalnovik.learning.start.ScreenDriver
import com.zalnovik.learning.transcript.transcriptMetrics.DueSoonFragment
import java.time.LocalDate
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.StubServer
import unnamed.RecommendationType

/**
 * The lists the LMS home's transcript tiles open, from the README's start as pat: past due, due soon and no due
 * date (the active trainings of pat's transcript by their due dates, each row with its due date), and the
 * saved-for-later list, whose Remove from Saved the LMS takes.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1600dp")
class DueListsTest {

    private lateinit var stub: StubServer
    private lateinit var driver: ScreenDriver

    @Before
    fun signIn() {
        stub = StubServer.start(0)
        driver = ScreenDriver(stub.baseUrl()).start()
        listOf(
            "type:editText={stub}", "tap:Continue", "tap:Sign in",
            "type:usernameInput=pat", "type:passwordInput=Pat-pass-7", "tap:Sign in", "tap:Not now"
        ).forEach(driver::step)
        // Not now hands the session on (LoginActivity.handleUser) before MainActivity starts.
        waitFor { driver.activity is MainActivity }
        assertTrue(driver.screen(), driver.activity is MainActivity)
    }

    @After
    fun stop() {
        stub.stop()
    }

    private fun waitFor(done: () -> Boolean) {
        LxpStart.waitFor(driver, 60_000, done)
        assertTrue(driver.screen(), done())
    }

    private fun destination() = (driver.activity as MainActivity).navController.currentDestination?.id

    @Test
    fun theHomeTilesOpenTheirLists() {
        driver.step("tap:Past due")
        assertEquals(R.id.pastDueList, destination())
        waitFor { trainingRows(driver) == listOf("Fire Drill Refresher") }
        driver.step("back")
        driver.step("tap:Due soon")
        assertEquals(R.id.dueSoonList, destination())
        waitFor { trainingRows(driver) == listOf("Budget Planning") }
        driver.step("back")
        driver.step("tap:No due date")
        assertEquals(R.id.noDueList, destination())
        waitFor { trainingRows(driver) == listOf("Accessible Documents") }
        // A row's "more" opens the more-actions sheet on its training's actions (NoDueShowMoreActionsHandler).
        moreOnRow(driver, "Accessible Documents")
        waitFor { driver.screen().contains("Remove from Saved") }
    }

    /** The due date a row of the list shows. */
    private fun dueOnRow(title: String): TextView = onRow(title, R.id.firstValue)

    /** The text [id] of the row showing [title]. */
    private fun onRow(title: String, id: Int): TextView {
        val list = driver.activity.findViewById<LearningRecyclerView>(R.id.learningsRecyclerView)
        return (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.title)?.text?.toString() == title }.findViewById(id)
    }

    /**
     * A row shows its training's due date on the seed's day in pat's date format and time zone (acme: MM/dd/yyyy,
     * UTC-05:00; past due 3 days ago, due soon in 4 days), past due in red; a training without one says so.
     */
    @Test
    fun rowsShowTheDueDatesOnTheirDaysInTheUsersZone() {
        val today = LocalDate.now(ZoneOffset.of("-05:00"))
        val format = DateTimeFormatter.ofPattern("MM/dd/yyyy")
        driver.step("tap:Past due")
        waitFor { trainingRows(driver) == listOf("Fire Drill Refresher") && dueOnRow("Fire Drill Refresher").text.isNotEmpty() }
        assertEquals(today.minusDays(3).format(format), dueOnRow("Fire Drill Refresher").text.toString())
        assertEquals(driver.activity.getColor(R.color.red), dueOnRow("Fire Drill Refresher").currentTextColor)
        driver.step("back")
        driver.step("tap:Due soon")
        waitFor { trainingRows(driver) == listOf("Budget Planning") && dueOnRow("Budget Planning").text.isNotEmpty() }
        assertEquals(today.plusDays(4).format(format), dueOnRow("Budget Planning").text.toString())
        driver.step("back")
        driver.step("tap:No due date")
        waitFor { trainingRows(driver) == listOf("Accessible Documents") && dueOnRow("Accessible Documents").text.isNotEmpty() }
        assertEquals(driver.activity.getString(R.string.no_due_date), dueOnRow("Accessible Documents").text.toString())
    }

    @Test
    fun removeFromSavedTakesTheTrainingOffTheSavedList() {
        driver.step("tap:Saved for later")
        assertEquals(R.id.saveForLaterList, destination())
        waitFor { trainingRows(driver) == listOf("Accessible Documents") }
        moreOnRow(driver, "Accessible Documents")
        driver.step("tap:Remove from Saved")
        waitFor { trainingRows(driver).isEmpty() && driver.activity.findViewById<View>(R.id.emptyText).visibility == View.VISIBLE }
    }

    /** A saved course finished in the course player: back on the saved list, its row says Completed (it said Registered). */
    @Test
    fun aSavedCourseFinishedInThePlayerShowsCompletedOnTheSavedList() {
        driver.step("tap:Saved for later")
        waitFor { trainingRows(driver) == listOf("Accessible Documents") }
        driver.step("tap:Accessible Documents")
        driver.step("tap:Launch")
        waitFor { driver.activity is CoursePlayerActivity && driver.screen().contains("Headings, contrast and alternative text.") }
        val player = driver.activity as CoursePlayerActivity
        driver.step("tap:Finish course")
        waitFor { player.isFinishing }
        driver.step("back")
        waitFor { trainingRows(driver) == listOf("Accessible Documents") }
        waitFor { onRow("Accessible Documents", R.id.secondValue).text.toString() == "Completed" }
    }

    /** A past-due course finished in the course player: back on the past-due list, it has left it (it stayed until a pull). */
    @Test
    fun aPastDueCourseFinishedInThePlayerLeavesThePastDueList() {
        driver.step("tap:Past due")
        waitFor { trainingRows(driver) == listOf("Fire Drill Refresher") }
        driver.step("tap:Fire Drill Refresher")
        driver.step("tap:Launch")
        waitFor { driver.activity is CoursePlayerActivity && driver.screen().contains("Where to go when the alarm sounds.") }
        val player = driver.activity as CoursePlayerActivity
        driver.step("tap:Finish course")
        waitFor { player.isFinishing }
        driver.step("back")
        waitFor { destination() == R.id.pastDueList && driver.activity.findViewById<View>(R.id.emptyText)?.visibility == View.VISIBLE }
        assertTrue(trainingRows(driver).isEmpty())
    }

    /**
     * A pull on the due-soon list (DueSoonRefreshListener) reads the list again from the LMS, fires the activity's
     * refreshTrigger, on which the list shows the stored list again, and stops the spinner.
     */
    @Test
    fun aPullReadsTheDueSoonListAgain() {
        driver.step("tap:Due soon")
        waitFor { trainingRows(driver) == listOf("Budget Planning") }
        val navHost = (driver.activity as MainActivity).supportFragmentManager.findFragmentById(R.id.navHost) as NavHostFragment
        val fragment = navHost.childFragmentManager.fragments.filterIsInstance<DueSoonFragment>().first()
        val repository = fragment.viewModel.trainingIdListRepository
        // The stored list emptied: the trigger alone shows it so.
        val stored = repository.get(RecommendationType.DUE_SOON, fragment.viewModel.user).first().apply { trainingIds = emptyList() }
        LearningApp.component!!.boxStore.get().boxFor(TrainingIdList::class.java).put(stored)
        fragment.mainActivityViewModel.refreshTrigger.value = Unit
        waitFor { trainingRows(driver).isEmpty() }
        val swipe = fragment.binding.swipeRefreshLayout
        swipe.isRefreshing = true
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (listener.get(swipe) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        waitFor { trainingRows(driver) == listOf("Budget Planning") && !swipe.isRefreshing }
    }
}
