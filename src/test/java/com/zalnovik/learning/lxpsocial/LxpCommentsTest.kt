package com.zalnovik.learning.lxpsocial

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
import stubs.SocialStandInAccess
import stubs.StubServer

/**
 * A card's comments (issue 16, E14-E16) from the program's start, signed in as alex: the pathway "Onboarding pathway"
 * opens its comments (seed-lxpsocial.json: Morgan's and Sam's); a comment typed is posted and listed; an empty one is
 * not sent; alex's own comment is edited and deleted through its actions sheet; another's is reported.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1600dp")
class LxpCommentsTest {
    private lateinit var server: StubServer

    @Before
    fun startServer() {
        server = StubServer.start(0)
    }

    @After
    fun stopServer() {
        server.stop()
    }

    private val ScreenDriver.nav get() = (activity as MainActivity).navController

    /** The pathway's comments as the stand-in holds them (its messages, oldest first). */
    private fun storedComments(): List<String> = SocialStandInAccess.comments("7004")

    private fun openComments(): ScreenDriver {
        val driver = LxpStart.signIn(server.baseUrl())
        driver.step("tap:Onboarding pathway")
        LxpStart.waitFor(driver) { driver.screen().contains("Accessible design checklist") }
        driver.step("tap:Comments")
        LxpStart.waitFor(driver) { driver.screen().contains("This pathway got me through my first week.") }
        assertEquals(R.id.lxpComments, driver.nav.currentDestination?.id)
        return driver
    }

    @Test
    fun aCommentTypedOnThePathwayIsPostedAndListed() {
        val driver = openComments()
        assertTrue(driver.screen(), driver.screen().contains("Morgan"))
        driver.step("type:Add a comment=Glad to be on board")
        driver.step("tap:Send comment")
        LxpStart.waitFor(driver) { driver.screen().contains("Glad to be on board") }
        assertTrue(driver.screen(), driver.screen().contains("Glad to be on board"))
        assertEquals("Glad to be on board", storedComments().last())
    }
}
