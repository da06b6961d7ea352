package com.zalnovik.learning.lxppath

import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import com.zalnovik.learning.LearningApp
import com.zalnovik.learning.R
import com.zalnovik.learning.lxp.LxpStart
import com.zalnovik.learning.lxp.pathway.LxpPathwayDetailFragment
import com.zalnovik.learning.main.MainActivity
import com.zalnovik.learning.models.lxp.detailviewmodel.CardAction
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
import unnamed.SmartCardPagerViewModel
import unnamed.MultiNavViewModel
import unnamed.PathwayViewModel

/**
 * The pathway and journey screens from the program's start, signed in as alex: a pathway card on
 * the home feed opens the pathway detail with its cards; a card of it opens the card pager on that card, over the
 * pathway's cards; a card completed in the pager shows completed on the pathway; a like stays with the pathway.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1600dp")
class PathwayTest {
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

    /** Taps the home feed's pathway card and waits for the pathway detail with its cards. */
    private fun openPathway(): ScreenDriver {
        val driver = LxpStart.signIn(server.baseUrl())
        driver.step("tap:Onboarding pathway")
        LxpStart.waitFor(driver) { driver.screen().contains("Accessible design checklist") }
        assertEquals(R.id.lxpPathwayDetail, driver.nav.currentDestination?.id)
        return driver
    }

    /** The pathway graph's SmartCardPagerViewModel: the cards that the card pager pages through. */
    private fun pagerCards(driver: ScreenDriver): SmartCardPagerViewModel =
        ViewModelProvider(driver.nav.getBackStackEntry(R.id.navLxpPathwayDetail), LearningApp.component!!.viewModelFactory.get())[SmartCardPagerViewModel::class.java]

    @Test
    fun aPathwayShowsItsCardsAndACardOpensThePagerOnIt() {
        val driver = openPathway()
        val screen = driver.screen()
        assertTrue(screen, screen.contains("Writing clear requirements"))
        assertTrue(screen, screen.contains("0 of 3 cards completed"))
        // alex's assignment has started the pathway: its action is Resume.
        assertTrue(screen, screen.contains("Resume"))

        driver.step("tap:Accessible design checklist")
        LxpStart.waitFor(driver) { driver.nav.currentDestination?.id == R.id.smartCardNavigationFragment }
        assertEquals(R.id.smartCardNavigationFragment, driver.nav.currentDestination?.id)
        val pager = pagerCards(driver)
        assertEquals(listOf("7001", "7003", "7008"), pager.cardsView.value!!.map { it.smartCardId })
        assertEquals(2, pager.cardIndexView.value)
        assertEquals("pathway", pager.currentContext)
        assertEquals("7004", pager.currentContextId)
        // The pager shows the tapped card's page.
        LxpStart.waitFor(driver) { driver.screen().contains("Mark as complete") }
        assertTrue(driver.screen(), driver.screen().contains("Accessible design checklist"))
        assertFalse(driver.screen(), driver.screen().contains("Writing clear requirements"))
    }

    @Test
    fun aCardCompletedInThePagerShowsCompletedOnThePathway() {
        val driver = openPathway()
        driver.step("tap:Writing clear requirements")
        LxpStart.waitFor(driver) { driver.screen().contains("Mark as complete") }
        // The pager's page marks its card complete (on the server, then in the pager's cards: its view model is the
        // pager's).
        driver.step("tap:Mark as complete")
        val pager = pagerCards(driver)
        LxpStart.waitFor(driver) { pager.getCardAt(0)?.isCompleted == true }
        assertTrue(pager.getCardAt(0)!!.isCompleted)
        driver.step("back")
        LxpStart.waitFor(driver) { driver.screen().contains("1 of 3 cards completed") }
        val screen = driver.screen()
        assertTrue(screen, screen.contains("1 of 3 cards completed"))

        // Resume opens the pager on the first card not completed.
        val pathway = pathwayViewModel(driver)
        driver.step("tap:Resume")
        LxpStart.waitFor(driver) { driver.nav.currentDestination?.id == R.id.smartCardNavigationFragment }
        assertEquals(1, pagerCards(driver).cardIndexView.value)

        // Starting the pathway (its Start action, or a card of an assigned pathway opened) reaches the server; once
        // started, its one start action is Resume, and with a required card completed resuming is enabled.
        pathway.resumeLearning(pathway.leapsId)
        LxpStart.waitFor(driver) { pathway.resumeEnabled }
        assertTrue(pathway.resumeEnabled)
        val starts = pathway.pathwayDetailState.value.smartCard?.supportedActionList.orEmpty()
            .filter { it.cardAction == CardAction.StartLearning || it.cardAction == CardAction.ResumeLearning }
        assertEquals(listOf(CardAction.ResumeLearning), starts.map { it.cardAction })
    }

    /** The pathway detail's own view model (the fragment's). */
    private fun pathwayViewModel(driver: ScreenDriver): PathwayViewModel {
        val host = (driver.activity as MainActivity).supportFragmentManager.findFragmentById(R.id.navHost) as NavHostFragment
        return host.childFragmentManager.fragments.filterIsInstance<LxpPathwayDetailFragment>().single().pathwayViewModel
    }

    @Test
    fun aPathwayThatCannotBeLoadedOffersRetry() {
        val driver = LxpStart.signIn(server.baseUrl())
        // A pathway card whose pathway the server does not have (404).
        driver.activity.runOnUiThread {
            driver.nav.navigate(R.id.navLxpPathwayDetail, bundleOf("pathwayID" to "7999", "sourceGraphId" to R.id.navLXPHome, "navigationSource" to "test"))
        }
        LxpStart.waitFor(driver) { driver.screen().contains("Retry") }
        assertTrue(driver.screen(), driver.screen().contains("Retry"))
        assertEquals(R.id.lxpPathwayDetail, driver.nav.currentDestination?.id)
    }

    @Test
    fun aPathwayNotYetStartedOffersStart() {
        val driver = LxpStart.signIn(server.baseUrl())
        // The Safety basics pathway: no assignment of alex's has started it.
        driver.activity.runOnUiThread {
            driver.nav.navigate(R.id.navLxpPathwayDetail, bundleOf("pathwayID" to "7731", "sourceGraphId" to R.id.navLXPHome, "navigationSource" to "test"))
        }
        LxpStart.waitFor(driver) { driver.screen().contains("Workplace Safety Basics") }
        val screen = driver.screen()
        assertTrue(screen, screen.contains("\"Start\""))
        assertFalse(screen, screen.contains("Resume"))
        // Started (the pager opens on its first card), its action is Resume.
        driver.step("tap:Start")
        LxpStart.waitFor(driver) { driver.nav.currentDestination?.id == R.id.smartCardNavigationFragment }
        driver.step("back")
        LxpStart.waitFor(driver) { driver.screen().contains("Resume") }
        assertTrue(driver.screen(), driver.screen().contains("Resume"))
    }

    @Test
    fun aLikeAndABookmarkStayWithThePathway() {
        val driver = openPathway()
        driver.step("tap:Like")
        driver.step("tap:Bookmark")
        LxpStart.waitFor(driver) { driver.screen().contains("Liked") && driver.screen().contains("Bookmarked") }
        // A second look, from the stand-in: the pathway comes back liked and bookmarked.
        driver.step("back")
        driver.step("tap:Onboarding pathway")
        LxpStart.waitFor(driver) { driver.screen().contains("Accessible design checklist") && driver.screen().contains("Liked") }
        val screen = driver.screen()
        assertTrue(screen, screen.contains("Liked"))
        assertTrue(screen, screen.contains("Bookmarked"))
    }

    @Test
    fun aJourneyShowsItsSectionsAndASectionItsCardsOpeningThePager() {
        val driver = LxpStart.signIn(server.baseUrl())
        // The journey card on the home feed (seed-lxphome.json's 7005, its section in seed-lxpdetail.json).
        driver.step("tap:Leadership journey")
        LxpStart.waitFor(driver) { driver.screen().contains("Start here") }
        assertEquals(R.id.lxpJourneyDetail, driver.nav.currentDestination?.id)
        var screen = driver.screen()
        assertTrue(screen, screen.contains("Sections"))
        assertTrue(screen, screen.contains("0 of 3 cards completed"))

        // A section: the journey section list with the section's cards (JourneyApi pathway_cards).
        driver.step("tap:Start here")
        LxpStart.waitFor(driver) { driver.screen().contains("Accessible design checklist") }
        assertEquals(R.id.lxpJourneySectionList, driver.nav.currentDestination?.id)
        screen = driver.screen()
        assertTrue(screen, screen.contains("Writing clear requirements"))
        assertTrue(screen, screen.contains("Giving feedback that lands"))

        // A card: the card pager over the section's cards, on that card.
        driver.step("tap:Giving feedback that lands")
        LxpStart.waitFor(driver) { driver.nav.currentDestination?.id == R.id.smartCardNavigationFragment }
        val pager = ViewModelProvider(driver.nav.getBackStackEntry(R.id.navLxpJourney), LearningApp.component!!.viewModelFactory.get())[SmartCardPagerViewModel::class.java]
        assertEquals(listOf("7001", "7003", "7008"), pager.cardsView.value!!.map { it.smartCardId })
        assertEquals(1, pager.cardIndexView.value)
        assertEquals("journey", pager.currentContext)
    }

    @Test
    fun aJourneysCommentsOpenFromItsDetail() {
        val driver = LxpStart.signIn(server.baseUrl())
        driver.step("tap:Leadership journey")
        LxpStart.waitFor(driver) { driver.screen().contains("Start here") }
        // The journey's Comments (the first commit's journey handler: COMMENT opens lxpComments on the journey's card).
        driver.step("tap:Comments")
        LxpStart.waitFor(driver) { driver.nav.currentDestination?.id == R.id.lxpComments }
        val args = driver.nav.currentBackStackEntry?.arguments
        assertEquals("7005", args?.getString("cardId"))
        assertEquals(R.id.navLxpJourney, args?.getInt("detailGraphId"))
    }

    @Test
    fun aLikedJourneyListsWhoLikedIt() {
        val driver = LxpStart.signIn(server.baseUrl())
        driver.step("tap:Leadership journey")
        LxpStart.waitFor(driver) { driver.screen().contains("Start here") }
        driver.step("tap:Like")
        // Liked, the journey counts its likes; the count opens the list of who liked it (VIEW_LIKED_USERS).
        LxpStart.waitFor(driver) { driver.screen().contains("1 like") }
        driver.step("tap:1 like")
        LxpStart.waitFor(driver) { driver.nav.currentDestination?.id == R.id.lxpUserListFragment }
        assertEquals("7005", driver.nav.currentBackStackEntry?.arguments?.getString("entityId"))
    }

    @Test
    fun anLmsCoursesPageInThePagerMarksItsCardCompleteThroughThePagersState() {
        val driver = LxpStart.signIn(server.baseUrl())
        // seed-pathways.json's 7731: an article and the LMS course Workplace Safety Basics (card 7611).
        driver.activity.runOnUiThread {
            driver.nav.navigate(R.id.navLxpPathwayDetail, bundleOf("pathwayID" to "7731", "sourceGraphId" to R.id.navLXPHome, "navigationSource" to "test"))
        }
        LxpStart.waitFor(driver) { driver.screen().contains("Workplace Safety Basics") }
        driver.step("tap:Workplace Safety Basics")
        LxpStart.waitFor(driver) { driver.screen().let { it.contains("Launch") && it.contains("Online Course") } }
        val pager = pagerCards(driver)
        assertEquals(1, pager.cardIndexView.value)
        // The pager hands its page and its cards' trainings to the LO pages' MultiNavViewModel.
        val multiNav = ViewModelProvider(driver.activity as MainActivity, LearningApp.component!!.viewModelFactory.get())[MultiNavViewModel::class.java]
        assertEquals(1 to "c1a2b3d4-0001", multiNav.cardCountView.value)
        assertEquals("7611", multiNav.cardOfTraining["c1a2b3d4-0001"])

        // Shown again (its card loaded, not completed), the course's page marks its card complete.
        driver.step("tap:Previous card")
        LxpStart.waitFor(driver) { pager.cardIndexView.value == 0 }
        driver.step("tap:Next card")
        LxpStart.waitFor(driver) { multiNav.markCompleteResultView.value != null }
        assertTrue(multiNav.markCompleteResultView.value!!.returnCompleted)
        val card = runBlocking { LearningApp.component!!.lxpDetail.smartCardDetailViewRepository.get().getDetailView("7611", "") }
        assertEquals("COMPLETED", card.data?.completionState)
        // The pager's cards take it, and the pathway behind the pager shows the new progress (it showed 0 of 2).
        LxpStart.waitFor(driver) { pager.getCardAt(1)?.isCompleted == true }
        driver.step("back")
        LxpStart.waitFor(driver) { driver.screen().contains("1 of 2 cards completed") }
        assertTrue(driver.screen(), driver.screen().contains("1 of 2 cards completed"))
    }
}
