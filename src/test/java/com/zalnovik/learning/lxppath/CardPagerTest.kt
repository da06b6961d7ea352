package com.zalnovik.learning.lxppath

import androidx.lifecycle.ViewModelProvider
import com.zalnovik.learning.LearningApp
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
import unnamed.SmartCardPagerViewModel

/**
 * The card pager from the program's start, signed in as alex: opened on a pathway's card, it shows
 * that card's page; next and previous (NextCardClickListener, PreviousCardClickListener) page through the pathway's
 * cards and stop at its ends; a card marked complete, then incomplete on its page shows so in the pager's cards and on
 * the pathway.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1600dp")
class CardPagerTest {
    private lateinit var server: StubServer

    @Before
    fun startServer() {
        server = StubServer.start(0)
    }

    @After
    fun stopServer() {
        server.stop()
    }

    @Test
    fun nextAndPreviousPageThroughThePathwaysCards() {
        val driver = LxpStart.signIn(server.baseUrl())
        val nav = (driver.activity as MainActivity).navController
        driver.step("tap:Onboarding pathway")
        LxpStart.waitFor(driver) { driver.screen().contains("Giving feedback that lands") }
        driver.step("tap:Giving feedback that lands")
        LxpStart.waitFor(driver) { nav.currentDestination?.id == R.id.smartCardNavigationFragment }
        val pager = ViewModelProvider(nav.getBackStackEntry(R.id.navLxpPathwayDetail), LearningApp.component!!.viewModelFactory.get())[SmartCardPagerViewModel::class.java]
        assertEquals(1, pager.cardIndexView.value)

        driver.step("tap:Next card")
        LxpStart.waitFor(driver) { pager.cardIndexView.value == 2 }
        assertEquals(2, pager.cardIndexView.value)
        // The last card: next stays on it.
        driver.step("tap:Next card")
        driver.settle()
        assertEquals(2, pager.cardIndexView.value)
        driver.step("tap:Previous card")
        driver.step("tap:Previous card")
        LxpStart.waitFor(driver) { pager.cardIndexView.value == 0 }
        assertEquals(0, pager.cardIndexView.value)
        // The first card: previous stays on it.
        driver.step("tap:Previous card")
        driver.settle()
        assertEquals(0, pager.cardIndexView.value)
    }

    @Test
    fun aCardMarkedIncompleteInThePagerShowsSoOnThePathway() {
        val driver = LxpStart.signIn(server.baseUrl())
        val nav = (driver.activity as MainActivity).navController
        driver.step("tap:Onboarding pathway")
        LxpStart.waitFor(driver) { driver.screen().contains("Giving feedback that lands") }
        driver.step("tap:Giving feedback that lands")
        LxpStart.waitFor(driver) { driver.screen().contains("Mark as complete") }
        val pager = ViewModelProvider(nav.getBackStackEntry(R.id.navLxpPathwayDetail), LearningApp.component!!.viewModelFactory.get())[SmartCardPagerViewModel::class.java]
        driver.step("tap:Mark as complete")
        LxpStart.waitFor(driver) { pager.getCardAt(1)?.isCompleted == true && driver.screen().contains("Mark as incomplete") }
        assertTrue(pager.getCardAt(1)!!.isCompleted)

        // Marked incomplete on the page: the pager's card takes it, and the pathway behind it loads its progress again.
        driver.step("tap:Mark as incomplete")
        LxpStart.waitFor(driver) { pager.getCardAt(1)?.isCompleted == false }
        assertFalse(pager.getCardAt(1)!!.isCompleted)
        assertEquals(0, pager.getCardAt(1)!!.completedPercentage)
        LxpStart.waitFor(driver) { driver.screen().contains("Card marked as incomplete") }
        driver.step("back")
        LxpStart.waitFor(driver) { driver.screen().contains("0 of 3 cards completed") }
        val screen = driver.screen()
        assertTrue(screen, screen.contains("0 of 3 cards completed"))
        assertFalse(screen, screen.contains("Course · Completed"))
    }
}
