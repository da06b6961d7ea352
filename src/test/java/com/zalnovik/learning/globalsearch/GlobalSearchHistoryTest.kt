package com.zalnovik.learning.globalsearch

import com.google.android.material.bottomnavigation.BottomNavigationView
import com.zalnovik.learning.R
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
 * The global search's history rule (from the program's start): a search is kept in the history until the
 * history is cleared. In a class (and so a JVM) of its own: after other tests in one JVM, Compose under Robolectric
 * stopped recomposing this screen on a slow machine.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1600dp")
class GlobalSearchHistoryTest {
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

    @Test
    fun aSearchIsKeptInTheHistoryUntilItIsCleared() {
        val driver = openSearch()
        typeSearch(driver, "privacy")
        // The keyboard's search once the suggestions for the typed text are in (as a user sees them).
        LxpStart.waitFor(driver) { driver.screen().contains("Security & Privacy") }
        imeSearch(driver)
        LxpStart.waitFor(driver) { driver.screen().contains("result for \"privacy\"") }
        // Back to the history: the search is the newest recent keyword.
        driver.step("tap:Back")
        LxpStart.waitFor(driver) { driver.screen().contains("text \"privacy\"") }
        assertTrue(driver.screen(), driver.screen().contains("text \"privacy\""))
        assertTrue(driver.screen(), driver.screen().contains("kotlin"))

        driver.step("tap:Clear All")
        driver.step("tap:OK")
        LxpStart.waitFor(driver) { !driver.screen().contains("Recently searched") }
        val screen = driver.screen()
        assertFalse(screen, screen.contains("privacy"))
        assertFalse(screen, screen.contains("kotlin"))
        assertTrue(screen, screen.contains("Try searching for content, a channel or a skill."))
    }
}
