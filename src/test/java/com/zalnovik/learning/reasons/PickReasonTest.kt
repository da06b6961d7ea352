package com.zalnovik.learning.reasons

import android.view.View
import com.zalnovik.learning.common.TrainingActionsWithReasonsFragment
import com.zalnovik.learning.models.common.TrainingActionReason
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import android.widget.EditText
import android.widget.TextView
import com.zalnovik.learning.R
import com.zalnovik.learning.lmshome.homeCards
import com.zalnovik.learning.lxp.LxpStart
import com.zalnovik.learning.main.MainActivity
import com.zalnovik.learning.start.ScreenDriver
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.StubServer

/**
 * Pick a reason: from the README's start as pat (LMS home), a card's more-actions sheet opens Withdraw on the
 * reasons screen, with the first reason the LMS offers chosen and the comment typed, which its button hands to the
 * withdraw command; without a reason the button stays off.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1600dp")
class PickReasonTest {

    private lateinit var stub: StubServer
    private lateinit var driver: ScreenDriver

    @Before
    fun signIn() {
        stub = StubServer.start(0)
        driver = ScreenDriver(stub.baseUrl()).start()
        listOf(
            "type:editText={stub}", "tap:Continue", "tap:Sign in",
            "type:usernameInput=pat", "type:passwordInput=Pat-pass-7", "tap:Sign in", "tap:Not now"
        ).forEach(driver::step)
        assertTrue(driver.screen(), driver.activity is MainActivity)
    }

    @After
    fun stop() {
        stub.stop()
    }

    private fun waitFor(done: () -> Boolean) {
        LxpStart.waitFor(driver, 60_000, done)
        assertTrue(driver.screen(), done())
    }

    private fun destination() = (driver.activity as MainActivity).navController.currentDestination?.id

    private fun card() = homeCards(driver).flatten().firstOrNull { it.training?.title == "Customer Conversations" }

    /** The card's more-actions sheet, then its Withdraw: the reasons screen, once the LMS's reasons are in. */
    private fun openWithdraw() {
        waitFor { card()?.binding?.moreAction?.visibility == View.VISIBLE }
        card()!!.binding!!.moreAction.performClick()
        driver.step("tap:Withdraw")
        waitFor { destination() == R.id.trainingActionsWithReasonsFragment && driver.screen().contains("Schedule conflict") }
    }

    @Test
    fun withdrawOpensTheReasonsWithTheFirstReasonChosen() {
        openWithdraw()
        assertTrue(driver.screen(), driver.screen().contains("Reason for withdrawal *"))
        driver.activity.findViewById<EditText>(R.id.commentInput).setText("Booked elsewhere")
        val button = driver.activity.findViewById<TextView>(R.id.trainingActionButton)
        waitFor { button.isEnabled }
        assertEquals("Withdraw", button.text.toString())
        val vm = (driver.activity as MainActivity).supportFragmentManager.findFragmentById(R.id.navHost)!!
            .childFragmentManager.fragments.filterIsInstance<TrainingActionsWithReasonsFragment>().single().trainingActionsWithReasonsViewModel
        // What the withdraw command is built with: the training of the card, its first reason and the comment.
        assertEquals("c1a2b3d4-0002", vm.training.loId)
        assertEquals(TrainingActionReason(1, "Schedule conflict"), vm.actionReasonLiveData.value)
        assertEquals("Booked elsewhere", vm.guidanceLiveData.value)
    }

    @Test
    fun withoutAReasonWithdrawStaysOff() {
        openWithdraw()
        val button = driver.activity.findViewById<View>(R.id.trainingActionButton)
        waitFor { button.isEnabled }
        val screen = (driver.activity as MainActivity).supportFragmentManager.findFragmentById(R.id.navHost)!!
            .childFragmentManager.fragments.filterIsInstance<TrainingActionsWithReasonsFragment>().single()
        // The picker's "no reason" entry (reason id -1).
        screen.trainingActionsWithReasonsViewModel.actionReasonLiveData.value = TrainingActionReason(reasonId = -1, reasonText = "Select")
        driver.settle()
        assertFalse(button.isEnabled)
    }
}
