package com.zalnovik.learning.channels

import com.zalnovik.learning.R
import com.zalnovik.learning.globalsearch.imeSearch
import com.zalnovik.learning.globalsearch.openChannelDetailSearch
import com.zalnovik.learning.globalsearch.typeSearch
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
 * The channel detail's search from the program's start: sign in, the channel list, a channel's detail, its search action
 * (lxpChannelDetailSearchFragment); a term lists the channel's content that matches it (only the channel's),
 * a tapped result opens the card; and the rules of the search: under two characters nothing is searched
 * (the start screen stays), a term that matches nothing shows the empty state.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1600dp")
class ChannelDetailSearchTest {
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

    /** The channel "Engineering Excellence" from the channel list, then its search action. */
    private fun openChannelSearch(): ScreenDriver {
        val driver = openChannelDetailSearch(server.baseUrl(), "Engineering Excellence", "Kotlin coroutines in practice")
        LxpStart.waitFor(driver) { driver.screen().contains("Search for learning content by title or keyword.") }
        return driver
    }

    @Test
    fun aTermListsTheChannelsMatchingContentAndAResultOpens() {
        val driver = openChannelSearch()
        // "practice" matches one card of the channel and many cards outside it ("Team practices, part N").
        typeSearch(driver, "practice")
        imeSearch(driver)
        LxpStart.waitFor(driver) { driver.screen().contains("1 result for \"practice\"") }
        val screen = driver.screen()
        assertTrue(screen, screen.contains("Kotlin coroutines in practice"))
        assertFalse(screen, screen.contains("Team practices"))

        driver.step("tap:Kotlin coroutines in practice")
        LxpStart.waitFor(driver) { mainOf(driver).navController.currentDestination?.id == R.id.lxpDetail }
        assertEquals("7002", mainOf(driver).navController.currentBackStackEntry?.arguments?.getString("cardId"))
    }

    @Test
    fun oneCharacterSearchesNothingAndNoMatchShowsTheEmptyState() {
        val driver = openChannelSearch()
        typeSearch(driver, "k")
        imeSearch(driver)
        driver.settle()
        assertTrue(driver.screen(), driver.screen().contains("Search for learning content by title or keyword."))
        assertFalse(driver.screen(), driver.screen().contains("Kotlin coroutines in practice"))

        typeSearch(driver, "zebra")
        LxpStart.waitFor(driver) { driver.screen().contains("No results found") }
        val screen = driver.screen()
        assertTrue(screen, screen.contains("We could not find anything matching your criteria."))
        assertFalse(screen, screen.contains("result for"))
    }
}
