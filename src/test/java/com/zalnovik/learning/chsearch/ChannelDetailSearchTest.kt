package com.zalnovik.learning.chsearch

import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.zalnovik.learning.R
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
 * Job F4 from the program's start: sign in, the channel list, a channel's detail, its search action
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
        val driver = LxpStart.signIn(server.baseUrl())
        mainOf(driver).navController.navigate(R.id.navLxpChannelList)
        LxpStart.waitFor(driver) { driver.screen().contains("Engineering Excellence") }
        driver.step("tap:Engineering Excellence")
        LxpStart.waitFor(driver) { driver.screen().contains("Kotlin coroutines in practice") }
        driver.step("tap:Search")
        LxpStart.waitFor(driver) { mainOf(driver).navController.currentDestination?.id == R.id.lxpChannelDetailSearchFragment }
        LxpStart.waitFor(driver) { driver.screen().contains("Search for learning content by title or keyword.") }
        return driver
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

    private fun imeSearch(driver: ScreenDriver) {
        searchField(driver).config[SemanticsActions.OnImeAction].action!!()
        driver.settle()
    }

    @Test
    fun aTermListsTheChannelsMatchingContentAndAResultOpens() {
        val driver = openChannelSearch()
        // "practice" matches one card of the channel and many cards outside it ("Team practices, part N").
        type(driver, "practice")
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
        type(driver, "k")
        imeSearch(driver)
        driver.settle()
        assertTrue(driver.screen(), driver.screen().contains("Search for learning content by title or keyword."))
        assertFalse(driver.screen(), driver.screen().contains("Kotlin coroutines in practice"))

        type(driver, "zebra")
        LxpStart.waitFor(driver) { driver.screen().contains("No results found") }
        val screen = driver.screen()
        assertTrue(screen, screen.contains("We could not find anything matching your criteria."))
        assertFalse(screen, screen.contains("result for"))
    }
}
