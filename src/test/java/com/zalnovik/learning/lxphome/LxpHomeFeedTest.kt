package com.zalnovik.learning.lxphome

import androidx.navigation.fragment.NavHostFragment
import com.zalnovik.learning.R
import com.zalnovik.learning.lxp.home.HomeLXPFragment
import com.zalnovik.learning.main.MainActivity
import com.zalnovik.learning.models.lxp.galaxyConfigurations.getFeedLabel
import com.zalnovik.learning.repositories.lxp.FeedCarouselData
import com.zalnovik.learning.start.ScreenDriver
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.TimeUnit
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import stubs.StubServer

/**
 * The LXP home feed from the program's start: sign in on the stand-in's portal as a user with the LXP
 * experience; the first tab is the LXP home, whose feeds are the organization's configured feeds
 * filled from the stand-in's cards, assignments, daily learnings and bookmarks.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1600dp")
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
        // The README's start: portal, sign in as alex, no PIN; MainActivity opens on its first tab (navLXPHome).
        val driver = ScreenDriver(server.baseUrl()).start()
        listOf(
            "type:editText={stub}", "tap:Continue", "tap:Sign in", "type:usernameInput=alex",
            "type:passwordInput=Alex-pass-1", "tap:Sign in", "tap:Not now"
        ).forEach(driver::step)
        waitFor(driver) { driver.screen().contains("Bookmarks") }
        return driver
    }

    /** Settles the screen until [done] holds (the stand-in answers on other threads) or [millis] pass. */
    private fun waitFor(driver: ScreenDriver, millis: Long = 30_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + millis
        driver.settle(1_000)
        while (!done() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            driver.settle(300)
        }
        if (!done()) throw AssertionError("not shown in ${millis / 1000} s:\n" + driver.screen())
    }

    private fun home(driver: ScreenDriver): HomeLXPFragment {
        val host = (driver.activity as MainActivity).supportFragmentManager.findFragmentById(R.id.navHost) as NavHostFragment
        return host.childFragmentManager.fragments.filterIsInstance<HomeLXPFragment>().single()
    }

    @Test
    fun homeShowsTheConfiguredFeedsWithTheirCards() {
        val driver = signIn()
        // MainActivity opened on its first tab: the LXP home.
        assertEquals(R.id.homeLXPFragment, (driver.activity as MainActivity).navController.currentDestination?.id)
        val screen = driver.screen()
        // Feed titles (the configuration's default labels): a feed shows only once it has cards.
        assertTrue(screen, screen.contains("My Assignments"))
        assertTrue(screen, screen.contains("Featured"))
        assertTrue(screen, screen.contains("Today's Learning"))
        assertTrue(screen, screen.contains("Bookmarks"))
        // The cards of the feeds, as the stand-in answered them (the carousel rows' cards do not compose under
        // Robolectric, so they are read from the home's view model).
        val cards = home(driver).homeViewModel.feedState.value.mapKeys { it.key.getFeedLabel() }
            .mapValues { (it.value.data as FeedCarouselData.FeedItemUiModelValue).items.map { c -> c.title } }
        assertTrue(cards.toString(), "Giving feedback that lands" in cards.getValue("My Assignments")) // assigned card
        assertTrue(cards.toString(), "Writing clear requirements" in cards.getValue("Featured")) // featured card
        assertTrue(cards.toString(), cards.values.all { it.size > 1 })
    }

    @Test
    fun aPathwayCardCountsItsCards() {
        val driver = signIn()
        // My Assignments' Onboarding pathway: a pathway of three cards.
        waitFor(driver) { driver.screen().contains("Onboarding pathway") }
        val screen = driver.screen()
        assertTrue(screen, screen.contains("\"3 cards\""))
        assertFalse(screen, screen.contains("3 sections"))
    }
}
