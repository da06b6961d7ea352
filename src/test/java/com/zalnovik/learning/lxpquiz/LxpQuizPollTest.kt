package com.zalnovik.learning.lxpquiz

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import com.zalnovik.learning.LearningApp
import com.zalnovik.learning.R
import com.zalnovik.learning.lxp.LxpStart
import com.zalnovik.learning.main.MainActivity
import com.zalnovik.learning.models.lxp.detailviewmodel.CardAction
import com.zalnovik.learning.models.lxp.detailviewmodel.SmartCardModel
import com.zalnovik.learning.models.lxp.detailviewmodel.getMyResultsData
import com.zalnovik.learning.models.lxp.detailviewmodel.getSmartCardModel
import com.zalnovik.learning.models.lxp.detailviewmodel.pollModel.PollApiModel
import com.zalnovik.learning.models.lxp.detailviewmodel.pollModel.PollItem
import com.zalnovik.learning.models.lxp.detailviewmodel.pollModel.PollOptionItem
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
import stubs.QuizPollStandInAccess
import stubs.StubServer
import unnamed.AnswerState
import unnamed.ApiResult
import unnamed.PollCardViewModel
import unnamed.QuizSession
import unnamed.QuizViewModel

/**
 * The poll card and the quiz card from the program's start, signed in as alex, opened from
 * their smart-card detail as a card tap opens it: an option picked and voted is sent once confirmed, and the responses
 * then show the counts the stand-in holds; a vote with nothing picked is not sent. A quiz answered is sent and scored.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1600dp")
class LxpQuizPollTest {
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

    /** The card as the detail screen has it: the LXP's detail of it, read into the card model. */
    private fun card(id: String): SmartCardModel {
        val app = LearningApp.component!!
        val user = app.userProvider.get()
        return runBlocking {
            app.lxpDetail.smartCardDetailViewRepository.get().getDetailView(id, "").data!!
                .getSmartCardModel(userId = user.id, portalString = user.portalString)
        }
    }

    /** The cards on the home's Today's Learning (seed-lxpquiz.json), by id. */
    private val titles = mapOf("7801" to "Team offsite poll", "7802" to "Safety basics quiz", "7803" to "Fire drill check")

    /** The card tapped on the home (Today's Learning): its detail (the card router, then LXPDetailFragment), and its [action] tapped. */
    private fun fromDetail(driver: ScreenDriver, cardId: String, action: String) {
        repeat(3) { if (driver.nav.currentDestination?.id != R.id.homeLXPFragment) driver.step("back") }
        // The card sits further along the row; the tap swipes the row to it.
        LxpStart.waitFor(driver) { driver.screen().contains("Today's Learning") }
        driver.step("tap:" + titles.getValue(cardId))
        LxpStart.waitFor(driver) { driver.nav.currentDestination?.id == R.id.lxpDetail && driver.screen().contains(action) }
        driver.step("tap:$action")
    }

    @Test
    fun aVotedPollIsSentAndItsResponsesShowTheCounts() {
        val driver = LxpStart.signIn(server.baseUrl())
        fromDetail(driver, "7801", "Start")
        LxpStart.waitFor(driver) { driver.screen().contains("Where should the offsite be?") }
        driver.step("tap:Lakeside lodge")
        driver.step("tap:Vote")
        LxpStart.waitFor(driver) { driver.screen().contains("Do you want to submit your answers?") }
        driver.step("tap:Yes")
        // Once the LXP took the answer, the poll closes.
        LxpStart.waitFor(driver) { driver.nav.currentDestination?.id != R.id.lxpPoll }
        assertEquals(listOf("881=8811"), QuizPollStandInAccess.pollAnswers("880"))

        // The responses: seed-lxpquiz.json counts 2 and 1 of 3; alex's vote makes Lakeside lodge 3 of 4.
        fromDetail(driver, "7801", "View responses")
        LxpStart.waitFor(driver) { driver.screen().contains("Total responses: 4") }
        val screen = driver.screen()
        assertTrue(screen, screen.contains("3 votes"))
        assertTrue(screen, screen.contains("1 vote"))
    }

    @Test
    fun aVoteWithNothingPickedIsNotSent() {
        val driver = LxpStart.signIn(server.baseUrl())
        fromDetail(driver, "7801", "Start")
        LxpStart.waitFor(driver) { driver.screen().contains("Where should the offsite be?") }
        driver.step("tap:Vote")
        LxpStart.waitFor(driver) { driver.screen().contains("Please answer all the mandatory questions.") }
        driver.step("tap:OK")
        assertEquals(R.id.lxpPoll, driver.nav.currentDestination?.id)
        assertEquals(emptyList<String>(), QuizPollStandInAccess.pollAnswers("880"))
    }

    // Rule: a poll of two mandatory questions with only the first answered is incomplete on Done; with both, it goes on.
    @Test
    fun aPollWithAnUnansweredMandatoryQuestionIsIncomplete() {
        val driver = LxpStart.signIn(server.baseUrl())
        val poll = ViewModelProvider(driver.activity as MainActivity, LearningApp.component!!.viewModelFactory.get())[PollCardViewModel::class.java]
        fun question(id: Int) = PollItem(id, null, listOf(PollOptionItem(id * 10 + 1, null, 0)), null, true, "single", 0)
        poll.initialize(card("7801"), PollApiModel(null, 880, 7801, listOf(question(881), question(882)), false, 0), "en",
            CardAction.StartPoll, null, null, "7801")
        fun done(): String {
            var result = ""
            poll.onDoneClick(poll.combinedState.value, { result = "back" }, { result = "done" }, { result = "incomplete" })
            return result
        }
        poll.onSingleChoiceSelected(881, 8811)
        assertEquals("incomplete", done())
        poll.onSingleChoiceSelected(882, 8821)
        assertEquals("done", done())
    }

    // Rule: the detail shows a quiz's results once the user answered it, or to its creator or an admin once anyone did:
    // the home's unanswered Security basics quiz (seed-lxpquiz.json's 7007, Sam's) shows no "My results".
    @Test
    fun anUnansweredQuizOfAnotherAuthorShowsNoResults() {
        val driver = LxpStart.signIn(server.baseUrl())
        driver.step("tap:Security basics quiz")
        LxpStart.waitFor(driver) { driver.nav.currentDestination?.id == R.id.lxpDetail && driver.screen().contains("Start") }
        assertFalse(driver.screen(), driver.screen().contains("My results"))
    }

    /**
     * The quiz as LXPDetailFragment.openQuiz hands it over: the quiz session of the opening graph (its answers empty,
     * or in a review the earlier attempts), lxpQuiz with that graphId.
     */
    private fun openQuiz(driver: ScreenDriver, card: SmartCardModel, action: CardAction) {
        val nav = driver.nav
        val graphId = nav.graph.id
        val quiz = ViewModelProvider(nav.getBackStackEntry(graphId), LearningApp.component!!.viewModelFactory.get())[QuizViewModel::class.java]
        val details = card.quizDetails!!
        quiz.smartCard = card
        quiz.totalQuestions = details.quizQuestions!!.size
        quiz.selectedAnswers.value = HashMap(details.quizQuestions!!.associate { q ->
            q.id as Long? to AnswerState(if (action == CardAction.ReviewQuiz) q.questionAttempts.orEmpty().toMutableSet() else LinkedHashSet(), false)
        })
        quiz.quizData.value = QuizSession(details, action, card.language?.code ?: "unknown")
        quiz.currentQuestionIndex.value = 0
        nav.navigate(R.id.lxpQuiz, bundleOf("graphId" to graphId))
    }

    @Test
    fun anAnsweredQuizIsSentAndItsReviewShowsTheScore() {
        val driver = LxpStart.signIn(server.baseUrl())
        fromDetail(driver, "7802", "Start")
        LxpStart.waitFor(driver) { driver.screen().contains("Which extinguisher is used on electrical fires?") }
        driver.step("tap:Carbon dioxide")
        driver.step("tap:Next")
        LxpStart.waitFor(driver) { driver.screen().contains("Where do you meet after an evacuation?") }
        driver.step("tap:At your desk")
        driver.step("tap:Next")
        LxpStart.waitFor(driver) { driver.screen().contains("Which items belong in a first aid kit?") }
        driver.step("tap:Bandages")
        driver.step("tap:Gloves")
        driver.step("tap:Next")
        // The summary before the submit: all three answered.
        LxpStart.waitFor(driver) { driver.screen().contains("Answered(3)") }
        driver.step("tap:Submit")
        LxpStart.waitFor(driver) { driver.screen().contains("Do you want to submit your answers?") }
        driver.step("tap:Yes")
        // Once the LXP took the answers, the quiz closes.
        LxpStart.waitFor(driver) { driver.nav.currentDestination?.id != R.id.lxpQuiz }
        assertEquals(listOf("891=8912;892=8922;893=8931,8932"), QuizPollStandInAccess.quizAnswers("890"))

        // The card's quiz now carries the stand-in's score: two of three right, 66 of a 60 pass mark.
        val answered = card("7802")
        val quiz = answered.quizDetails!!
        assertEquals(true, quiz.passed)
        assertEquals(2, quiz.getMyResultsData()!!.correctCount)
        assertEquals(1, quiz.getMyResultsData()!!.incorrectCount)
        // The detail's email report of it (GET /api/v2/quizzes/{id}/report) carries the same score.
        val sent = runBlocking { LearningApp.component!!.lxpDetail.smartCardDetailViewRepository.get().sendQuizEmailReport("890") }
        assertTrue(sent.toString(), sent is ApiResult.Success)
        val reports = QuizPollStandInAccess.quizReports()
        assertTrue(reports.toString(), reports.size == 1 && reports[0].endsWith("/890: 2 of 3, 66%"))

        // The review: the question list shows each question, counted correct and incorrect.
        openQuiz(driver, answered, CardAction.ReviewQuiz)
        LxpStart.waitFor(driver) { driver.screen().contains("Which extinguisher is used on electrical fires?") }
        driver.step("tap:Question list")
        LxpStart.waitFor(driver) { driver.nav.currentDestination?.id == R.id.lxpQuizQuestionList && driver.screen().contains("Correct(2)") }
        val screen = driver.screen()
        assertTrue(screen, screen.contains("Incorrect(1)"))
        assertTrue(screen, screen.contains("Where do you meet after an evacuation?"))
        assertTrue(screen, screen.contains("Which items belong in a first aid kit?"))
    }

    @Test
    fun aMandatoryQuizWithAnUnansweredQuestionIsNotSent() {
        val driver = LxpStart.signIn(server.baseUrl())
        fromDetail(driver, "7803", "Start")
        LxpStart.waitFor(driver) { driver.screen().contains("Do you use the lift during a fire drill?") }
        driver.step("tap:No, the stairs")
        driver.step("tap:Next")
        LxpStart.waitFor(driver) { driver.screen().contains("Who counts the people at the assembly point?") }
        driver.step("tap:Next")
        LxpStart.waitFor(driver) { driver.screen().contains("Unanswered(1)") }
        driver.step("tap:Submit")
        LxpStart.waitFor(driver) { driver.screen().contains("Please answer all the mandatory questions.") }
        driver.step("tap:OK")
        assertEquals(R.id.lxpQuiz, driver.nav.currentDestination?.id)
        assertEquals(emptyList<String>(), QuizPollStandInAccess.quizAnswers("895"))

        // The top bar's back arrow (its first unlabelled button; QuizDetailDismissAction) leaves the quiz unsent.
        fun compose(v: View): SemanticsNode? = if (v is ViewRootForTest) v.semanticsOwner.unmergedRootSemanticsNode
            else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { compose(g.getChildAt(it)) } }
        fun all(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap(::all)
        all(compose(driver.activity.window.decorView)!!).first { n ->
            SemanticsActions.OnClick in n.config && all(n).none { SemanticsProperties.Text in it.config || SemanticsProperties.ContentDescription in it.config }
        }.config[SemanticsActions.OnClick].action!!.invoke()
        LxpStart.waitFor(driver) { driver.nav.currentDestination?.id != R.id.lxpQuiz }
        assertEquals(R.id.lxpDetail, driver.nav.currentDestination?.id)
        assertEquals(emptyList<String>(), QuizPollStandInAccess.quizAnswers("895"))
    }

}
