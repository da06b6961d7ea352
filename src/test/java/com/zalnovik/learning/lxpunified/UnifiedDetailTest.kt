package com.zalnovik.learning.lxpunified

import androidx.lifecycle.ViewModelProvider
import com.zalnovik.learning.LearningApp
import com.zalnovik.learning.R
import com.zalnovik.learning.lxp.LxpStart
import com.zalnovik.learning.lxp.unified.loDetail.UnifiedLoDetailFragment
import com.zalnovik.learning.main.MainActivity
import com.zalnovik.learning.models.TrainingAction
import com.zalnovik.learning.models.TrainingMeta
import com.zalnovik.learning.start.ScreenDriver
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import kotlinx.coroutines.runBlocking
import stubs.StubServer
import unnamed.ActionType
import unnamed.CardDetailViewModel

/**
 * The unified LMS details from the program's start (sign-in as alex): an LMS card on his home
 * (Today's Learning, seed-lxpunified.json) goes through the card router to the unified detail of its type, which
 * loads the card's LMS training (its externalId) and shows it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1600dp")
class UnifiedDetailTest {
    private lateinit var server: StubServer

    @Before
    fun startServer() {
        server = StubServer.start(0)
    }

    @After
    fun stopServer() {
        server.stop()
    }

    private fun destination(driver: ScreenDriver) = (driver.activity as MainActivity).navController.currentDestination?.id

    /**
     * The event card opens the unified event detail: the event's title, its description and its sessions tab
     * counting the event's three sessions; the details tab lists the event's details.
     */
    @Test
    fun anEventCardOpensTheUnifiedEventDetailWithItsSessions() {
        val driver = LxpStart.signIn(server.baseUrl())
        driver.step("tap:Forklift Operator Workshop")
        LxpStart.waitFor(driver) { driver.screen().contains("Upcoming sessions (3)") }
        assertEquals(R.id.unifiedEventDetailFragment, destination(driver))
        val screen = driver.screen()
        assertTrue(screen, screen.contains("Hands-on forklift handling with a certified instructor."))
        assertTrue(screen, screen.contains("Upcoming sessions (3)"))
        driver.step("tap:Details")
        LxpStart.waitFor(driver) { driver.screen().contains("FOW-01") }
        assertTrue(driver.screen(), driver.screen().contains("Safety Team"))
    }

    /**
     * The curriculum card opens the unified curriculum detail: its header (title, the user's progress, 0 % for
     * alex), the Learnings tab with the curriculum's two courses in its order, and the Details tab with its rows.
     */
    @Test
    fun aCurriculumCardOpensTheUnifiedCurriculumDetailWithItsLearnings() {
        val driver = LxpStart.signIn(server.baseUrl())
        driver.step("tap:Safety Leadership Path")
        LxpStart.waitFor(driver) { driver.screen().let { it.contains("Workplace Safety Basics") && it.contains("Customer Conversations") } }
        assertEquals(R.id.unifiedCurriculumDetailFragment, destination(driver))
        LxpStart.waitFor(driver) { driver.screen().contains("0% complete") }
        val screen = driver.screen()
        assertTrue(screen, screen.contains("Safety Leadership Path"))
        assertTrue(screen, screen.contains("0% complete"))
        assertTrue(screen, screen.indexOf("Workplace Safety Basics") < screen.indexOf("Customer Conversations"))
        driver.step("tap:Details")
        LxpStart.waitFor(driver) { driver.screen().contains("Safety Team") }
        assertTrue(driver.screen(), driver.screen().contains("Safety Team"))
    }

    /**
     * The curriculum's items, their trainings opened nowhere before, show their actions (the items' load fetches
     * and stores them): Workplace Safety Basics' Launch.
     */
    @Test
    fun theCurriculumItemsShowTheirActions() {
        val driver = LxpStart.signIn(server.baseUrl())
        driver.step("tap:Safety Leadership Path")
        LxpStart.waitFor(driver) { driver.screen().contains("Customer Conversations") }
        LxpStart.waitFor(driver) { driver.screen().contains("Launch") }
    }

    /**
     * The LO card opens the unified LO detail: the card with the LMS training behind it (its type, duration and
     * its primary action Launch), its Bookmark once (the card information's, none in the top bar); Like likes the
     * card at the stand-in (a second look shows it liked).
     */
    @Test
    fun anLoCardOpensTheUnifiedLoDetailAndIsLiked() {
        val driver = LxpStart.signIn(server.baseUrl())
        driver.step("tap:Workplace Safety Basics")
        LxpStart.waitFor(driver) { driver.screen().let { it.contains("Launch") && it.contains("Online Course") } }
        assertEquals(R.id.unifiedLoDetailFragment, destination(driver))
        val screen = driver.screen()
        assertTrue(screen, screen.contains("Workplace Safety Basics"))
        assertTrue(screen, screen.contains("45 minutes"))
        assertEquals(screen, 1, Regex("\"Bookmark\"").findAll(screen).count())
        driver.step("tap:Like")
        LxpStart.waitFor(driver) { driver.screen().contains("Liked") }
        val viewModel = ViewModelProvider(driver.activity as MainActivity, LearningApp.component!!.viewModelFactory.get())[CardDetailViewModel::class.java]
        assertTrue(runBlocking { viewModel.getSmartCard("7611") }!!.isLiked)
    }

    /**
     * A transcript mark-complete of the LO's training that ends while its detail is shown says so in the snackbar
     * ("Card completed"), and its result is reset so that it is not shown again (LastActionResultHandler).
     */
    @Test
    fun aMarkCompleteResultShowsOnTheLoDetailAndIsReset() {
        val driver = LxpStart.signIn(server.baseUrl())
        driver.step("tap:Workplace Safety Basics")
        LxpStart.waitFor(driver) { driver.screen().contains("Launch") }
        val detail = (driver.activity as MainActivity).supportFragmentManager.primaryNavigationFragment!!
            .childFragmentManager.fragments.filterIsInstance<UnifiedLoDetailFragment>().single()
        val key = detail.detailViewModel.training!!.key
        val metaRepository = LearningApp.component!!.session.trainingMetaRepository.get()
        metaRepository.setActionSuccess(key, ActionType.MarkComplete.value, true)
        LxpStart.waitFor(driver) { driver.screen().contains("Card completed") }
        LxpStart.waitFor(driver) { metaRepository.get(key)!!.lastActionStatus == TrainingMeta.LAST_ACTION_NONE }
    }

    /**
     * The training's actions stored anew while its detail is shown (as Save for Later's command stores what the
     * LMS answers then: Remove from Saved) are the detail's actions; it kept those of its first read.
     */
    @Test
    fun actionsStoredAnewShowOnTheLoDetail() {
        val driver = LxpStart.signIn(server.baseUrl())
        driver.step("tap:Workplace Safety Basics")
        LxpStart.waitFor(driver) { driver.screen().contains("Save for Later") }
        val detail = (driver.activity as MainActivity).supportFragmentManager.primaryNavigationFragment!!
            .childFragmentManager.fragments.filterIsInstance<UnifiedLoDetailFragment>().single()
        val key = detail.detailViewModel.training!!.key
        val box = LearningApp.component!!.boxStore.get().boxFor(TrainingAction::class.java)
        box.put(box.all.filter { it.trainingKey == key && it.actionId == ActionType.SaveForLater.value }
            .map { it.copy(actionId = ActionType.RemoveFromSaved.value, actionName = "Remove from Saved") })
        LxpStart.waitFor(driver) { driver.screen().contains("Remove from Saved") }
    }
}
