package com.zalnovik.learning.transcript

import android.view.View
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
 * I3, the lists the LMS home's transcript tiles open, from the README's start as pat: past due, due soon and no due
 * date (the active trainings of pat's transcript by their due dates), and the saved-for-later list, whose Remove from
 * Saved the LMS takes.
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
}
