package com.zalnovik.learning.catalogsearch

import android.widget.TextView
import com.zalnovik.learning.R
import com.zalnovik.learning.lxp.LxpStart
import com.zalnovik.learning.main.MainActivity
import com.zalnovik.learning.start.ScreenDriver
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.StubServer

/**
 * The LMS catalog search: pat (no LXP) signs in from the README's start and opens the bottom navigation's
 * Search; a query finds the catalog's trainings (seed-lms.json) by title, a query that finds none says so, the recent
 * searches run again, a found row's "more" opens its more-actions sheet, the found trainings stand in two tabs (on the
 * transcript, available), a training opened from them shows under "Recently opened" and opens from there (each list's
 * Clear empties it), and the
 * filters (training type, duration) narrow the found trainings.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1600dp")
class CatalogSearchTest {

    private val stub = StubServer.start(0)
    private lateinit var driver: ScreenDriver

    @After
    fun stop() {
        stub.stop()
    }

    private fun openSearch() {
        LxpStart.missingFragmentsComeUpEmpty()
        driver = ScreenDriver(stub.baseUrl()).start()
        listOf(
            "type:editText={stub}", "tap:Continue", "tap:Sign in",
            "type:usernameInput=pat", "type:passwordInput=Pat-pass-7", "tap:Sign in", "tap:Not now", "tap:Search"
        ).forEach(driver::step)
        assertTrue(driver.screen(), driver.activity is MainActivity)
    }

    private fun waitFor(done: () -> Boolean) {
        LxpStart.waitFor(driver, 60_000, done)
        assertTrue(driver.screen(), done())
    }

    private fun text(id: Int) = driver.activity.findViewById<TextView>(id)?.text?.toString()

    private fun search(query: String) {
        driver.step("type:searchInput=$query")
        driver.step("enter:searchInput")
    }

    @Test
    fun queryFindsTrainingsAQueryWithoutResultSaysSoAndRecentSearchesRunAgain() {
        openSearch()
        search("safety")
        waitFor { text(R.id.resultCount) == "2 results" && driver.screen().contains("\"Workplace Safety Basics\"") }

        search("zebra")
        waitFor { text(R.id.resultCount) == "0 results" }
        assertTrue(text(R.id.emptyViewSearchList)!!.startsWith("No results found"))
        assertTrue(driver.screen(), !driver.screen().contains("\"Workplace Safety Basics\""))

        // With the field empty, the recent searches show newest first; a tap searches again.
        driver.step("type:searchInput=")
        val screen = driver.screen()
        assertTrue(screen, screen.indexOf("\"zebra\"") in 0 until screen.indexOf("\"safety\""))
        driver.step("tap:safety")
        waitFor { text(R.id.resultCount) == "2 results" && driver.screen().contains("\"Workplace Safety Basics\"") }
        // Searched again, it stands once, at the top (RecentlySearchedRepository.put).
        driver.step("type:searchInput=")
        val again = driver.screen()
        assertTrue(again, again.indexOf("\"safety\"") in 0 until again.indexOf("\"zebra\""))
        assertEquals(again, again.indexOf("\"safety\""), again.lastIndexOf("\"safety\""))

        // A found training's row opens its details.
        search("conversations")
        // The search for "safety" found nothing on the transcript and moved to the second tab; it stays there.
        waitFor { driver.screen().contains("In your transcript (1)") }
        driver.step("tap:In your transcript (1)")
        waitFor { driver.screen().contains("\"Customer Conversations\"") }
        // Its "more" opens the more-actions sheet on it (the search's own more-actions view model).
        driver.step("tapid:moreAction")
        waitFor { (driver.activity as MainActivity).navController.currentDestination?.id == R.id.moreActionsFragment }
        assertTrue(driver.screen(), driver.screen().contains("Withdraw"))
        driver.step("back")
        driver.step("tap:Customer Conversations")
        waitFor { (driver.activity as MainActivity).navController.currentDestination?.id == R.id.loDetailsModernBase }
    }

    @Test
    fun resultTabsSplitTheFoundTrainingsAndAnOpenedOneIsRecentlyOpened() {
        openSearch()
        // Nothing opened yet: no recently opened.
        assertTrue(driver.screen(), !driver.screen().contains("Recently opened"))
        search("s")
        waitFor { driver.screen().contains("In your transcript (1)") && driver.screen().contains("Available (2)") }
        // The first tab: the training on pat's transcript.
        waitFor { driver.screen().contains("\"Customer Conversations\"") }
        assertTrue(driver.screen(), !driver.screen().contains("\"Workplace Safety Basics\""))

        driver.step("tap:Available (2)")
        waitFor { driver.screen().contains("\"Workplace Safety Basics\"") && driver.screen().contains("\"Safety Leadership Path\"") }
        assertTrue(driver.screen(), !driver.screen().contains("\"Customer Conversations\""))

        driver.step("tap:Workplace Safety Basics")
        waitFor { (driver.activity as MainActivity).navController.currentDestination?.id == R.id.loDetailsModernBase }
        driver.step("back")
        waitFor { (driver.activity as MainActivity).navController.currentDestination?.id == R.id.searchModernFragment }

        // With the field empty, the opened training shows under "Recently opened" and opens again from there.
        driver.step("type:searchInput=")
        waitFor { driver.screen().contains("Recently opened") }
        val screen = driver.screen()
        assertTrue(screen, screen.indexOf("\"Workplace Safety Basics\"") > screen.indexOf("Recently opened"))
        // The last search's results do not stay under them.
        assertTrue(screen, !screen.contains("3 results") && !screen.contains("Available (2)"))
        driver.step("tap:Workplace Safety Basics")
        waitFor { (driver.activity as MainActivity).navController.currentDestination?.id == R.id.loDetailsModernBase }

        // Each list's Clear empties it, the other stays.
        driver.step("back")
        driver.step("type:searchInput=")
        waitFor { driver.screen().contains("Recently searched") && driver.screen().contains("Recently opened") }
        driver.step("tapid:textViewClearRecentlySearched")
        waitFor { !driver.screen().contains("Recently searched") }
        assertTrue(driver.screen(), driver.screen().contains("Recently opened"))
        driver.step("tapid:textViewClearRecentlyOpened")
        waitFor { !driver.screen().contains("Recently opened") }
    }

    @Test
    fun typedTextIsSuggestedAndASuggestionOpensItsTraining() {
        openSearch()
        // Typed, not searched: the trainings whose names go with the text show under the field.
        driver.step("type:searchInput=conv")
        val suggestions = { driver.activity.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.autoSuggestionRecyclerView) }
        waitFor { suggestions().isShown && driver.screen().contains("\"Customer Conversations\"") }
        assertTrue(driver.screen(), !driver.screen().contains("\"Workplace Safety Basics\""))
        // Searched: the suggestions go.
        driver.step("enter:searchInput")
        waitFor { text(R.id.resultCount) == "1 result" }
        assertTrue(driver.screen(), !suggestions().isShown)

        driver.step("type:searchInput=workpl")
        waitFor { suggestions().isShown && driver.screen().contains("\"Workplace Safety Basics\"") }
        driver.step("tap:Workplace Safety Basics")
        waitFor { (driver.activity as MainActivity).navController.currentDestination?.id == R.id.loDetailsModernBase }
        driver.step("back")
        // The suggestion opened is among the recently opened.
        driver.step("type:searchInput=")
        waitFor { driver.screen().contains("Recently opened") }
        val screen = driver.screen()
        assertTrue(screen, screen.indexOf("\"Workplace Safety Basics\"") > screen.indexOf("Recently opened"))
    }

    @Test
    fun aPagePastTheFirstJoinsTheFoundTrainings() {
        openSearch()
        // "s" finds three; the stand-in answers two a page: the first page holds Workplace Safety Basics and Customer
        // Conversations, the list's end in sight asks for the second (BasicPagingListener), Safety Leadership Path.
        search("s")
        waitFor { text(R.id.resultCount) == "3 results" && driver.screen().contains("Available (2)") }
        driver.step("tap:Available (2)")
        waitFor { driver.screen().contains("\"Workplace Safety Basics\"") && driver.screen().contains("\"Safety Leadership Path\"") }
        val screen = driver.screen()
        assertTrue(screen, screen.indexOf("\"Workplace Safety Basics\"") < screen.indexOf("\"Safety Leadership Path\""))
        // A new search starts again at its first page: "safety" finds two, one page.
        search("safety")
        waitFor { text(R.id.resultCount) == "2 results" && driver.screen().contains("Available (2)") }
        assertTrue(driver.screen(), !driver.screen().contains("\"Customer Conversations\""))
    }

    // The start's screen: the second available row is out of sight, so the search run again lays out the same rows.
    @Test
    @Config(qualifiers = "w320dp-h470dp")
    fun aSearchRunAgainFromTheRecentSearchesAfterOpeningAFoundTrainingCountsAllItsPages() {
        openSearch()
        search("s")
        waitFor { driver.screen().contains("Available (2)") }
        driver.step("tap:Available (2)")
        waitFor { driver.screen().contains("\"Workplace Safety Basics\"") }
        driver.step("tap:Workplace Safety Basics")
        waitFor { (driver.activity as MainActivity).navController.currentDestination?.id == R.id.loDetailsModernBase }
        driver.step("back")
        driver.step("type:searchInput=")
        driver.step("tap:s")
        // Its second page joins the first, as it did the first time: the tabs count all three.
        waitFor { driver.screen().contains("In your transcript (1)") && driver.screen().contains("Available (2)") }
    }

    @Test
    fun filtersNarrowTheFoundTrainings() {
        openSearch()
        search("s")
        waitFor { text(R.id.resultCount) == "3 results" }

        driver.step("tap:Filters")
        driver.step("tap:Video")
        driver.step("tap:Apply")
        waitFor { text(R.id.resultCount) == "1 result" && driver.screen().contains("\"Customer Conversations\"") }

        // The filters show as applied; a duration that the video is not (over an hour) leaves nothing.
        driver.step("tap:Filters")
        assertTrue(driver.screen(), driver.screen().contains("button \"Video\" checked=true"))
        driver.step("tap:Any duration")
        driver.step("tap:Over 1 hour")
        assertEquals("Over 1 hour", text(R.id.durationValue))
        driver.step("tap:Apply")
        waitFor { text(R.id.resultCount) == "0 results" }

        // Types cleared, under 15 minutes: the 12-minute video only.
        driver.step("tap:Filters")
        driver.step("tap:Video")
        driver.step("tap:Over 1 hour")
        driver.step("tap:Under 15 minutes")
        driver.step("tap:Apply")
        waitFor { text(R.id.resultCount) == "1 result" && driver.screen().contains("\"Customer Conversations\"") }
    }
}
