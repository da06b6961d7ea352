package com.zalnovik.learning.globalsearch

import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.zalnovik.learning.R
import com.zalnovik.learning.lxp.LxpStart
import com.zalnovik.learning.lxp.lxpSearch.LXPGlobalSearchFragment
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
 * The global search from the program's start: sign in, open the bottom navigation's search (navLXPGlobalSearch), search, see
 * the content results and open one; and the rules the screen rests on: an empty search searches nothing (the history rule is
 * GlobalSearchHistoryTest's), typing shows suggestions (content and channels) whose channel
 * opens the channel detail.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1600dp")
class GlobalSearchTest {
    private lateinit var server: StubServer

    @Before
    fun startServer() {
        server = StubServer.start(0)
    }

    @After
    fun stopServer() {
        server.stop()
    }

    private fun openSearch(): ScreenDriver {
        val driver = LxpStart.signIn(server.baseUrl())
        val main = driver.activity as MainActivity
        main.findViewById<BottomNavigationView>(R.id.bottomNavigation).selectedItemId = R.id.navLXPGlobalSearch
        // The history (the stand-in's seed has two recent keywords) is the first thing the screen shows.
        LxpStart.waitFor(driver) { driver.screen().contains("Recently searched") }
        return driver
    }

    private fun mainOf(driver: ScreenDriver) = driver.activity as MainActivity

    private fun searchFragment(driver: ScreenDriver): LXPGlobalSearchFragment {
        val host = mainOf(driver).supportFragmentManager.findFragmentById(R.id.navHost) as NavHostFragment
        return host.childFragmentManager.fragments.filterIsInstance<LXPGlobalSearchFragment>().single()
    }

    @Test
    fun searchShowsTheResultsAndATappedResultOpens() {
        val driver = openSearch()
        typeSearch(driver, "Team practices")
        imeSearch(driver)
        LxpStart.waitFor(driver) { driver.screen().contains("results for \"Team practices\"") }
        val screen = driver.screen()
        // The count is the stand-in's total; the list shows its cards (the seed has 20 "Team practices" cards, some of
        // them replaced by other seeds).
        val total = Regex("(\\d+) results for \"Team practices\"").find(screen)?.groupValues?.get(1)?.toInt() ?: 0
        val shown = Regex("Team practices, part (\\d+)").findAll(screen).map { it.groupValues[1] }.toList()
        assertTrue(screen, total > 1 && shown.size > 1)

        // A card opens the card detail (navLxpDetail) with its id, once it is kept as opened in the history.
        driver.step("tap:Team practices, part ${shown[0]}")
        LxpStart.waitFor(driver) { mainOf(driver).navController.currentDestination?.id == R.id.lxpDetail }
        val entry = mainOf(driver).navController.currentBackStackEntry
        assertEquals(R.id.lxpDetail, entry?.destination?.id)
        assertEquals("71" + shown[0].padStart(2, '0'), entry?.arguments?.getString("cardId"))
    }

    @Test
    fun anEmptySearchSearchesNothing() {
        val driver = openSearch()
        typeSearch(driver, "   ")
        imeSearch(driver)
        driver.settle()
        val viewModel = searchFragment(driver).viewModel
        assertEquals("HISTORY", viewModel.searchState.value)
        assertEquals("", viewModel.submittedKeyword.value)
        assertFalse(driver.screen(), driver.screen().contains(" for \"   \""))
    }

    // Opening the screen asks the content search nothing: its first request carries the keyword searched.
    @Test
    fun openingTheSearchSearchesNothing() {
        val terms = java.util.Collections.synchronizedList(ArrayList<String>())
        server.routeFirst("POST", "/ecl/api/v3/content_items/internal_contents_search") { req ->
            terms.add(req.json().get("search_term")?.asString.orEmpty())
            null
        }
        val driver = openSearch()
        typeSearch(driver, "Team practices")
        imeSearch(driver)
        LxpStart.waitFor(driver) { driver.screen().contains("results for \"Team practices\"") }
        assertEquals(terms.toString(), "Team practices", terms.first())
    }

    @Test
    fun typingSuggestsContentAndChannelsAndAChannelOpensItsDetail() {
        val driver = openSearch()
        typeSearch(driver, "privacy")
        LxpStart.waitFor(driver) { driver.screen().contains("Security & Privacy") }
        val screen = driver.screen()
        assertTrue(screen, screen.contains("Data privacy essentials"))
        assertTrue(screen, screen.contains("Security & Privacy"))
        assertFalse(screen, screen.contains("for \"privacy\""))

        driver.step("tap:Security & Privacy")
        LxpStart.waitFor(driver) { mainOf(driver).navController.currentDestination?.id == R.id.channelDetail }
        val entry = mainOf(driver).navController.currentBackStackEntry
        assertEquals(R.id.channelDetail, entry?.destination?.id)
        assertEquals(503, entry?.arguments?.getInt("channelId"))
    }
}
