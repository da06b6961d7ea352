package com.zalnovik.learning.providers

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.getOrNull
import com.zalnovik.learning.R
import com.zalnovik.learning.lxp.LxpStart
import com.zalnovik.learning.main.MainActivity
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
 * On the provider detail, a topic's title row opens the provider's recommendations for the topic ("view all",
 * providerRecommendationsViewAllFragment); the list pages past its first page (10 cards a page, 22 in all).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1600dp")
class ProviderViewAllTest {
    private lateinit var server: StubServer

    @Before
    fun startServer() {
        server = StubServer.start(0)
    }

    @After
    fun stopServer() {
        server.stop()
    }

    private fun composeRoot(v: View): SemanticsNode? = when (v) {
        is ViewRootForTest -> v.semanticsOwner.unmergedRootSemanticsNode
        is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { composeRoot(v.getChildAt(it)) }
        else -> null
    }

    private fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }

    @Test
    fun aTopicsViewAllPagesPastItsFirstPage() {
        val driver = ProviderDetailTest.openProvider(server)
        LxpStart.waitFor(driver, 30_000) { driver.screen().contains("View all (22)") }
        driver.step("tap:Negotiation")
        val activity = driver.activity as MainActivity
        LxpStart.waitFor(driver) { driver.screen().contains("Negotiation basics, part 1") }
        assertEquals(R.id.providerRecommendationsViewAllFragment, activity.navController.currentDestination?.id)
        val screen = driver.screen()
        assertTrue(screen, screen.contains("Negotiation (22)")) // the title bar: topic and count
        assertFalse(screen, screen.contains("Negotiation basics, part 22"))

        // Scrolling to the end of the first page loads the next ones.
        fun scrollTo(index: Int) = all(composeRoot(activity.window.decorView)!!)
            .last { it.config.getOrNull(SemanticsActions.ScrollToIndex) != null }
            .config[SemanticsActions.ScrollToIndex].action!!.invoke(index)
        scrollTo(9)
        LxpStart.waitFor(driver) { driver.screen().contains("Negotiation basics, part 11") }
        scrollTo(19)
        LxpStart.waitFor(driver) { driver.screen().contains("Negotiation basics, part 20") }
        // The third page (2 cards) comes once the second page's end shows; then the list reaches it.
        LxpStart.waitFor(driver) { runCatching { scrollTo(21) }.isSuccess && driver.screen().contains("Negotiation basics, part 22") }
        assertTrue(driver.screen(), driver.screen().contains("Negotiation basics, part 22"))
    }
}
