package com.zalnovik.learning.lxpdetail

import androidx.core.os.bundleOf
import com.zalnovik.learning.R
import com.zalnovik.learning.lxp.LxpStart
import com.zalnovik.learning.main.MainActivity
import com.zalnovik.learning.start.ScreenDriver
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.StubServer

/**
 * Job E1 from the program's start: a card opened through the card router (navUnifiedDetailIntermediate, as
 * SmartCardNavigation opens a card by id) is loaded from the stand-in and handed to the detail screen of its
 * type: an LMS (CSOD source) event, curriculum or other learning object to its unified screen, any other card to
 * the LXP detail. Destinations whose screens are not in the build yet come up empty (LxpStart).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1600dp")
class CardRouterTest {
    private lateinit var server: StubServer

    @Before
    fun startServer() {
        server = StubServer.start(0)
    }

    @After
    fun stopServer() {
        server.stop()
    }

    private fun routedTo(driver: ScreenDriver, cardId: String): Int? {
        val nav = (driver.activity as MainActivity).navController
        driver.activity.runOnUiThread { nav.navigate(R.id.navUnifiedDetailIntermediate, bundleOf("cardId" to cardId, "navigationSource" to "test")) }
        LxpStart.waitFor(driver) { nav.currentDestination?.id != R.id.unifiedDetailIntermediateFragment }
        val destination = nav.currentDestination?.id
        driver.activity.runOnUiThread { nav.popBackStack() }
        driver.settle()
        return destination
    }

    @Test
    fun theRouterPicksTheDetailScreenOfTheCardsType() {
        val driver = LxpStart.signIn(server.baseUrl())
        // The organization's CSX super-connector source (seed.json's src-portal) makes a card an LMS card.
        LxpStart.waitFor(driver) { unnamed.GalaxyConfigHelper.config?.csodEclSourceId != null }
        assertEquals("src-portal", unnamed.GalaxyConfigHelper.config?.csodEclSourceId)
        assertEquals(R.id.unifiedEventDetailFragment, routedTo(driver, "7303"))
        assertEquals(R.id.unifiedCurriculumDetailFragment, routedTo(driver, "7302"))
        assertEquals(R.id.unifiedLoDetailFragment, routedTo(driver, "7301"))
        // Not an LMS card: the LXP detail.
        assertEquals(R.id.lxpDetail, routedTo(driver, "7003"))
    }
}
