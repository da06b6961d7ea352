package com.zalnovik.learning.lxphome

import com.zalnovik.learning.start.ScreenDriver
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.StubServer

/**
 * Job C1 from the program's start: sign in on the stand-in's portal as a user with the LXP
 * experience; the first tab is the LXP home, whose feeds are the organization's configured feeds
 * filled from the stand-in's cards, assignments, daily learnings and bookmarks.
 */
@RunWith(RobolectricTestRunner::class)
class LxpHomeFeedTest {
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
        val driver = ScreenDriver(server.baseUrl()).start()
        driver.step("type:editText={stub}acme")
        driver.step("tapid:submitButton")
        driver.step("type:usernameInput=alex")
        driver.step("type:passwordInput=Alex-pass-1")
        driver.step("tapid:loginButton")
        return driver
    }

    @Test
    fun homeShowsTheConfiguredFeedsWithTheirCards() {
        val driver = signIn()
        val screen = driver.screen()
        // Feed titles (the configuration's default labels) and cards of two feeds.
        assertTrue(screen, screen.contains("My Assignments"))
        assertTrue(screen, screen.contains("Featured"))
        assertTrue(screen, screen.contains("Giving feedback that lands")) // assigned card
        assertTrue(screen, screen.contains("Writing clear requirements")) // featured card
    }

    @Test
    fun viewAllOfAFeedOpensItsList() {
        val driver = signIn()
        // The section header's "view all" button of the first feed (My Assignments).
        driver.step("tap:My Assignments")
        val screen = driver.screen()
        assertTrue(screen, screen.contains("Giving feedback that lands"))
    }
}
