package com.zalnovik.learning.lmsdetail

import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.zalnovik.learning.R
import com.zalnovik.learning.lmshome.homeCards
import com.zalnovik.learning.common.MoreActionsFragment
import com.zalnovik.learning.details.modernUI.LoDetailsModernBaseFragment
import com.zalnovik.learning.home.HomeFragment
import com.zalnovik.learning.lxp.LxpStart
import com.zalnovik.learning.main.MainActivity
import com.zalnovik.learning.start.ScreenDriver
import com.zalnovik.learning.ui.TrainingActionButton
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.StubServer

/**
 * The training details: pat signs in from the README's start and taps the first card of the LMS home; the details
 * screen shows the training's title, type and duration, its description from the stand-in's details summary and its
 * primary action (Launch), which a tap runs; the toolbar's "More actions" opens the more-actions sheet on the
 * training's actions.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1600dp")
class LoDetailsTest {

    private lateinit var stub: StubServer
    private lateinit var driver: ScreenDriver

    @After
    fun stop() {
        stub.stop()
    }

    private fun details(): LoDetailsModernBaseFragment? =
        ((driver.activity as MainActivity).supportFragmentManager.findFragmentById(R.id.navHost) as? NavHostFragment)
            ?.childFragmentManager?.primaryNavigationFragment as? LoDetailsModernBaseFragment

    private fun text(id: Int) = details()?.view?.findViewById<TextView>(id)?.text?.toString()

    private fun waitFor(done: () -> Boolean) {
        LxpStart.waitFor(driver, 60_000, done)
        assertTrue(driver.screen(), done())
    }

    @Test
    fun aCardTapShowsTheTrainingsDetails() {
        stub = StubServer.start(0)
        LxpStart.missingFragmentsComeUpEmpty()
        driver = ScreenDriver(stub.baseUrl()).start()
        listOf(
            "type:editText={stub}", "tap:Continue", "tap:Sign in",
            "type:usernameInput=pat", "type:passwordInput=Pat-pass-7", "tap:Sign in", "tap:Not now"
        ).forEach(driver::step)
        // Not now hands the session on (LoginActivity.handleUser) before MainActivity starts.
        waitFor { driver.activity is MainActivity }
        assertTrue(driver.screen(), driver.activity is MainActivity)

        // The card is looked up afresh on each try (a carousel rebinds its cards when its list comes again).
        waitFor {
            if (details() == null) homeCards(driver).firstOrNull()?.firstOrNull()?.takeIf { it.training != null }
                ?.binding?.container?.performClick()
            details() != null
        }
        waitFor { text(R.id.description) == "The rules that keep every site safe." }
        assertEquals("Workplace Safety Basics", text(R.id.title))
        assertEquals("Online Course", text(R.id.trainingType))
        assertEquals("45 minutes", text(R.id.duration))
        waitFor { details()?.view?.findViewById<TrainingActionButton>(R.id.actionButton)?.text?.toString() == "Launch" }

        // The toolbar's "more" hands the training and its actions to the more-actions sheet (through the graph's
        // TrainingViewModel); back closes the sheet on the details.
        val navHost = (driver.activity as MainActivity).supportFragmentManager.findFragmentById(R.id.navHost) as NavHostFragment
        fun rows() = navHost.childFragmentManager.fragments.filterIsInstance<MoreActionsFragment>().firstOrNull()
            ?.view?.findViewById<RecyclerView>(R.id.optionsListRecyclerView)?.let { list ->
                (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.optionTitle).text.toString() }
            }
        driver.step("tap:More actions")
        waitFor { rows()?.isNotEmpty() == true }
        assertEquals(listOf("Launch", "Save for Later"), rows())
        driver.step("back")
        waitFor { rows() == null && details() != null }

        // A tap on Launch runs the action's command: the button finds its activity behind the theme wrapper that
        // MaterialButton puts around its context (it cast the wrapper itself and threw ClassCastException).
        assertTrue(details()!!.requireView().findViewById<TrainingActionButton>(R.id.actionButton).performClick())
    }

    // Saved for later from the details' sheet, the sheet offers Remove from Saved (the details kept the actions they
    // first read, so it offered Save for Later again).
    @Test
    fun savedForLaterTheSheetOffersRemoveFromSaved() {
        stub = StubServer.start(0)
        LxpStart.missingFragmentsComeUpEmpty()
        driver = ScreenDriver(stub.baseUrl()).start()
        listOf(
            "type:editText={stub}", "tap:Continue", "tap:Sign in",
            "type:usernameInput=pat", "type:passwordInput=Pat-pass-7", "tap:Sign in", "tap:Not now",
            "tap:Workplace Safety Basics"
        ).forEach(driver::step)
        val navHost = (driver.activity as MainActivity).supportFragmentManager.findFragmentById(R.id.navHost) as NavHostFragment
        fun rows() = navHost.childFragmentManager.fragments.filterIsInstance<MoreActionsFragment>().firstOrNull()
            ?.view?.findViewById<RecyclerView>(R.id.optionsListRecyclerView)?.let { list ->
                (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.optionTitle).text.toString() }
            }
        waitFor { details()?.latestApplicableActionsList?.any { it.actionName == "Save for Later" } == true }
        driver.step("tap:More actions")
        waitFor { rows()?.contains("Save for Later") == true }
        driver.step("tap:Save for Later")
        waitFor { details()?.latestApplicableActionsList?.any { it.actionName == "Remove from Saved" } == true }
        driver.step("wait:1000")
        driver.step("tap:More actions")
        waitFor { rows()?.contains("Remove from Saved") == true }
    }

    // The toolbar's Up ("Back") on the details goes back to the home: the details' menu provider (LoDetailsMenuProvider) leaves
    // items other than its "more" to the activity (it reported every item handled, so Up did nothing).
    @Test
    fun upFromTheDetailsGoesBackToTheHome() {
        stub = StubServer.start(0)
        LxpStart.missingFragmentsComeUpEmpty()
        driver = ScreenDriver(stub.baseUrl()).start()
        listOf(
            "type:editText={stub}", "tap:Continue", "tap:Sign in",
            "type:usernameInput=pat", "type:passwordInput=Pat-pass-7", "tap:Sign in", "tap:Not now",
            "tap:Workplace Safety Basics"
        ).forEach(driver::step)
        waitFor { details() != null }
        driver.step("tap:Back")
        waitFor {
            ((driver.activity as MainActivity).supportFragmentManager.findFragmentById(R.id.navHost) as? NavHostFragment)
                ?.childFragmentManager?.primaryNavigationFragment is HomeFragment
        }
    }
}
