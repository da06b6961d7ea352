package com.zalnovik.learning.providers

import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.zalnovik.learning.LearningApp
import com.zalnovik.learning.R
import com.zalnovik.learning.di.ProviderSearchScreens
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
import unnamed.ContentSearchViewModel

/**
 * The provider detail's search action opens the search of the provider's learning; a term lists the provider's
 * matching content (paged, with the total), a tapped card opens the card detail (navLxpDetail).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1600dp")
class ProviderSearchTest {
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
        val driver = ProviderDetailTest.openProvider(server)
        // The search's view model, until ProviderSearchScreens is joined to AppComponent.
        val component = checkNotNull(LearningApp.component)
        if (ContentSearchViewModel::class.java !in component.viewModelProviders) ProviderSearchScreens(component)
        LxpStart.waitFor(driver, 30_000) { driver.screen().contains("Northwind Learning") }
        driver.step("tap:Search this provider's learning")
        LxpStart.waitFor(driver, 30_000) {
            (driver.activity as MainActivity).navController.currentDestination?.id == R.id.providerLearningSearchFragment
        }
        return driver
    }

    /** Types into the search field (the one node on the screen that takes text). */
    private fun type(driver: ScreenDriver, text: String) {
        fun walk(n: SemanticsNode): SemanticsNode? =
            if (n.config.getOrNull(SemanticsActions.SetText) != null) n else n.children.firstNotNullOfOrNull(::walk)
        fun find(v: android.view.View): ViewRootForTest? = v as? ViewRootForTest
            ?: (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        val field = checkNotNull(walk(checkNotNull(find(driver.activity.window.decorView)).semanticsOwner.unmergedRootSemanticsNode)) { driver.screen() }
        field.config[SemanticsActions.SetText].action!!(AnnotatedString(text))
        driver.settle()
    }

    @Test
    fun aTermListsTheProvidersLearningAndACardOpens() {
        val driver = openSearch()
        type(driver, "Negotiation")
        LxpStart.waitFor(driver, 30_000) { driver.screen().contains("Negotiation basics, part 1") }
        val screen = driver.screen()
        // The total of the search, not the first page's 10.
        assertTrue(screen, screen.contains("22 results for \"Negotiation\""))
        assertFalse(screen, screen.contains("Coaching"))

        driver.step("tap:Negotiation basics, part 1")
        val navController = (driver.activity as MainActivity).navController
        LxpStart.waitFor(driver, 30_000) { navController.currentDestination?.id == R.id.lxpDetail }
        assertEquals(R.id.lxpDetail, navController.currentDestination?.id)
        assertTrue(navController.currentBackStackEntry?.arguments?.getString("cardId").orEmpty().endsWith("7301"))
    }

    /** Rule: a term that matches none of this provider's learning (here: another provider's card) shows the empty state. */
    @Test
    fun aTermWithoutTheProvidersLearningShowsNoResults() {
        val driver = openSearch()
        type(driver, "Coaching")
        LxpStart.waitFor(driver, 30_000) { driver.screen().contains("Coaching with questions") }
        type(driver, "Writing clear")
        // The earlier results stay until the new search has answered.
        LxpStart.waitFor(driver, 30_000) { !driver.screen().contains("Coaching with questions") }
        val screen = driver.screen()
        assertTrue(screen, screen.contains("No results found"))
        assertFalse(screen, screen.contains("Writing clear requirements"))
    }
}
