package com.zalnovik.learning.mylearning

import com.zalnovik.learning.LearningApp
import com.zalnovik.learning.globalsearch.typeSearch
import com.zalnovik.learning.lxp.LxpStart
import com.zalnovik.learning.models.lxp.detailviewmodel.smartCard.SmartCardCollection
import com.zalnovik.learning.models.lxp.detailviewmodel.smartCard.SmartCardCollectionType
import com.zalnovik.learning.start.ScreenDriver
import io.objectbox.kotlin.boxFor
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
 * LXP "My learning" (bottom navigation navGalaxyMyLearnings), from the README's start as alex: the assignments
 * paged from the stand-in into the local store, and the list's category, sort and search.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1600dp")
class MyLearningTest {

    private lateinit var stub: StubServer
    private lateinit var driver: ScreenDriver

    @Before
    fun openMyLearning() {
        stub = StubServer.start(0)
        driver = LxpStart.signIn(stub.baseUrl())
        driver.step("tapid:navGalaxyMyLearnings")
    }

    @After
    fun stop() {
        stub.stop()
    }

    private fun waitFor(done: () -> Boolean) {
        LxpStart.waitFor(driver, 60_000, done)
        assertTrue(driver.screen(), done())
    }

    private fun shows(text: String) = driver.screen().contains("\"$text\"")

    /** The shown card titles among [titles], top to bottom. */
    private fun order(vararg titles: String) = titles.filter(::shows).sortedBy { driver.screen().indexOf("\"$it\"") }

    @Test
    fun theAssignedLearningIsPagedIntoTheStore() {
        waitFor { shows("Giving feedback that lands") && shows("Data privacy essentials") }
        // "Assigned" (the configuration's default category) leaves out the self-requested pathway.
        assertFalse(driver.screen(), shows("Onboarding pathway"))
        assertTrue(driver.screen(), shows("Assigned") && shows("2"))
        val stored = LearningApp.component!!.boxStore.get().boxFor<SmartCardCollection>().all
            .single { it.type == SmartCardCollectionType.MY_LEARNINGS }.smartCards.sortedBy { it.myLearningIndex }.map { it.title }
        assertEquals(listOf("Giving feedback that lands", "Data privacy essentials"), stored)
        // The cleanup of the user's cached cards removes the stored collections of the key.
        val collections = LearningApp.component!!.boxStore.get().boxFor<SmartCardCollection>()
        val key = collections.all.first { it.type == SmartCardCollectionType.MY_LEARNINGS }.portalUserKey
        runBlocking { LearningApp.component!!.myLearningScreens.myLearningsRepository.get().removeAllSmartCardsRelatedData(key) }
        assertTrue(collections.all.none { it.portalUserKey == key })
    }

    @Test
    fun allLearningSortedByAssignedDateAndASearchWithoutResult() {
        waitFor { shows("Giving feedback that lands") }
        driver.step("tap:Assigned")
        driver.step("tap:All learning")
        waitFor { shows("Onboarding pathway") && shows("3") }
        // Due date (earliest) first: Dec 31, Jan 15, Jan 31 (the paged list settles once the refreshed page is stored).
        waitFor {
            order("Giving feedback that lands", "Onboarding pathway", "Data privacy essentials") ==
                listOf("Giving feedback that lands", "Onboarding pathway", "Data privacy essentials")
        }
        driver.step("tap:Due date (earliest)")
        driver.step("tap:Assigned date (most recent)")
        // Assigned Dec 1, Nov 20, Nov 1.
        waitFor {
            order("Giving feedback that lands", "Onboarding pathway", "Data privacy essentials") ==
                listOf("Onboarding pathway", "Data privacy essentials", "Giving feedback that lands")
        }
        typeSearch(driver, "quantum")
        waitFor { shows("No results found") }
        assertFalse(driver.screen(), shows("Onboarding pathway"))
    }
}
