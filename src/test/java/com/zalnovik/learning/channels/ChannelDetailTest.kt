package com.zalnovik.learning.channels

import com.zalnovik.learning.LearningApp
import com.zalnovik.learning.R
import com.zalnovik.learning.lxp.LxpStart
import com.zalnovik.learning.main.MainActivity
import com.zalnovik.learning.start.ScreenDriver
import kotlinx.coroutines.runBlocking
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
 * The channel detail from the program's start: sign in, open the channel list (Me "channels"), tap a followed channel; the
 * channel detail (graph_channel_detail, the project's ChannelDetailContent) shows its name, its tabs and the first
 * tab's sections with their cards (Featured, All content) and its search action; and the follow rule it rests on:
 * follow (bottom bar), then unfollow (the actions sheet's option behind "Following"), each through the project's
 * ChannelDetailActionHandler, reaching the server, the follower count and the buttons. From it: the header
 * image opens the image viewer (lxpImageViewer) with the channel's cover image; and resume learning (the project's
 * bottom bar, the stand-in's org setting on) opens the card the server answers.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1600dp")
class ChannelDetailTest {
    private lateinit var server: StubServer

    @Before
    fun startServer() {
        server = StubServer.start(0)
    }

    @After
    fun stopServer() {
        server.stop()
    }

    private fun signIn(): ScreenDriver {
        val driver = LxpStart.signIn(server.baseUrl())
        (driver.activity as MainActivity).navController.navigate(R.id.navLxpChannelList)
        return driver
    }

    private fun followedIds(): List<Int?> = runBlocking {
        val service = checkNotNull(LearningApp.component).lxpSearch.channelListService.get()
        service.fetchLxpChannelList(50, 0, null, null, true, null, null).data?.channels.orEmpty().map { it.id }
    }

    @Test
    fun aChannelOfTheListOpensWithItsNameAndSections() {
        val driver = signIn()
        LxpStart.waitFor(driver, 60_000) { driver.screen().contains("Engineering Excellence") }
        driver.step("tap:Engineering Excellence")
        // All content is the first tab's last section: its second card (not pinned) shows once the sections loaded.
        LxpStart.waitFor(driver, 60_000) { driver.screen().contains("Writing clear requirements") }
        val screen = driver.screen()
        assertTrue(screen, screen.contains("text \"Engineering Excellence\""))
        assertTrue(screen, screen.contains("Practices, talks and reading for software engineers."))
        assertTrue(screen, screen.contains("\"Home\"") && screen.contains("\"About\""))
        // Its pinned card (Featured) and its cards (All content); no other channel's card.
        assertTrue(screen, screen.contains("Featured"))
        assertTrue(screen, screen.contains("Kotlin coroutines in practice"))
        assertTrue(screen, screen.contains("All content"))
        assertTrue(screen, screen.contains("Writing clear requirements"))
        assertFalse(screen, screen.contains("Presenting with confidence"))

        // Its search action opens the search inside the channel (graph_channel_detail).
        driver.step("tap:Search")
        assertEquals(R.id.lxpChannelDetailSearchFragment, (driver.activity as MainActivity).navController.currentDestination?.id)
    }

    @Test
    fun followThenUnfollowGoThroughTheActionsAndTheServer() {
        val driver = signIn()
        LxpStart.waitFor(driver, 60_000) { driver.screen().contains("Engineering Excellence") }
        driver.step("tap:Unfollowed")
        LxpStart.waitFor(driver, 60_000) { driver.screen().contains("Analytics Corner") }
        driver.step("tap:Analytics Corner")
        // Not followed: the bottom bar's Follow button and the seed's 17 followers.
        LxpStart.waitFor(driver, 60_000) { driver.screen().let { it.contains("\"17 followers\"") && it.contains("\"Follow\"") } }
        assertFalse(followedIds().contains(525))

        driver.step("tap:Follow")
        LxpStart.waitFor(driver, 60_000) { driver.screen().let { it.contains("You are now following Analytics Corner") && it.contains("\"18 followers\"") } }
        assertTrue(driver.screen(), driver.screen().let { it.contains("\"18 followers\"") && it.contains("\"Following\"") })
        assertTrue(followedIds().contains(525))

        // Unfollow: the actions sheet behind "Following".
        driver.step("tap:Following")
        LxpStart.waitFor(driver, 60_000) { driver.screen().contains("\"Unfollow\"") }
        driver.step("tap:Unfollow")
        LxpStart.waitFor(driver, 60_000) { driver.screen().let { it.contains("You stopped following this channel.") && it.contains("\"17 followers\"") } }
        assertTrue(driver.screen(), driver.screen().let { it.contains("\"17 followers\"") && it.contains("\"Follow\"") })
        assertFalse(followedIds().contains(525))
    }

    private fun openEngineeringExcellence(): ScreenDriver {
        val driver = signIn()
        LxpStart.waitFor(driver, 60_000) { driver.screen().contains("Engineering Excellence") }
        driver.step("tap:Engineering Excellence")
        LxpStart.waitFor(driver, 60_000) { driver.screen().contains("Writing clear requirements") }
        return driver
    }

    private fun waitForDestination(driver: ScreenDriver, id: Int) {
        val navController = (driver.activity as MainActivity).navController
        LxpStart.waitFor(driver, 60_000) { navController.currentDestination?.id == id }
        assertEquals(driver.screen(), id, navController.currentDestination?.id)
    }

    @Test
    fun theHeaderImageOpensTheImageViewer() {
        val driver = openEngineeringExcellence()
        driver.step("tap:Channel image")
        waitForDestination(driver, R.id.lxpImageViewer)
        // The channel's cover (the stand-in's image, its host put before the detail's relative URL) and the viewer's back.
        val imageUrl = (driver.activity as MainActivity).navController.currentBackStackEntry?.arguments?.getString("imageUrl")
        assertTrue("$imageUrl", imageUrl!!.startsWith("http://127.0.0.1") && imageUrl.endsWith("/images/channels/501/cover.png"))
        driver.step("tap:Back")
        waitForDestination(driver, R.id.channelDetail)
    }

    @Test
    fun resumeLearningOpensTheCardTheServerAnswers() {
        val driver = openEngineeringExcellence()
        // A followed channel with carousels, resume learning on for the org: the bottom bar offers it.
        driver.step("tap:Resume learning")
        // resume_learning answers the channel's first card (7002), which opens as a card tap does.
        waitForDestination(driver, R.id.lxpDetail)
        assertEquals("7002", (driver.activity as MainActivity).navController.currentBackStackEntry?.arguments?.getString("cardId"))
    }
}
