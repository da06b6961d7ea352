package com.zalnovik.learning.lmshome

import android.view.View
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.zalnovik.learning.LearningApp
import com.zalnovik.learning.R
import com.zalnovik.learning.common.MoreActionsFragment
import com.zalnovik.learning.home.HomeFragment
import com.zalnovik.learning.lxp.LxpStart
import com.zalnovik.learning.main.MainActivity
import com.zalnovik.learning.models.TranscriptMetrics
import com.zalnovik.learning.models.UserMetrics
import com.zalnovik.learning.start.ScreenDriver
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.StubServer
import timber.log.Timber
import unnamed.RecommendationType
import unnamed.UserMetricsRepository

/**
 * The LMS home's more-actions sheet (a carousel card's "more") and pull to refresh, from the README's start as pat
 * (no LXP, lands on the LMS home).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1600dp")
class MoreActionsTest {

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

    private fun navHost() = (driver.activity as MainActivity).supportFragmentManager.findFragmentById(R.id.navHost) as NavHostFragment

    private fun home() = navHost().childFragmentManager.fragments.filterIsInstance<HomeFragment>().first()

    /** Settles until [done] holds (the stand-in answers on other threads), at most 60 s. */
    private fun waitFor(done: () -> Boolean) {
        LxpStart.waitFor(driver, 60_000, done)
        assertTrue(driver.screen(), done())
    }

    /** The top carousel's first card, looked up afresh (the list rebinds its cards as the data comes in). */
    private fun firstCard() = homeCards(driver).firstOrNull()?.firstOrNull()

    @Test
    fun aCardsMoreShowsItsActionsAndSaveForLaterSavesIt() {
        fun sheet() = navHost().childFragmentManager.fragments.filterIsInstance<MoreActionsFragment>().firstOrNull()
        fun rows() = sheet()?.view?.findViewById<RecyclerView>(R.id.optionsListRecyclerView)?.let { list ->
            (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.optionTitle).text.toString() }
        }
        // The card shows "more" once its training's actions are stored.
        waitFor {
            if (sheet() == null) firstCard()?.binding?.moreAction?.takeIf { it.visibility == View.VISIBLE && firstCard()?.training != null }?.performClick()
            rows()?.isNotEmpty() == true
        }
        assertEquals(listOf("Launch", "Save for Later"), rows())
        assertTrue(driver.screen(), driver.screen().contains("Workplace Safety Basics"))

        val key = firstCard()!!.training!!.key
        // pat's saved list already holds a transcript training (seed-transcript.json): the card's training joins it last.
        driver.step("tap:Save for Later")
        val factory = (driver.activity as MainActivity).viewModel.commandFactory
        waitFor { sheet() == null && factory.trainingIdListRepository.get(RecommendationType.SAVED_FOR_LATER, factory.user).firstOrNull()?.trainingIds?.last() == key }
        // The card's and the save's loads of the actions each replace the stored ones (TrainingActionRepositoryImpl's
        // insertTraining): every action is stored once.
        val stored = factory.trainingActionsRepository.get(key).map { it.actionId }
        assertTrue(stored.isNotEmpty())
        assertEquals(stored.distinct(), stored)
    }

    @Test
    fun pullToRefreshReadsTheCountsAgainAndHandlesEachChangeOnce() {
        val user = LearningApp.component!!.userProvider.get()
        val store = UserMetricsRepository(LearningApp.component!!.boxStore.get())
        fun pastDue() = home().binding?.secondCardText?.text?.toString()
        fun save(count: Int) = store.saveMetrics(UserMetrics(key = UserMetrics.makeKey(user), transcriptMetrics = TranscriptMetrics(pastDueCount = count)))
        waitFor { pastDue() == "1" }
        val refresh = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        repeat(2) {
            // A stored count the refresh's read of the LMS (pat: 1, Fire Drill Refresher) replaces: nothing else is on its way after that.
            save(41)
            waitFor { pastDue() == "41" }
            (refresh.get(home().binding!!.refreshLayout) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
            waitFor { pastDue() == "1" }
        }
        val handled = ArrayList<String>()
        val tree = object : Timber.Tree() {
            override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
                if (message.startsWith("UserMetrics data observed") && message.contains("pastDueCount=43")) synchronized(handled) { handled += message }
            }
        }
        Timber.plant(tree)
        try {
            save(43)
            waitFor { pastDue() == "43" }
            driver.settle(2_000)
            assertEquals(1, synchronized(handled) { handled.size })
        } finally {
            Timber.uproot(tree)
        }
    }
}
