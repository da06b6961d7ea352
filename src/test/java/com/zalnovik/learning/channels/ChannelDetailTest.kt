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
 * Job F3 from the program's start: sign in, open the channel list (Me "channels"), tap a followed channel; the
 * channel detail (graph_channel_detail) shows its name and its cards; and the follow rule it rests on: unfollow,
 * then follow again, each reaching the server and the button.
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

    private fun openChannel(): ScreenDriver {
        val driver = LxpStart.signIn(server.baseUrl())
        (driver.activity as MainActivity).navController.navigate(R.id.navLxpChannelList)
        LxpStart.waitFor(driver) { driver.screen().contains("Engineering Excellence") }
        driver.step("tap:Engineering Excellence")
        LxpStart.waitFor(driver) { driver.screen().contains("Kotlin coroutines in practice") }
        return driver
    }

    private fun followedIds(): List<Int?> = runBlocking {
        val service = checkNotNull(LearningApp.component).lxpSearch.channelListService.get()
        service.fetchLxpChannelList(50, 0, null, null, true, null, null).data?.channels.orEmpty().map { it.id }
    }

    @Test
    fun aChannelOfTheListOpensWithItsNameAndCards() {
        val driver = openChannel()
        val screen = driver.screen()
        assertTrue(screen, screen.contains("text \"Engineering Excellence\""))
        assertTrue(screen, screen.contains("Practices, talks and reading for software engineers."))
        // Its pinned card (featured) and its cards (all content).
        assertTrue(screen, screen.contains("Featured"))
        assertTrue(screen, screen.contains("Kotlin coroutines in practice"))
        assertTrue(screen, screen.contains("Accessible design checklist"))
        assertFalse(screen, screen.contains("Presenting with confidence"))
    }

    @Test
    fun unfollowThenFollowReachesTheServerAndTheButton() {
        val driver = openChannel()
        assertTrue(followedIds().contains(501))
        driver.step("tap:Unfollow")
        LxpStart.waitFor(driver) { driver.screen().contains("You stopped following this channel.") }
        assertTrue(driver.screen(), driver.screen().contains("You stopped following this channel."))
        assertTrue(driver.screen(), driver.screen().contains("\"Follow\""))
        assertFalse(followedIds().contains(501))
        // The channel's sections come back after the change.
        LxpStart.waitFor(driver) { driver.screen().contains("Kotlin coroutines in practice") }
        assertTrue(driver.screen(), driver.screen().contains("Kotlin coroutines in practice"))

        driver.step("tap:Follow")
        LxpStart.waitFor(driver) { driver.screen().contains("You are now following Engineering Excellence") }
        assertTrue(driver.screen(), driver.screen().contains("You are now following Engineering Excellence"))
        assertTrue(driver.screen(), driver.screen().contains("\"Unfollow\""))
        assertTrue(followedIds().contains(501))
    }
}
