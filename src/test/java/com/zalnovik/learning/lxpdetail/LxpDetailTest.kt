package com.zalnovik.learning.lxpdetail

import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import com.zalnovik.learning.LearningApp
import com.zalnovik.learning.R
import com.zalnovik.learning.models.lxp.detailviewmodel.CardAction
import com.zalnovik.learning.models.lxp.detailviewmodel.SmartCardModel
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
import kotlinx.coroutines.runBlocking
import stubs.SocialStandInAccess
import stubs.StubServer
import unnamed.CardDetailViewModel
import unnamed.FeedItemType
import unnamed.PathwayViewModel
import unnamed.SocialActionViewModel
import unnamed.toCardState
import unnamed.SmartCardJourneyViewModel
import unnamed.ResultStatus

/**
 * The LXP detail screens from the program's start (sign-in as alex). A card opened through the card
 * router (navUnifiedDetailIntermediate, as SmartCardNavigation opens a card by id) is loaded from the stand-in and
 * handed to the detail screen of its type: an LMS (CSOD source) event, curriculum or other learning object to its
 * unified screen, any other card to the LXP detail (destinations whose screens are not in the build yet come up
 * empty, LxpStart). The detail's rules through its view model (CardDetailViewModel, as the detail screens create
 * it): mark complete / uncomplete, and which live events offer registration.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1600dp")
class LxpDetailTest {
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
        assertEquals(R.id.unifiedEventDetailFragment, routedTo(driver, "7603"))
        assertEquals(R.id.unifiedCurriculumDetailFragment, routedTo(driver, "7602"))
        assertEquals(R.id.unifiedLoDetailFragment, routedTo(driver, "7601"))
        // Not an LMS card: the LXP detail.
        assertEquals(R.id.lxpDetail, routedTo(driver, "7003"))
    }

    private fun detailViewModel(driver: ScreenDriver): CardDetailViewModel =
        ViewModelProvider(driver.activity as MainActivity, LearningApp.component!!.viewModelFactory.get())[CardDetailViewModel::class.java]

    /** Loads the card's detail, as the detail screen does, and waits for it. */
    private fun load(driver: ScreenDriver, viewModel: CardDetailViewModel, cardId: String, until: (SmartCardModel) -> Boolean = { true }): SmartCardModel {
        driver.activity.runOnUiThread { CardDetailViewModel.loadDetailViewDefault(viewModel, cardId) }
        LxpStart.waitFor(driver) {
            val state = viewModel.detailStateFlow.value
            !state.loading && state.smartCard?.smartCardId == cardId && until(state.smartCard!!)
        }
        return viewModel.detailStateFlow.value.smartCard!!
    }

    private fun SmartCardModel.offers(action: CardAction) = supportedActionList.orEmpty().any { it.cardAction == action }

    @Test
    fun aCompletedCardShowsCompletedUntilMarkedUncomplete() {
        val driver = LxpStart.signIn(server.baseUrl())
        val viewModel = detailViewModel(driver)
        assertFalse(load(driver, viewModel, "7003").isCompleted)

        // Mark complete (the detail's MarkCompleted action): the dialog gets the server's answer and the card reloads.
        driver.activity.runOnUiThread { CardDetailViewModel.launchCard(viewModel, "7003", "7003") }
        LxpStart.waitFor(driver) { viewModel.detailStateFlow.value.smartCard?.isCompleted == true }
        assertTrue(viewModel.detailStateFlow.value.smartCard!!.isCompleted)
        // A second look shows it completed.
        assertTrue(load(driver, detailViewModel(driver), "7003").isCompleted)

        // Mark uncomplete: the card is no longer completed.
        val repository = LearningApp.component!!.lxpDetail.smartCardDetailViewRepository.get()
        assertEquals(ResultStatus.SUCCESS, runBlocking { repository.doMarkIncomplete("7003") }.status)
        assertFalse(load(driver, viewModel, "7003") { !it.isCompleted }.isCompleted)
    }

    @Test
    fun aLiveEventOffersRegistrationOnlyWhileOpen() {
        val driver = LxpStart.signIn(server.baseUrl())
        val viewModel = detailViewModel(driver)
        // Open seats, not ended: Register.
        val open = load(driver, viewModel, "7604")
        assertTrue(open.offers(CardAction.Register))
        assertFalse(open.offers(CardAction.Unregister))

        // Registering (approved) turns the offer into Unregister; unregistering turns it back.
        driver.activity.runOnUiThread { viewModel.performCardAction("tr-7604", "7604", "", CardAction.Register) }
        val registered = load(driver, viewModel, "7604") { it.offers(CardAction.Unregister) }
        assertFalse(registered.offers(CardAction.Register))
        driver.activity.runOnUiThread { viewModel.performCardAction("tr-7604", "7604", "", CardAction.Unregister) }
        assertTrue(load(driver, viewModel, "7604") { it.offers(CardAction.Register) }.offers(CardAction.Register))

        // An event that has ended, and one that is full, offer no registration.
        val past = load(driver, viewModel, "7605")
        assertFalse(past.offers(CardAction.Register))
        assertFalse(past.offers(CardAction.Unregister))
        assertFalse(load(driver, viewModel, "7606").offers(CardAction.Register))
    }

    @Test
    fun aPathwayAndAJourneySectionLoadTheirCards() {
        val driver = LxpStart.signIn(server.baseUrl())
        val factory = LearningApp.component!!.viewModelFactory.get()
        // The pathway detail's view model: the pathway with its cards in order.
        val pathway = ViewModelProvider(driver.activity as MainActivity, factory)[PathwayViewModel::class.java]
        driver.activity.runOnUiThread { pathway.loadPathway("7004") }
        LxpStart.waitFor(driver) { pathway.pathwayDetailState.value.smartCard != null }
        assertEquals(listOf("7001", "7003", "7008"), pathway.pathwayDetailState.value.smartCard!!.packSmartCards!!.map { it.smartCardId })

        // The journey's view model: its sections, and a section's cards.
        val journey = ViewModelProvider(driver.activity as MainActivity, factory)[SmartCardJourneyViewModel::class.java]
        driver.activity.runOnUiThread { journey.loadJourney("7005", "") }
        LxpStart.waitFor(driver) { journey.smartCard.value.smartCard != null }
        val section = journey.smartCard.value.smartCard!!.journeySectionList!!.single()
        assertEquals("Start here", section.blockTitle)
        driver.activity.runOnUiThread { journey.navigateToPathway(3, "7005", "7004") }
        LxpStart.waitFor(driver) { journey.sections.value.journeySectionCardList != null }
        assertEquals(listOf("7001", "7003", "7008"), journey.sections.value.journeySectionCardList!!.map { it.smartCardId })
    }

    @Test
    fun aLikeABookmarkAndARatingStayOnTheCard() {
        val driver = LxpStart.signIn(server.baseUrl())
        val viewModel = detailViewModel(driver)
        val card = load(driver, viewModel, "7001")
        assertFalse(card.isLiked)
        assertFalse(card.isBookmarked)
        // The detail's social actions (SocialActionViewModel, started from the card's state).
        val social = ViewModelProvider(driver.activity as MainActivity, LearningApp.component!!.viewModelFactory.get())[SocialActionViewModel::class.java]
        driver.activity.runOnUiThread {
            social.setInitialState(card.toCardState())
            social.toggleLike(FeedItemType.Card, "7001", true)
            social.toggleBookmark("7001", true)
            social.rateCard(4, "7001")
        }
        LxpStart.waitFor(driver) { social.uiState.value.userRating == 4 }
        assertTrue(social.uiState.value.isLiked)
        assertEquals(card.likeCount + 1, social.uiState.value.likeCount)
        // A second look at the card shows them.
        val again = load(driver, detailViewModel(driver), "7001") { it.isLiked && it.isBookmarked && it.userRating == 4 }
        assertTrue(again.isLiked)
        assertTrue(again.isBookmarked)
        assertEquals(4, again.userRating)
    }

    /** A rating the server refuses (a card it does not have) leaves the detail's rating state with its error (ratingUiState). */
    @Test
    fun aRatingThatFailsKeepsItsError() {
        val driver = LxpStart.signIn(server.baseUrl())
        val viewModel = detailViewModel(driver)
        val social = ViewModelProvider(driver.activity as MainActivity, LearningApp.component!!.viewModelFactory.get())[SocialActionViewModel::class.java]
        driver.activity.runOnUiThread { viewModel.rateCard(social, 4, "7999") }
        LxpStart.waitFor(driver) { viewModel.ratingUiState.value?.error != null }
        assertFalse(viewModel.ratingUiState.value!!.isLoading)
        assertTrue(viewModel.ratingUiState.value!!.error != null)
    }

    /**
     * From the start: a smart card tapped on alex's home opens its detail (through the card router), which shows
     * the card; Mark as complete completes it at the stand-in, and the detail then offers to mark it incomplete; its
     * Social section's channel row opens the card's channels.
     */
    @Test
    fun aCardTappedOnTheHomeOpensItsDetailAndIsCompleted() {
        val driver = LxpStart.signIn(server.baseUrl())
        driver.step("tap:Giving feedback that lands")
        LxpStart.waitFor(driver) { driver.screen().contains("Mark as complete") }
        assertTrue(driver.screen().contains("Give feedback that people can act on"))
        driver.step("tap:Mark as complete")
        LxpStart.waitFor(driver) { driver.screen().contains("Mark as incomplete") }
        assertTrue(driver.screen().contains("Card completed"))
        // The stand-in stored it: a second look at the card shows it completed.
        assertTrue(load(driver, detailViewModel(driver), "7003").isCompleted)
        // Mark as incomplete: the stand-in stores that too, and the detail offers Mark as complete again.
        driver.step("tap:Mark as incomplete")
        LxpStart.waitFor(driver) { driver.screen().contains("Mark as complete") }
        assertTrue(driver.screen().contains("Mark as complete"))
        assertFalse(load(driver, detailViewModel(driver), "7003") { !it.isCompleted }.isCompleted)
        // Its Social section's row (SocialSectionCard) opens the channels it is shared with.
        driver.step("tap:1 channel")
        LxpStart.waitFor(driver) { (driver.activity as MainActivity).navController.currentDestination?.id == R.id.lxpUserListFragment }
        assertTrue(driver.screen().contains("Shared with 1 channel"))
    }

    /**
     * From the detail: the header's more action opens the card's sheet (share, report); Report opens the card's
     * report screen, and the reason sent is stored at the stand-in as the card's reporting.
     */
    @Test
    fun aCardIsReportedFromItsDetailsMoreSheet() {
        val driver = LxpStart.signIn(server.baseUrl())
        driver.step("tap:Giving feedback that lands")
        LxpStart.waitFor(driver) { driver.screen().contains("Mark as complete") }
        driver.step("tap:More")
        LxpStart.waitFor(driver) { driver.screen().contains("Share") }
        driver.step("tap:Report")
        LxpStart.waitFor(driver) { driver.screen().contains("Infringes copyright") }
        assertEquals(R.id.lxpReport, (driver.activity as MainActivity).navController.currentDestination?.id)
        driver.step("tap:Infringes copyright")
        driver.step("tap:Report")
        LxpStart.waitFor(driver) { (driver.activity as MainActivity).navController.currentDestination?.id == R.id.lxpDetail }
        assertEquals(listOf("7003/copyright"), SocialStandInAccess.cardReports())
    }

    @Test
    fun anAudioCardFoundBySearchShowsItsPlayerAndPlays() {
        val driver = LxpStart.signIn(server.baseUrl())
        listOf("tap:Search", "type:Search=podcast", "enter:Search").forEach(driver::step)
        LxpStart.waitFor(driver) { driver.screen().contains("First week as a team lead (podcast)") }
        driver.step("tap:First week as a team lead (podcast)")
        LxpStart.waitFor(driver) { driver.screen().contains("Play podcast") }
        // The audio section: the podcast's title, its seek bar's times and its controls.
        val screen = driver.screen()
        assertTrue(screen, Regex("First week as a team lead \\(podcast\\)").findAll(screen).count() >= 2)
        listOf("1.0x", "Rewind", "Play podcast", "Forward", "0:00").forEach { assertTrue(screen, screen.contains(it)) }
        // The card's track is handed to the podcast service, and Play asks it to play (no sound under Robolectric).
        val app = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication())
        val started = generateSequence { app.nextStartedService }.toList()
        val init = started.first { it.action == "com.zalnovik.learning.ACTION_INIT" }
        assertEquals(server.baseUrl() + "audio/first-week.wav", init.getParcelableExtra<com.zalnovik.learning.models.MediaData>("dataParams")!!.contentUrl)
        driver.step("tap:Play podcast")
        LxpStart.waitFor(driver) { app.peekNextStartedService() != null }
        assertEquals("com.zalnovik.learning.ACTION_PLAY", app.nextStartedService.action)
    }
}
