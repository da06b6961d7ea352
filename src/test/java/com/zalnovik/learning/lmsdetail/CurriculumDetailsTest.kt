package com.zalnovik.learning.lmsdetail

import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import com.zalnovik.learning.R
import com.zalnovik.learning.lmshome.homeCards
import com.zalnovik.learning.common.LearningRecyclerView
import com.zalnovik.learning.curriculum.modernUI.CurriculumDetailsModernFragment
import com.zalnovik.learning.curriculum.modernUI.CurriculumItemsModernFragment
import com.zalnovik.learning.details.modernUI.LoDetailsModernBaseFragment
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
 * The curriculum details: pat signs in from the README's start and taps the curriculum card of the LMS home; the
 * details show the curriculum (title, type, description), the user's completion progress as the LMS counts it (none of
 * its two items completed yet: 0%) and its items, one row each in the curriculum's order, the title in the toolbar once
 * the header scrolls away; a row's tap opens that training's details.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1600dp")
class CurriculumDetailsTest {

    private lateinit var stub: StubServer
    private lateinit var driver: ScreenDriver

    @After
    fun stop() {
        stub.stop()
    }

    private fun current() =
        ((driver.activity as MainActivity).supportFragmentManager.findFragmentById(R.id.navHost) as? NavHostFragment)
            ?.childFragmentManager?.primaryNavigationFragment

    private fun details() = current() as? CurriculumDetailsModernFragment

    private fun text(id: Int) = details()?.view?.findViewById<TextView>(id)?.text?.toString()

    private fun items(): List<String> {
        val list = (details()?.childFragmentManager?.findFragmentById(R.id.curriculumItems) as? CurriculumItemsModernFragment)
            ?.view?.findViewById<LearningRecyclerView>(R.id.recyclerView) ?: return emptyList()
        return list.trainingsData.map { it.title.orEmpty() }
    }

    private fun waitFor(done: () -> Boolean) {
        LxpStart.waitFor(driver, 60_000, done)
        assertTrue(driver.screen(), done())
    }

    @Test
    fun theCurriculumCardShowsItsItemsAndProgress() {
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

        // The curriculum is the carousels' third card (of eight: Pallet Rack Load Chart, then the ILT event and sessions
        // of seed-ilt.json come last), off the screen's right edge until the tap scrolls to it.
        waitFor { homeCards(driver).firstOrNull()?.firstOrNull()?.let { (it.itemView.parent as LearningRecyclerView).trainingsData.size } == 8 }
        driver.step("tap:Safety Leadership Path")
        waitFor { details() != null }
        waitFor { text(R.id.description) == "Two courses for the people who lead a site." }
        assertEquals("Safety Leadership Path", text(R.id.title))
        assertEquals("Curriculum", text(R.id.trainingType))
        // The screen's own toolbar is its top bar: the activity's bar hides (it stood, empty, above it).
        assertFalse((driver.activity as MainActivity).supportActionBar!!.isShowing)

        waitFor { items() == listOf("Workplace Safety Basics", "Customer Conversations") }
        // The progress section shows the LMS's percentage (ShowProgressState: the whole part of it) under its label
        // (res_progress read "Loading", the search spinner's description, where its other users, the progress of a
        // curriculum, a goal and a badge, label a progress).
        waitFor { driver.screen().contains("text \"Progress\"\n  text \"0%\"") }
        // Once the header scrolls away, the toolbar shows the curriculum's title (the app bar's offset listener).
        val binding = details()!!.binding
        assertEquals("", binding.toolbar.title?.toString().orEmpty())
        binding.appBarLayout.setExpanded(false, false)
        waitFor { binding.toolbar.title?.toString() == "Safety Leadership Path" }

        driver.step("tap:Customer Conversations")
        waitFor { (current() as? LoDetailsModernBaseFragment)?.view?.findViewById<TextView>(R.id.title)?.text?.toString() == "Customer Conversations" }
        driver.step("back")
        waitFor { details() != null }
        // The toolbar's arrow goes back to the LMS home.
        driver.step("tap:Back")
        waitFor { (driver.activity as MainActivity).navController.currentDestination?.id == R.id.homeFragment }
    }
}
