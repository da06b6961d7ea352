package com.zalnovik.learning.searchfilters

import com.google.android.material.bottomnavigation.BottomNavigationView
import com.zalnovik.learning.R
import com.zalnovik.learning.globalsearch.imeSearch
import com.zalnovik.learning.globalsearch.openChannelDetailSearch
import com.zalnovik.learning.globalsearch.typeSearch
import com.zalnovik.learning.lxp.LxpStart
import com.zalnovik.learning.main.MainActivity
import com.zalnovik.learning.start.ScreenDriver
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.StubServer

/**
 * The content searches' filters (FilterComposables' FilterBottomSheet) from the program's start: sign in, a channel's
 * search (SearchFilterViewModel) or the global search (SearchViewModel), a term, the Filter button: the sheet
 * lists the options the search's aggregations give; a chosen type applied narrows the results to it; the reset clears
 * the applied filters.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1600dp")
class SearchFilterTest {
    private lateinit var server: StubServer

    @Before
    fun startServer() {
        server = StubServer.start(0)
    }

    @After
    fun stopServer() {
        server.stop()
    }

    private fun mainOf(driver: ScreenDriver) = driver.activity as MainActivity

    /** "Leadership Lab" (a journey, a course and a video) searched for "ing" (the course and the video), then its filter sheet. */
    private fun openFilterSheet(): ScreenDriver {
        val driver = openChannelDetailSearch(server.baseUrl(), "Leadership Lab", "Giving feedback that lands")
        typeSearch(driver, "ing")
        imeSearch(driver)
        LxpStart.waitFor(driver) { driver.screen().contains("2 results for \"ing\"") }
        driver.step("tap:Filter")
        LxpStart.waitFor(driver) { driver.screen().contains("course (1)") }
        return driver
    }

    @Test
    fun aChosenTypeAppliedNarrowsTheResultsToIt() {
        val driver = openFilterSheet()
        val sheet = driver.screen()
        assertTrue(sheet, sheet.contains("Type") && sheet.contains("video (1)"))
        driver.step("tap:course (1)")
        driver.step("tap:Apply")
        LxpStart.waitFor(driver) { driver.screen().contains("1 result for \"ing\"") }
        val screen = driver.screen()
        assertTrue(screen, screen.contains("Giving feedback that lands"))
        assertFalse(screen, screen.contains("Presenting with confidence"))
    }

    @Test
    fun theResetClearsTheAppliedFilters() {
        val driver = openFilterSheet()
        driver.step("tap:course (1)")
        driver.step("tap:Apply")
        LxpStart.waitFor(driver) { driver.screen().contains("1 result for \"ing\"") }
        driver.step("tap:Filter")
        LxpStart.waitFor(driver) { driver.screen().contains("Type (1)") }
        // The sheet reads its selections in the background, and the reset is enabled (and clears them, in the
        // background) once it has them: it is tapped until the type's count goes.
        LxpStart.waitFor(driver) {
            if (driver.screen().contains("Type (1)")) driver.step("tap:Reset filters")
            !driver.screen().contains("Type (1)")
        }
        driver.step("tap:Apply")
        LxpStart.waitFor(driver) { driver.screen().contains("2 results for \"ing\"") }
    }

    @Test
    fun aChosenTypeNarrowsTheGlobalSearch() {
        val driver = LxpStart.signIn(server.baseUrl())
        mainOf(driver).findViewById<BottomNavigationView>(R.id.bottomNavigation).selectedItemId = R.id.navLXPGlobalSearch
        LxpStart.waitFor(driver) { driver.screen().contains("Recently searched") }
        // "practice": the video "Kotlin coroutines in practice" and the articles "Team practices, part N".
        typeSearch(driver, "practice")
        imeSearch(driver)
        LxpStart.waitFor(driver) { driver.screen().contains("Team practices, part") }
        driver.step("tap:Filter")
        LxpStart.waitFor(driver) { driver.screen().contains("video (1)") }
        driver.step("tap:video (1)")
        driver.step("tap:Apply")
        LxpStart.waitFor(driver) { driver.screen().contains("1 result for \"practice\"") }
        val screen = driver.screen()
        assertTrue(screen, screen.contains("Kotlin coroutines in practice"))
        assertFalse(screen, screen.contains("Team practices, part"))
    }
}
