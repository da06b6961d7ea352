package com.zalnovik.learning.lmsdetail

import android.view.View
import android.widget.LinearLayout
import androidx.navigation.fragment.NavHostFragment
import com.zalnovik.learning.R
import com.zalnovik.learning.lmshome.homeCards
import com.zalnovik.learning.details.modernUI.DetailsSectionModernFragment
import com.zalnovik.learning.details.modernUI.LoDetailsModernBaseFragment
import com.zalnovik.learning.lxp.LxpStart
import com.zalnovik.learning.main.MainActivity
import com.zalnovik.learning.start.ScreenDriver
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.StubServer
import unnamed.ItemPropertyBinding

/**
 * The training details' metadata list: pat signs in from the README's start and opens "Workplace Safety Basics"
 * from the LMS home; below the description the details show one row per property of the stand-in's details summary.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1600dp")
class TrainingMetadataTest {

    private lateinit var stub: StubServer
    private lateinit var driver: ScreenDriver

    @After
    fun stop() {
        stub.stop()
    }

    private fun details(): LoDetailsModernBaseFragment? =
        ((driver.activity as MainActivity).supportFragmentManager.findFragmentById(R.id.navHost) as? NavHostFragment)
            ?.childFragmentManager?.primaryNavigationFragment as? LoDetailsModernBaseFragment

    /** The rows shown: name to value, and whether each row's divider shows. */
    private fun rows(): List<Triple<String, String, Boolean>> {
        val section = details()?.childFragmentManager?.findFragmentById(R.id.detailsSection)
            as? DetailsSectionModernFragment ?: return emptyList()
        val list = section.view?.findViewById<LinearLayout>(R.id.propertyList) ?: return emptyList()
        return (0 until list.childCount).map { ItemPropertyBinding.bind(list.getChildAt(it)) }.map {
            Triple(it.propertyName.text.toString(), it.propertyValue.text.toString(), it.divider.visibility == View.VISIBLE)
        }
    }

    private fun waitFor(done: () -> Boolean) {
        LxpStart.waitFor(driver, 60_000, done)
        assertTrue(driver.screen(), done())
    }

    private fun openFirstTraining() {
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
    }

    private fun tapFirstCard() = waitFor {
        if (details() == null) homeCards(driver).firstOrNull()?.firstOrNull()?.takeIf { it.training != null }
            ?.binding?.container?.performClick()
        details() != null
    }

    @Test
    fun theDetailsListTheTrainingsProperties() {
        openFirstTraining()
        tapFirstCard()
        waitFor { rows().isNotEmpty() }
        // Price and training units: pat's corp has price on (seed-shell.json), which MainActivity's start stores.
        assertEquals(
            listOf(
                Triple("Price", "USD 20.00", true),
                Triple("Rating", "4.5", true),
                Triple("Subject", "Safety", true),
                Triple("Provider", "Safety Team", true),
                Triple("Training units", "1.0", true),
                Triple("Language", "English", true),
                Triple("Objectives", "Spot hazards, Report incidents", false)
            ),
            rows()
        )
    }
}
