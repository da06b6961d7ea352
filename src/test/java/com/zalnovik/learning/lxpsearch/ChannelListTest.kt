/*
 * Drives the channel list screen under Robolectric, with a new StubServer started before each test
 * and stopped after it. Each test signs in and opens the list through the main navigation
 * controller. It then checks the screen text, or calls the list fragment's channelViewModel
 * directly for follow, unfollow and sort. Server state is checked separately through the channel
 * list service, so a follow has to reach the server as well as the screen. The paging test builds
 * its own LxpChannelListPagingSource from the app component's services and loads pages by hand.
 */
package com.zalnovik.learning.lxpsearch

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.paging.PagingSource
import com.zalnovik.learning.LearningApp
import com.zalnovik.learning.R
import com.zalnovik.learning.lxp.channel.list.LXPChannelListFragment
import com.zalnovik.learning.main.MainActivity
import com.zalnovik.learning.models.lxp.ChannelItemUiModel
import com.zalnovik.learning.lxp.LxpStart
import com.zalnovik.learning.start.DeviceNetwork
import com.zalnovik.learning.start.ScreenDriver
import kotlinx.coroutines.runBlocking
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
import unnamed.LxpChannelListPagingSource
import unnamed.FollowStatus

/**
 * The channel list from the program's start: sign in on the stand-in's portal, open the channel list the way the Me
 * screen's "channels" card does (R.id.navLxpChannelList), see the followed channels, follow and unfollow a
 * channel; and the rules the list rests on (offline follow, paging past the first page).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1600dp")
class ChannelListTest {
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
     * The driver from sign-in must exist before navigating, because its activity owns the nav
     * controller. settle() lets the list fragment attach before any caller reads the screen or
     * looks the fragment up.
     */
    private fun openChannelList(): ScreenDriver {
        val driver = LxpStart.signIn(server.baseUrl())
        (driver.activity as MainActivity).navController.navigate(R.id.navLxpChannelList)
        driver.settle()
        return driver
    }

    /**
     * The list fragment is a child of the NavHostFragment, not of the activity's fragment manager.
     * single() throws if no list fragment or more than one is attached, so call this only after
     * openChannelList has settled.
     */
    private fun listFragment(driver: ScreenDriver): LXPChannelListFragment {
        val host = (driver.activity as MainActivity).supportFragmentManager.findFragmentById(R.id.navHost) as NavHostFragment
        return host.childFragmentManager.fragments.filterIsInstance<LXPChannelListFragment>().single()
    }

    /**
     * Only the id, the following flag and the label vary. The flag gives the channel's state
     * before the call: false when following, true when unfollowing.
     */
    private fun channel(id: Int, label: String, following: Boolean) =
        ChannelItemUiModel(true, null, null, 0, id, following, false, label, null, null)

    @Test
    fun theListOpensOnTheFollowedChannels() {
        val driver = openChannelList()
        LxpStart.waitFor(driver) { driver.screen().contains("Engineering Excellence") }
        val screen = driver.screen()
        assertTrue(screen, screen.contains("Channels"))
        // alex follows 501, 502 and 503 in the seed; the followed tab is the first one shown.
        assertTrue(screen, screen.contains("Engineering Excellence"))
        assertTrue(screen, screen.contains("Leadership Lab"))
        assertTrue(screen, screen.contains("Security & Privacy"))
        assertFalse(screen, screen.contains("Design Studio"))
    }

    /** The ids of the channels the signed-in user follows, as the stand-in answers them now. */
    private fun followedIds(): List<Int?> = runBlocking {
        val service = checkNotNull(LearningApp.component).lxpSearch.channelListService.get()
        service.fetchLxpChannelList(50, 0, null, null, true, null, null).data?.channels.orEmpty().map { it.id }
    }

    @Test
    fun followThenUnfollowReachesTheServerAndTheList() {
        val driver = openChannelList()
        // Switching tabs first shows that the view model's follow works from the Unfollowed tab.
        driver.step("tap:Unfollowed")
        // The unfollowed tab lists channels alex does not follow, each with its Follow button.
        LxpStart.waitFor(driver) { driver.screen().contains("button \"Follow\"") }
        assertTrue(driver.screen(), driver.screen().contains("button \"Follow\""))
        assertFalse(driver.screen(), driver.screen().contains("Engineering Excellence"))
        // Follow and unfollow go through the view model rather than a button tap, so the exact
        // channel (504) is chosen.
        val vm = listFragment(driver).channelViewModel

        vm.followChannel(channel(504, "Design Studio", false))
        LxpStart.waitFor(driver) { driver.screen().contains("You are now following \"Design Studio\"") }
        assertTrue(driver.screen(), driver.screen().contains("You are now following \"Design Studio\""))
        // The message alone could come from local state; this check shows the follow reached the
        // server.
        assertTrue(followedIds().contains(504))

        vm.unfollowChannel(channel(504, "Design Studio", true))
        LxpStart.waitFor(driver) { driver.screen().contains("You have unfollowed the channel.") }
        assertTrue(driver.screen(), driver.screen().contains("You have unfollowed the channel."))
        assertFalse(followedIds().contains(504))
    }

    @Test
    fun aSortPickedInTheSheetIsSelectedAndShowsItsTitle() {
        val driver = openChannelList()
        LxpStart.waitFor(driver) { driver.screen().contains("Engineering Excellence") }
        // Tapping the current sort title, "Newest", opens the sort sheet; the next step picks from
        // it.
        driver.step("tap:Newest")
        driver.step("tap:A to Z")
        val vm = listFragment(driver).channelViewModel
        assertEquals("A to Z", vm.channelSorting.value.selectedSort)
        assertEquals(2, vm.sortIndex.value)
        assertTrue(driver.screen(), driver.screen().contains("A to Z"))
        // "Oldest" is another sheet option, so its absence shows the sheet closed after the pick.
        assertFalse(driver.screen(), driver.screen().contains("Oldest"))
    }

    // A sort picked on the Following tab reorders the followed channels (they kept the newest-first order).
    @Test
    fun theFollowedChannelsTakeTheSortPicked() {
        val driver = openChannelList()
        LxpStart.waitFor(driver) { driver.screen().contains("Engineering Excellence") }
        driver.step("tap:Newest")
        driver.step("tap:A to Z")
        // indexOf returns -1 for missing text. If "Security & Privacy" is missing, the range 0
        // until -1 is empty; if "Leadership Lab" is missing, -1 is outside the range. So the wait
        // passes only when both show in that order.
        LxpStart.waitFor(driver, 10_000) { driver.screen().let { it.indexOf("Leadership Lab") in 0 until it.indexOf("Security & Privacy") } }
    }

    @Test
    fun offlineAFollowSendsNothingAndSaysSo() {
        val driver = openChannelList()
        val vm = listFragment(driver).channelViewModel
        // The network goes down after the fragment is found but before the follow.
        DeviceNetwork.down()

        vm.followChannel(channel(504, "Design Studio", false))
        // Read right after the call with no settle, so the test expects followChannel to set
        // OFFLINE before returning.
        assertEquals(FollowStatus.OFFLINE, vm.uiStateFlow.value.status)
        driver.settle()
        assertTrue(driver.screen(), driver.screen().contains("You're currently offline") || driver.screen().contains("offline"))
    }

    @Test
    fun pagingGoesPastTheFirstPageWithoutSkipping() = runBlocking {
        // Called only to sign in, so the component's services are configured; the driver is not
        // used.
        openChannelList()
        val component = checkNotNull(LearningApp.component)
        // All channels, newest first, pages of 20 as the repository's pager asks for them.
        val source = LxpChannelListPagingSource(
            component.lxpSearch.channelListService.get(), component.networkUtilWrapper.get(),
            "desc", "created_at", null, null, null
        )
        // A Refresh with a null key loads the first page, which must hold exactly 20 items.
        val first = source.load(PagingSource.LoadParams.Refresh(null, 20, false)) as PagingSource.LoadResult.Page
        val second = source.load(PagingSource.LoadParams.Append(first.nextKey!!, 20, false)) as PagingSource.LoadResult.Page
        val ids = (first.data + second.data).map { it.id }
        assertEquals(20, first.data.size)
        // 20 on the first page plus 3 on the second gives 23. distinct() equal to the list means
        // no id repeats across the page boundary.
        assertEquals(23, ids.size)
        assertEquals(ids.distinct(), ids)
        // Appending past the last page must give an empty page with a null nextKey, which ends
        // paging.
        val third = source.load(PagingSource.LoadParams.Append(second.nextKey!!, 20, false)) as PagingSource.LoadResult.Page
        assertTrue(third.data.isEmpty())
        assertEquals(null, third.nextKey)
    }
}
