package com.zalnovik.learning.lxp

import androidx.navigation.fragment.NavHostFragment
import com.zalnovik.learning.LearningApp
import com.zalnovik.learning.R
import com.zalnovik.learning.lxp.discover.DiscoverDashboardFragment
import com.zalnovik.learning.main.MainActivity
import com.zalnovik.learning.repositories.lxp.DiscoverCarouselData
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

/**
 * The Discover tab from the program's start: sign in on the stand-in's portal, open the Discover tab (R.id.navDiscover); its
 * carousels load as the organisation's configuration lists them (trending cards, featured channels, people,
 * pathways); and the rule a channel card's button rests on: follow, then unfollow, reaching the server and the
 * carousel; a person followed from the people carousel, which loads again from the server; and a card changed on its detail screen replaces its carousel copy only when its completion changed.
 * (Under Robolectric the carousel rows do not show on the screen yet.)
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1600dp")
class DiscoverDashboardTest {
    private lateinit var server: StubServer

    @Before
    fun startServer() {
        server = StubServer.start(0)
    }

    @After
    fun stopServer() {
        server.stop()
    }

    private fun openDiscover(): ScreenDriver {
        val driver = LxpStart.signIn(server.baseUrl())
        (driver.activity as MainActivity).navController.navigate(R.id.navDiscover)
        driver.settle()
        return driver
    }

    private fun dashboard(driver: ScreenDriver): DiscoverDashboardFragment {
        val host = (driver.activity as MainActivity).supportFragmentManager.findFragmentById(R.id.navHost) as NavHostFragment
        return host.childFragmentManager.fragments.filterIsInstance<DiscoverDashboardFragment>().single()
    }

    @Test
    fun theDashboardLoadsTheConfiguredCarousels() {
        val driver = openDiscover()
        val vm = dashboard(driver).viewModel
        // The first four carousels of the organisation's configuration load at once (a later one that the list composed
        // and disposed again may stay loading: it loads again when it comes into view).
        val firstFour = setOf("Trending", "Featured Channels", "People to follow", "Trending Pathways")
        LxpStart.waitFor(driver) { firstFour.all { label -> vm.results.value.any { it.key.defaultLabel == label && it.value.data != null } } }
        assertTrue(driver.screen(), driver.screen().contains("Discover"))
        val results = vm.results.value.mapKeys { it.key.defaultLabel }
        assertTrue(results.keys.toString(), results.keys.containsAll(firstFour))
        val trending = results["Trending"]!!.data as DiscoverCarouselData.SmartCardUiModelValue
        assertEquals("Writing clear requirements", trending.items.first().title)
        val channels = results["Featured Channels"]!!.data as DiscoverCarouselData.ChannelItemUiModelValue
        assertEquals("Engineering Excellence", channels.items.first().label)
        val people = results["People to follow"]!!.data as DiscoverCarouselData.UserItemUiModelValue
        // the signed-in alex is not among the people to follow
        assertEquals(listOf("Morgan Lee", "Sam Okafor", "Dana Whitfield"), people.items.take(3).map { it.name })
        val pathways = results["Trending Pathways"]!!.data as DiscoverCarouselData.SmartCardUiModelValue
        assertEquals(3, pathways.items.size)
    }

    /** The ids of the channels the signed-in user follows, as the stand-in answers them now. */
    private fun followedIds(): List<Int?> = runBlocking {
        val service = checkNotNull(LearningApp.component).lxpSearch.channelListService.get()
        service.fetchLxpChannelList(50, 0, null, null, true, null, null).data?.channels.orEmpty().map { it.id }
    }

    @Test
    fun followThenUnfollowAChannelOfTheCarousel() {
        val driver = openDiscover()
        val vm = dashboard(driver).viewModel
        LxpStart.waitFor(driver) { vm.results.value.keys.any { it.defaultLabel == "Featured Channels" } }
        val (carousel, resource) = vm.results.value.entries.single { it.key.defaultLabel == "Featured Channels" }
        val channels = (resource.data as DiscoverCarouselData.ChannelItemUiModelValue).items
        val notFollowed = channels.first { it.isFollowing != true }
        assertFalse(followedIds().contains(notFollowed.id))

        vm.channelFollow(driver.activity, carousel, notFollowed)
        LxpStart.waitFor(driver) { followedIds().contains(notFollowed.id) }
        assertTrue(followedIds().contains(notFollowed.id))
        val shown = (vm.results.value[carousel]!!.data as DiscoverCarouselData.ChannelItemUiModelValue).items.single { it.id == notFollowed.id }
        assertEquals(true, shown.isFollowing)

        vm.channelUnfollow(driver.activity, carousel, shown)
        LxpStart.waitFor(driver) { !followedIds().contains(notFollowed.id) }
        assertFalse(followedIds().contains(notFollowed.id))
        val after = (vm.results.value[carousel]!!.data as DiscoverCarouselData.ChannelItemUiModelValue).items.single { it.id == notFollowed.id }
        assertEquals(false, after.isFollowing)
    }

    @Test
    fun aPersonFollowedFromTheCarouselShowsFollowedWhenItLoadsAgain() {
        val driver = openDiscover()
        val vm = dashboard(driver).viewModel
        fun people() = vm.results.value.entries.singleOrNull { it.key.defaultLabel == "People to follow" }
        fun shown() = (people()?.value?.data as? DiscoverCarouselData.UserItemUiModelValue)?.items
        LxpStart.waitFor(driver) { shown() != null }
        val person = shown()!!.first { it.isFollowing != true }

        vm.userClick(driver.activity, people()!!.key, person)
        LxpStart.waitFor(driver) { shown()?.singleOrNull { it.id == person.id }?.isFollowing == true }
        assertEquals(true, shown()!!.single { it.id == person.id }.isFollowing)
    }

    @Test
    fun aCardCompletedElsewhereReplacesItsCopyInTheCarousel() {
        val driver = openDiscover()
        val vm = dashboard(driver).viewModel
        fun trending() = vm.results.value.entries.singleOrNull { it.key.defaultLabel == "Trending" }?.value?.data
            as? DiscoverCarouselData.SmartCardUiModelValue
        LxpStart.waitFor(driver) { trending() != null }
        val card = trending()!!.items.first()

        // Same completion: the carousel keeps its copy; completion changed: the card replaces it.
        vm.fetchCarouselData(card.copy(title = "Renamed elsewhere"))
        driver.settle()
        assertEquals(card.title, trending()!!.items.first().title)
        vm.fetchCarouselData(card.copy(title = "Completed elsewhere", isCompleted = !card.isCompleted))
        LxpStart.waitFor(driver) { trending()!!.items.first().isCompleted != card.isCompleted }
        assertEquals("Completed elsewhere", trending()!!.items.first().title)
    }
}
