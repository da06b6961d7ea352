/*
 * Checks the user list screens under Robolectric, each test with a new StubServer. A pathway's
 * like is tapped so its likes list shows the liker. On a channel's detail, the followers and
 * curators lists are opened through ChannelDetailFragment.showUserList and the collaborators list
 * through its row. The last test leaves and returns to a loaded list with the network down. Most
 * waits require both the expected destination and a known user's name, because the destination
 * changes before the list's users load.
 */
package com.zalnovik.learning.lxpsocial

import com.zalnovik.learning.R
import com.zalnovik.learning.lxp.LxpStart
import com.zalnovik.learning.lxp.channel.channelDetails.ChannelDetailFragment
import com.zalnovik.learning.main.MainActivity
import com.zalnovik.learning.models.lxp.common.LXPUserListType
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
 * The user lists from the program's start, signed in as alex: a pathway's likes list who likes it
 * (alex, once he liked it); a channel's followers list the users following it as the follows stand now, its curators
 * the channel's curators, its collaborators row (About) its collaborators.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1600dp")
class LxpUserListTest {
    /**
     * Reassigned before each test, so likes and follows made in one test do not carry into the
     * next.
     */
    private lateinit var server: StubServer

    @Before
    fun startServer() {
        server = StubServer.start(0)
    }

    @After
    fun stopServer() {
        server.stop()
    }

    /**
     * Casts the driver's activity to MainActivity; it fails if another activity is shown.
     */
    private val ScreenDriver.nav get() = (activity as MainActivity).navController

    @Test
    fun aPathwaysLikesListWhoLikesIt() {
        val driver = LxpStart.signIn(server.baseUrl())
        driver.step("tap:Onboarding pathway")
        LxpStart.waitFor(driver) { driver.screen().contains("Accessible design checklist") }
        // Ensures "1 like" is absent beforehand, so the count seen after the tap comes from this
        // test's like.
        assertFalse(driver.screen(), driver.screen().contains("1 like"))
        driver.step("tap:Like")
        LxpStart.waitFor(driver) { driver.screen().contains("1 like") }
        // The like count text is what opens the likes list.
        driver.step("tap:1 like")
        LxpStart.waitFor(driver) { driver.screen().contains("Alex Rivera") }
        assertEquals(R.id.lxpUserListFragment, driver.nav.currentDestination?.id)
        val screen = driver.screen()
        assertTrue(screen, screen.contains("Alex Rivera"))
        // Morgan's absence shows the list holds only users who liked, not everyone known to the
        // server.
        assertFalse(screen, screen.contains("Morgan Lee"))
    }

    @Test
    fun aChannelsFollowersAndCuratorsListTheirUsers() {
        val driver = LxpStart.signIn(server.baseUrl())
        driver.nav.navigate(R.id.navLxpChannelList)
        // A longer timeout (60 s) than the other waits, for the channel list's first load.
        LxpStart.waitFor(driver, 60_000) { driver.screen().contains("Leadership Lab") }
        driver.step("tap:Leadership Lab")
        LxpStart.waitFor(driver, 60_000) { driver.nav.currentDestination?.id == R.id.channelDetail }
        // The channel's action handler opens a list as its followers' and curators' taps do (showUserList).
        val channel = (driver.activity as MainActivity).supportFragmentManager.primaryNavigationFragment!!
            .childFragmentManager.primaryNavigationFragment as ChannelDetailFragment
        // The first argument becomes the list screen's title, as the Curators call below shows
        // with "Curators (1)".
        driver.activity.runOnUiThread { channel.showUserList("Followers", LXPUserListType.FOLLOWERS) }
        LxpStart.waitFor(driver) { driver.nav.currentDestination?.id == R.id.lxpUserList && driver.screen().contains("Morgan Lee") }
        assertEquals(R.id.lxpUserList, driver.nav.currentDestination?.id)
        // seed-lxpsearch.json: Leadership Lab is followed by alex and morgan, curated by morgan.
        var screen = driver.screen()
        assertTrue(screen, screen.contains("Alex Rivera"))
        assertTrue(screen, screen.contains("Morgan Lee"))
        assertFalse(screen, screen.contains("Sam Okafor"))

        // The channel reference taken earlier is reused, so the curators call depends on returning
        // to that same detail fragment.
        driver.step("back")
        LxpStart.waitFor(driver) { driver.nav.currentDestination?.id == R.id.channelDetail }
        driver.activity.runOnUiThread { channel.showUserList("Curators (1)", LXPUserListType.CURATORS) }
        LxpStart.waitFor(driver) { driver.nav.currentDestination?.id == R.id.lxpUserList && driver.screen().contains("Morgan Lee") }
        screen = driver.screen()
        assertTrue(screen, screen.contains("Curators (1)"))
        // Alex follows this channel but does not curate it, so his absence shows this list is the
        // curators', not the followers'.
        assertFalse(screen, screen.contains("Alex Rivera"))

        // The About tab's social row: its tap goes through SocialItemClick and LxpActionMapper (COLLABORATOR_TAP).
        driver.step("back")
        LxpStart.waitFor(driver) { driver.nav.currentDestination?.id == R.id.channelDetail }
        // Unlike the two lists above, this one is opened by tapping the row's label on screen.
        driver.step("tap:Collaborators (1)")
        LxpStart.waitFor(driver) { driver.nav.currentDestination?.id == R.id.lxpUserList && driver.screen().contains("Alex Rivera") }
        screen = driver.screen()
        assertTrue(screen, screen.contains("Collaborators (1)"))
        // Morgan curates but does not collaborate, so his absence tells this list apart from the
        // curators'.
        assertFalse(screen, screen.contains("Morgan Lee"))
    }

    @Test
    fun aListAlreadyLoadedStaysShownOffline() {
        val driver = LxpStart.signIn(server.baseUrl())
        driver.nav.navigate(R.id.navLxpChannelList)
        LxpStart.waitFor(driver, 60_000) { driver.screen().contains("Leadership Lab") }
        driver.step("tap:Leadership Lab")
        LxpStart.waitFor(driver, 60_000) { driver.nav.currentDestination?.id == R.id.channelDetail }
        val channel = (driver.activity as MainActivity).supportFragmentManager.primaryNavigationFragment!!
            .childFragmentManager.primaryNavigationFragment as ChannelDetailFragment
        driver.activity.runOnUiThread { channel.showUserList("Followers", LXPUserListType.FOLLOWERS) }
        LxpStart.waitFor(driver) { driver.nav.currentDestination?.id == R.id.lxpUserList && driver.screen().contains("Morgan Lee") }
        // Offline, the list's view is drawn again (back from another screen) over the users already paged in.
        driver.step("network:down")
        driver.activity.runOnUiThread { driver.nav.navigate(R.id.navLxpChannelList) }
        LxpStart.waitFor(driver) { driver.nav.currentDestination?.id == R.id.lxpChannelListFragment }
        driver.step("back")
        // Morgan still shown means the users already loaded are kept when the view is redrawn
        // offline.
        LxpStart.waitFor(driver) { driver.nav.currentDestination?.id == R.id.lxpUserList && driver.screen().contains("Morgan Lee") }
    }
}
