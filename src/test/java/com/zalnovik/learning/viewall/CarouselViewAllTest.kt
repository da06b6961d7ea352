package com.zalnovik.learning.viewall

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.fragment.NavHostFragment
import com.zalnovik.learning.R
import com.zalnovik.learning.lxp.LxpStart
import com.zalnovik.learning.lxp.discover.CarousalsViewAllFragment
import com.zalnovik.learning.main.MainActivity
import com.zalnovik.learning.start.ScreenDriver
import com.zalnovik.learning.LearningApp
import com.zalnovik.learning.repositories.lxp.DiscoverCarouselData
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
 * The carousels' lists from the program's start: on the Discover tab, a carousel's "view all" opens its list
 * (carousalsViewAllFragment) with the carousel's title; the Featured Channels list pages past its first 20
 * channels and a tapped channel opens the channel's detail. Rule (the screen picks its list by the carousel's
 * type): Trending's "view all" lists the trending cards, and a tapped card opens its detail. Rule of the channel
 * list's follow button: the follow reaches the server, the row and the dashboard's carousel.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1600dp")
class CarouselViewAllTest {
    private lateinit var server: StubServer

    @Before
    fun startServer() {
        server = StubServer.start(0)
    }

    @After
    fun stopServer() {
        server.stop()
    }

    private fun roots(v: View): List<SemanticsNode> = when (v) {
        is ViewRootForTest -> listOf(v.semanticsOwner.unmergedRootSemanticsNode)
        is ViewGroup -> (0 until v.childCount).flatMap { roots(v.getChildAt(it)) }
        else -> emptyList()
    }

    private fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }

    private fun nodes(v: View) = roots(v).flatMap { all(it) }

    private fun text(node: SemanticsNode) = node.config.getOrNull(SemanticsProperties.Text)?.joinToString(" ") { it.text }

    /** Signs in, opens Discover from the bottom navigation and waits for its first carousels. */
    private fun openDiscover(): Pair<ScreenDriver, MainActivity> {
        val driver = LxpStart.signIn(server.baseUrl())
        val activity = driver.activity as MainActivity
        activity.findViewById<View>(R.id.navDiscover)?.performClick() ?: activity.navController.navigate(R.id.navDiscover)
        LxpStart.waitFor(driver) { driver.screen().contains("Featured Channels") && driver.screen().contains("Writing clear requirements") }
        return driver to activity
    }

    /** Taps the "view all" button in the header row of the carousel titled [title]. */
    private fun viewAll(driver: ScreenDriver, activity: MainActivity, title: String) {
        val header = nodes(activity.window.decorView).first { n -> n.children.any { text(it) == title } }.children
        header.drop(header.indexOfFirst { text(it) == title })
            .first { it.config.getOrNull(SemanticsActions.OnClick) != null }.config[SemanticsActions.OnClick].action!!.invoke()
        driver.settle()
    }

    private fun viewAllFragment(activity: MainActivity): CarousalsViewAllFragment {
        val host = activity.supportFragmentManager.findFragmentById(R.id.navHost) as NavHostFragment
        return host.childFragmentManager.fragments.filterIsInstance<CarousalsViewAllFragment>().single()
    }

    private fun scrollTo(activity: MainActivity, index: Int) {
        nodes(viewAllFragment(activity).requireView()).first { it.config.getOrNull(SemanticsActions.ScrollToIndex) != null }
            .config[SemanticsActions.ScrollToIndex].action!!.invoke(index)
    }

    @Test
    fun viewAllOfFeaturedChannelsListsAndPagesItsChannels() {
        val (driver, activity) = openDiscover()
        viewAll(driver, activity, "Featured Channels")
        LxpStart.waitFor(driver) { driver.screen().contains("Leadership Lab") }
        assertEquals(R.id.carousalsViewAllFragment, activity.navController.currentDestination?.id)
        val screen = driver.screen()
        assertTrue(screen, screen.contains("Featured Channels")) // the title bar
        assertTrue(screen, screen.contains("Engineering Excellence"))

        // The stand-in has 23 channels: the first page holds 20, scrolling to its end loads the other 3.
        scrollTo(activity, 19)
        LxpStart.waitFor(driver) { driver.screen().contains("Writing Corner") }
        scrollTo(activity, 22)
        LxpStart.waitFor(driver) { driver.screen().contains("Analytics Corner") }
        assertTrue(driver.screen(), driver.screen().contains("Analytics Corner"))

        // A tapped channel opens the channel detail graph.
        driver.step("tap:Analytics Corner")
        LxpStart.waitFor(driver) { activity.navController.currentDestination?.parent?.id == R.id.graph_channel_detail }
        assertEquals(R.id.graph_channel_detail, activity.navController.currentDestination?.parent?.id)
        assertEquals(525, activity.navController.currentBackStackEntry?.arguments?.getInt("channelId"))
    }

    @Test
    fun viewAllOfTrendingListsItsCardsAndATapOpensTheCard() {
        val (driver, activity) = openDiscover()
        viewAll(driver, activity, "Trending")
        LxpStart.waitFor(driver) {
            activity.navController.currentDestination?.id == R.id.carousalsViewAllFragment &&
                driver.screen().contains("Presenting with confidence")
        }
        assertTrue(driver.screen(), driver.screen().contains("Kotlin coroutines in practice"))

        driver.step("tap:Kotlin coroutines in practice")
        LxpStart.waitFor(driver) { activity.navController.currentDestination?.id == R.id.lxpDetail }
        assertEquals(R.id.lxpDetail, activity.navController.currentDestination?.id)
        assertEquals("7002", activity.navController.currentBackStackEntry?.arguments?.getString("cardId"))
    }

    /** The ids of the channels the signed-in user follows, as the stand-in answers them now. */
    private fun followedIds(): List<Int?> = runBlocking {
        val service = checkNotNull(LearningApp.component).lxpSearch.channelListService.get()
        service.fetchLxpChannelList(50, 0, null, null, true, null, null).data?.channels.orEmpty().map { it.id }
    }

    @Test
    fun followingAChannelOfTheListReachesTheServerAndTheDashboard() {
        val (driver, activity) = openDiscover()
        viewAll(driver, activity, "Featured Channels")
        LxpStart.waitFor(driver) { driver.screen().contains("Design Studio") }
        assertFalse(followedIds().contains(504))

        // The Follow button on Design Studio's row (not followed by alex).
        val follow = activity.getString(R.string.playlist_follow)
        val row = nodes(viewAllFragment(activity).requireView())
            .first { it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains("Design Studio") == true }
        all(row).last { n -> n.config.getOrNull(SemanticsActions.OnClick) != null && all(n).any { text(it) == follow } }
            .config[SemanticsActions.OnClick].action!!.invoke()
        LxpStart.waitFor(driver) { followedIds().contains(504) && driver.screen().contains("Design Studio") }
        assertTrue(followedIds().contains(504))

        // The dashboard's Featured Channels carousel is fetched again and shows the channel followed.
        val dashboard = viewAllFragment(activity).viewModel.value
        fun shown() = dashboard.results.value.entries.single { it.key.defaultLabel == "Featured Channels" }.value.data
            .let { it as? DiscoverCarouselData.ChannelItemUiModelValue }?.items?.singleOrNull { it.id == 504 }
        LxpStart.waitFor(driver) { shown()?.isFollowing == true }
        assertEquals(true, shown()?.isFollowing)
    }
}
