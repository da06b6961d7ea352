package com.zalnovik.learning.globalsearch

import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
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
 * The global search's history rule (job H1, from the program's start): a search is kept in the history until the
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

    private fun mainOf(driver: ScreenDriver) = driver.activity as MainActivity

    private fun searchFragment(driver: ScreenDriver): LXPGlobalSearchFragment {
        val host = mainOf(driver).supportFragmentManager.findFragmentById(R.id.navHost) as NavHostFragment
        return host.childFragmentManager.fragments.filterIsInstance<LXPGlobalSearchFragment>().single()
    }

    /** The search field of the top bar (the one node that takes text and has a keyboard action). */
    private fun searchField(driver: ScreenDriver): SemanticsNode {
        fun walk(n: SemanticsNode): SemanticsNode? =
            if (n.config.getOrNull(SemanticsActions.OnImeAction) != null) n else n.children.firstNotNullOfOrNull(::walk)
        fun find(v: android.view.View): ViewRootForTest? = v as? ViewRootForTest
            ?: (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        val root = checkNotNull(find(driver.activity.window.decorView))
        return checkNotNull(walk(root.semanticsOwner.unmergedRootSemanticsNode)) { driver.screen() }
    }

    private fun type(driver: ScreenDriver, text: String) {
        searchField(driver).config[SemanticsActions.SetText].action!!(AnnotatedString(text))
        driver.settle()
    }

    /** The keyboard's search action on the search field. */
    private fun imeSearch(driver: ScreenDriver) {
        searchField(driver).config[SemanticsActions.OnImeAction].action!!()
        driver.settle()
    }

    @Test
    fun aSearchIsKeptInTheHistoryUntilItIsCleared() {
        val driver = openSearch()
        type(driver, "privacy")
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
