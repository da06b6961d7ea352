package com.zalnovik.learning.channels

import com.zalnovik.learning.LearningApp
import com.zalnovik.learning.R
import com.zalnovik.learning.lxp.LxpStart
import com.zalnovik.learning.main.MainActivity
import com.zalnovik.learning.start.ScreenDriver
import kotlinx.coroutines.runBlocking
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
 * The channel search from the program's start: sign in, open the channel list (Me "channels", R.id.navLxpChannelList), tap its
 * search action, type a name, see the channel found and follow it from the result; and the rule the search rests on
 * (a query of one character searches nothing; a query that matches nothing says so).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1600dp")
class ChannelSearchTest {
    private lateinit var server: StubServer

    @Before
    fun startServer() {
        server = StubServer.start(0)
    }

    @After
    fun stopServer() {
        server.stop()
    }

    private fun openChannelSearch(): ScreenDriver {
        val driver = LxpStart.signIn(server.baseUrl())
        (driver.activity as MainActivity).navController.navigate(R.id.navLxpChannelList)
        LxpStart.waitFor(driver) { driver.screen().contains("Engineering Excellence") }
        driver.step("tap:Search channels")
        LxpStart.waitFor(driver) { driver.screen().contains("field \"\"") }
        return driver
    }

    private fun followedIds(): List<Int?> = runBlocking {
        val service = checkNotNull(LearningApp.component).lxpSearch.channelListService.get()
        service.fetchLxpChannelList(50, 0, null, null, true, null, null).data?.channels.orEmpty().map { it.id }
    }

    @Test
    fun searchFindsAChannelAndFollowsItFromTheResult() {
        val driver = openChannelSearch()
        driver.step("type:Search channels=Design Studio")
        LxpStart.waitFor(driver) { driver.screen().contains("text \"Design Studio\"") }
        val screen = driver.screen()
        assertTrue(screen, screen.contains("text \"Design Studio\""))
        assertFalse(screen, screen.contains("Engineering Excellence"))
        assertFalse(followedIds().contains(504))

        driver.step("tap:Follow")
        LxpStart.waitFor(driver) { driver.screen().contains("You are now following \"Design Studio\"") }
        assertTrue(driver.screen(), driver.screen().contains("You are now following \"Design Studio\""))
        assertTrue(followedIds().contains(504))
    }

    // Rule: a follow from the results leaves the results shown; the list's followed channels do not take their place.
    @Test
    fun aFollowFromTheResultsKeepsTheResultsShown() {
        val driver = openChannelSearch()
        driver.step("type:Search channels=Design Studio")
        LxpStart.waitFor(driver) { driver.screen().contains("text \"Design Studio\"") }
        driver.step("tap:Follow")
        LxpStart.waitFor(driver) { driver.screen().contains("You are now following \"Design Studio\"") }
        driver.settle()
        assertTrue(driver.screen(), driver.screen().contains("text \"Design Studio\""))
        assertFalse(driver.screen(), driver.screen().contains("Engineering Excellence"))
    }

    @Test
    fun oneCharacterSearchesNothingAndNoMatchSaysSo() {
        val driver = openChannelSearch()
        // "C" is in many channel names, but one character is no search.
        driver.step("type:Search channels=C")
        driver.settle()
        assertFalse(driver.screen(), driver.screen().contains("Corner"))
        assertFalse(driver.screen(), driver.screen().contains("No results found"))

        driver.step("type:Search channels=Corner")
        LxpStart.waitFor(driver) { driver.screen().contains("Cloud Corner") }
        assertTrue(driver.screen(), driver.screen().contains("Cloud Corner"))

        driver.step("type:Search channels=zzzz")
        LxpStart.waitFor(driver) { driver.screen().contains("No results found") }
        assertTrue(driver.screen(), driver.screen().contains("No results found"))
    }
}
