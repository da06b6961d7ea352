package com.zalnovik.learning.lxphome

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.fragment.NavHostFragment
import com.zalnovik.learning.R
import com.zalnovik.learning.lxp.home.viewall.LXPFeedViewAllFragment
import com.zalnovik.learning.main.MainActivity
import com.zalnovik.learning.start.ScreenDriver
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import stubs.StubServer

/**
 * The feeds' lists from the program's start: on the LXP home, a feed's "view all" opens its list (feedViewAllFragment)
 * with the feed's title and cards, the list pages past the first page (20 cards) as it is scrolled, and a card's tap
 * opens its detail.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1600dp")
class FeedViewAllTest {
    private lateinit var server: StubServer

    @Before
    fun startServer() {
        server = StubServer.start(0)
    }

    @After
    fun stopServer() {
        server.stop()
    }

    private fun waitFor(driver: ScreenDriver, millis: Long = 30_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + millis
        driver.settle(1_000)
        while (!done() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            driver.settle(300)
        }
        if (!done()) throw AssertionError("not shown in ${millis / 1000} s:\n" + driver.screen())
    }

    private fun composeRoot(v: View): SemanticsNode? = when (v) {
        is ViewRootForTest -> v.semanticsOwner.unmergedRootSemanticsNode
        is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { composeRoot(v.getChildAt(it)) }
        else -> null
    }

    private fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }

    private fun text(node: SemanticsNode) = node.config.getOrNull(SemanticsProperties.Text)?.joinToString(" ") { it.text }

    @Test
    fun viewAllOfAFeedShowsItsCardsAndPages() {
        val driver = ScreenDriver(server.baseUrl()).start()
        listOf(
            "type:editText={stub}", "tap:Continue", "tap:Sign in", "type:usernameInput=alex",
            "type:passwordInput=Alex-pass-1", "tap:Sign in", "tap:Not now"
        ).forEach(driver::step)
        val activity = driver.activity as MainActivity
        waitFor(driver) { driver.screen().contains("Featured") }
        // The Featured feed's header: its title and the "view all" button next to it.
        val header = all(composeRoot(activity.window.decorView)!!).first { n -> n.children.any { text(it) == "Featured" } }.children
        header.drop(header.indexOfFirst { text(it) == "Featured" })
            .first { it.config.getOrNull(SemanticsActions.OnClick) != null }.config[SemanticsActions.OnClick].action!!.invoke()
        waitFor(driver) { driver.screen().contains("Writing clear requirements") }
        assertEquals(R.id.feedViewAllFragment, activity.navController.currentDestination?.id)
        val screen = driver.screen()
        assertTrue(screen, screen.contains("Featured")) // the title bar
        assertTrue(screen, screen.contains("Kotlin coroutines in practice"))

        // The stand-in has 24 featured cards: the first page holds 20, scrolling to its end loads the rest.
        val host = activity.supportFragmentManager.findFragmentById(R.id.navHost) as NavHostFragment
        val fragment = host.childFragmentManager.fragments.filterIsInstance<LXPFeedViewAllFragment>().single()
        val list = all(composeRoot(fragment.requireView())!!).first { it.config.getOrNull(SemanticsActions.ScrollToIndex) != null }
        list.config[SemanticsActions.ScrollToIndex].action!!.invoke(19)
        waitFor(driver) { driver.screen().contains("Team practices, part 16") }
        all(composeRoot(fragment.requireView())!!).first { it.config.getOrNull(SemanticsActions.ScrollToIndex) != null }
            .config[SemanticsActions.ScrollToIndex].action!!.invoke(23)
        waitFor(driver) { driver.screen().contains("Team practices, part 20") }
        assertTrue(driver.screen(), driver.screen().contains("Team practices, part 20"))

        // A card's tap (FeedViewAllContent's FeedViewAllSmartCardClickHandler, online) opens its detail.
        all(composeRoot(fragment.requireView())!!).last { n ->
            n.config.getOrNull(SemanticsActions.OnClick) != null && all(n).any { text(it) == "Team practices, part 20" }
        }.config[SemanticsActions.OnClick].action!!.invoke()
        // (a card of the LXP's own, not CSOD's: the LXP detail's graph)
        val detail = { runCatching { activity.navController.getBackStackEntry(R.id.navLxpDetail) }.getOrNull() }
        waitFor(driver) { detail() != null }
        assertTrue(activity.navController.currentDestination.toString(), detail() != null)
    }
}
