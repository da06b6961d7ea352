package com.zalnovik.learning.assessment

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.zalnovik.learning.R
import com.zalnovik.learning.assessment.navbar.FilterView
import com.zalnovik.learning.lxp.LxpStart
import com.zalnovik.learning.main.MainActivity
import com.zalnovik.learning.start.ScreenDriver
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.StubServer

/**
 * Online assessments: drew signs in from the README's start, opens his transcript's "Hazard Awareness Check"
 * (seed-transcript.json; its assessment in seed-assessment.json: two sections, four questions, 70% passes, three
 * attempts) and picks Launch Assessment on the row's more-actions sheet (TrainingActionHandler opens
 * graph_assessment_base). The intro makes his registration; Start begins an attempt whose answers are stored as they
 * are chosen; Submit has the LMS grade the stored answers and shows the result, whose Review shows each answer's feedback.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1600dp")
class AssessmentTest {

    private lateinit var stub: StubServer
    private lateinit var driver: ScreenDriver

    @After
    fun stop() {
        stub.stop()
    }

    private fun waitFor(done: () -> Boolean) {
        LxpStart.waitFor(driver, 60_000, done)
        assertTrue(driver.screen(), done())
    }

    private fun screenHas(vararg texts: String) = driver.screen().let { s -> texts.all { s.contains(it) } }

    private fun openAssessment() {
        stub = StubServer.start(0)
        LxpStart.missingFragmentsComeUpEmpty()
        driver = ScreenDriver(stub.baseUrl()).start()
        listOf(
            "type:editText={stub}", "tap:Continue", "tap:Sign in",
            "type:usernameInput=drew", "type:passwordInput=Drew-pass-3", "tap:Sign in", "tap:Not now", "tap:My Learning"
        ).forEach(driver::step)
        assertTrue(driver.screen(), driver.activity is MainActivity)
        waitFor { screenHas("Hazard Awareness Check", "More actions") }
        driver.step("tapid:moreAction")
        waitFor { screenHas("Launch Assessment") }
        driver.step("tap:Launch Assessment")
        waitFor { screenHas("Answer every question, then submit.", "\"3 of 3\"", "\"4 of 4\"", "button#startButton \"Start\"") }
    }

    /** Taps an answer and waits until the stand-in has stored it (the page shows the stored answer checked). */
    private fun choose(answer: String) {
        driver.step("tap:$answer")
        waitFor { screenHas("\"$answer\" checked=true") }
        driver.settle(1_000)
    }

    @Test
    fun anAttemptIsAnsweredSubmittedGradedAndReviewed() {
        openAssessment()
        driver.step("tap:Start")
        waitFor { screenHas("Section 1 of 2", "Spotting hazards", "A spill on a walkway is", "Fire exits may be blocked") }
        choose("a slip hazard to fence off and clean")
        choose("False")
        driver.step("tap:Next")
        waitFor { screenHas("Section 2 of 2", "Who do you report a near miss to?", "button#buttonNext \"Submit\"") }
        choose("Your supervisor, the same day")
        choose("Safety glasses")
        choose("Hard hat")
        driver.step("tap:Submit")
        waitFor { screenHas("text#resultStatus \"Passed\"", "Score: 100%", "Passing score: 70%") }

        driver.step("tap:Review answers")
        waitFor { screenHas("Section 1 of 2", "text#alert \"Correct\"") }
        assertFalse(driver.screen(), screenHas("Incorrect"))
    }

    /**
     * The attempt's side navigation (Questions): the LMS's navigation of the attempt lists each section's questions,
     * answered or not as stored, the page shown in bold; Not answered leaves only those (All lists them again); a question
     * picked opens its section's page.
     */
    @Test
    fun theSideNavigationListsTheQuestionsAndOpensOne() {
        openAssessment()
        driver.step("tap:Start")
        waitFor { screenHas("Section 1 of 2", "A spill on a walkway is") }
        choose("a slip hazard to fence off and clean")
        driver.step("tap:Questions")
        waitFor {
            screenHas(
                "\"Spotting hazards\"", "1. A spill on a walkway is (Answered)", "2. Fire exits may be blocked for a short time (Not answered)",
                "\"Reporting\"", "1. Who do you report a near miss to? (Not answered)"
            )
        }
        fun rows(v: View): List<TextView> =
            if (v is ViewGroup) (0 until v.childCount).flatMap { rows(v.getChildAt(it)) } else listOfNotNull(v as? TextView)
        val navigation = driver.activity.findViewById<FilterView>(R.id.sideNavigation)
        assertEquals(listOf("1. A spill on a walkway is (Answered)"), rows(navigation).filter { it.isSelected }.map { it.text.toString() })
        driver.step("tap:Not answered")
        waitFor { !screenHas("(Answered)") && screenHas("2. Which of these are personal protective equipment? (Not answered)") }
        driver.step("tap:All")
        waitFor { screenHas("1. A spill on a walkway is (Answered)") }
        driver.step("tap:Not answered")
        waitFor { !screenHas("(Answered)") }
        driver.step("tap:1. Who do you report a near miss to? (Not answered)")
        waitFor { screenHas("Section 2 of 2", "Who do you report a near miss to?", "button#buttonNext \"Submit\"") && !screenHas("(Not answered)") }
    }

    /**
     * The rules the result rests on: an answer chosen and taken back again is stored as none and counts as not
     * answered; a single-answer question with the wrong choice and a multiple-answer one missing a right choice are
     * wrong; the score is the share of questions right, below the passing score the attempt fails, and the intro then
     * counts the attempt used and the questions left unanswered.
     */
    @Test
    fun anAnswerLeftEmptyAndWrongAnswersFailTheAttempt() {
        openAssessment()
        driver.step("tap:Start")
        waitFor { screenHas("A spill on a walkway is") }
        choose("fine when it is only water")
        choose("False")
        driver.step("tap:Next")
        waitFor { screenHas("Who do you report a near miss to?") }
        choose("Your supervisor, the same day")
        choose("Safety glasses")
        // Taken back: the question is left empty.
        driver.step("tap:Safety glasses")
        waitFor { screenHas("\"Safety glasses\" checked=false") }
        driver.settle(1_000)
        driver.step("tap:Submit")
        waitFor { screenHas("text#resultStatus \"Failed\"", "Score: 50%") }

        driver.step("tap:Review answers")
        waitFor { screenHas("\"fine when it is only water\" checked=true disabled", "text#alert \"Incorrect\"", "text#alert \"Correct\"") }
        driver.step("tap:Next")
        waitFor { screenHas("Section 2 of 2", "You did not answer this question", "button#buttonNext \"Done\"") }

        // Done goes back to the result, whose back is the intro (it was the submitted attempt, open to a second
        // submit): one attempt used, one question unanswered.
        driver.step("tap:Done")
        waitFor { screenHas("text#resultStatus \"Failed\"") }
        driver.step("back")
        // The submitted attempt is not continued: the intro offers to start the next one, which begins unanswered.
        waitFor { screenHas("button#startButton \"Start\"", "\"2 of 3\"", "\"1 of 4\"") }
        driver.step("tap:Start")
        waitFor { screenHas("Section 1 of 2", "\"fine when it is only water\" checked=false") }
    }
}
