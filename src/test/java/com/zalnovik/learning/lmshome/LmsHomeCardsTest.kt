package com.zalnovik.learning.lmshome

import android.view.View
import android.widget.TextView
import androidx.navigation.Navigation
import com.zalnovik.learning.R
import com.zalnovik.learning.carousels.CarouselModernRecyclerView
import com.zalnovik.learning.carousels.CarouselModernView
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
import unnamed.LearningTileViewHolder

/** Each LMS home carousel's cards on screen, carousels top to bottom: the card holders, left to right. */
fun homeCards(driver: ScreenDriver): List<List<LearningTileViewHolder>> {
    val list = driver.activity.findViewById<CarouselModernRecyclerView>(R.id.homeCarouselsContainer) ?: return emptyList()
    return (0 until list.childCount).map { list.getChildAt(it) as CarouselModernView }.sortedBy { it.top }.map { row ->
        val recycler = row.binding.recycler
        (0 until recycler.childCount).map { recycler.getChildViewHolder(recycler.getChildAt(it)) as LearningTileViewHolder }
            .sortedBy { it.itemView.left }
    }
}

/**
 * The LMS home's carousel cards (TrainingAdapter): pat signs in from the README's start; each carousel draws a
 * card for each of its trainings (with its actions), and a tap on a card opens the training's details as the card routes
 * them.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1600dp")
class LmsHomeCardsTest {

    private lateinit var stub: StubServer
    private lateinit var driver: ScreenDriver

    @After
    fun stop() {
        stub.stop()
    }

    private fun cards() = homeCards(driver)

    private fun titles() = cards().map { row -> row.map { it.itemView.findViewById<TextView>(R.id.title).text.toString() } }

    /** Settles until [done] holds (the stand-in answers on other threads), at most 60 s. */
    private fun waitFor(done: () -> Boolean) {
        LxpStart.waitFor(driver, 60_000, done)
        assertTrue(driver.screen() + " cards=" + titles(), done())
    }

    @Test
    fun carouselsDrawTheirCardsAndACardOpensItsTraining() {
        stub = StubServer.start(0)
        LxpStart.missingFragmentsComeUpEmpty()
        driver = ScreenDriver(stub.baseUrl()).start()
        listOf(
            "type:editText={stub}", "tap:Continue", "tap:Sign in",
            "type:usernameInput=pat", "type:passwordInput=Pat-pass-7", "tap:Sign in", "tap:Not now"
        ).forEach(driver::step)
        assertTrue(driver.screen(), driver.activity is MainActivity)

        val trainings = listOf("Workplace Safety Basics", "Customer Conversations")
        waitFor { titles() == listOf(trainings, trainings) }
        // A card binds its training's actions once they are stored: the primary one on its button, the rest behind "more".
        waitFor {
            cards().firstOrNull()?.firstOrNull()?.binding
                ?.let { it.actionBar.text.toString() == "Launch" && it.moreAction.visibility == View.VISIBLE } == true
        }

        // "Launch" on a card runs the training's launch command (the button's context is a theme wrapper of the activity):
        // the training is not on pat's transcript, so it is requested and launched at the LMS (its transcript then
        // says In Progress) before its content opens.
        cards().first().first().binding.actionBar.performClick()
        val lms = com.zalnovik.learning.services.TrainingService(com.zalnovik.learning.LearningApp.component!!.networkClient.get()).api
        fun status() = kotlinx.coroutines.runBlocking { lms.fetchTraining("c1a2b3d4-0001").body()?.transcriptStatus }
        waitFor { status() == "In Progress" }
        // Its content opens in the course player; back returns to the home.
        waitFor { driver.activity is com.zalnovik.learning.courseplayer.CoursePlayerActivity }
        driver.step("back")
        waitFor { driver.activity is MainActivity }

        // The tile routes by type once its stored training is bound: a course opens the training details. The first
        // card is looked up afresh on each try (a carousel rebinds its cards when its list comes again).
        val nav = Navigation.findNavController(driver.activity, R.id.navHost)
        waitFor {
            val opened = nav.currentDestination?.parent?.id == R.id.trainingDetailsBaseModern
            if (!opened) cards().firstOrNull()?.firstOrNull()?.takeIf { it.training != null }?.binding?.container?.performClick()
            opened
        }
        assertEquals("c1a2b3d4-0001", nav.currentBackStackEntry?.arguments?.getString("trainingLoId"))
    }
}
