package com.zalnovik.learning.lmshome

import com.zalnovik.learning.LearningApp
import com.zalnovik.learning.R
import com.zalnovik.learning.carousels.CarouselModernRecyclerView
import com.zalnovik.learning.carousels.CarouselModernView
import com.zalnovik.learning.main.MainActivity
import com.zalnovik.learning.models.CarouselOrder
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
import unnamed.CarouselOrderStore

/**
 * The LMS home's training carousels: pat (no LXP) signs in from the README's start and lands on homeFragment,
 * whose carousels come in the order of pat's learner home preferences (seed-learnerhome.json), each with its trainings
 * (the training lists of the stand-in).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1600dp")
class LmsHomeCarouselsTest {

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

    /** Each carousel row on screen, top to bottom: its title and the titles of its trainings. */
    private fun carousels(): List<Pair<String, List<String?>>> {
        val list = driver.activity.findViewById<CarouselModernRecyclerView>(R.id.homeCarouselsContainer)
        return (0 until list.childCount).map { list.getChildAt(it) as CarouselModernView }.sortedBy { it.top }
            .map { it.binding.title.text.toString() to it.binding.recycler.trainingsData.map { t -> t.title } }
    }

    /** Settles until [done] holds (the stand-in answers on other threads), at most 60 s. */
    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 60_000
        driver.settle(1_000)
        while (!done() && System.currentTimeMillis() < end) driver.settle(500)
        assertTrue(driver.screen() + " carousels=" + carousels(), done())
    }

    // The LMS's seeded trainings, then its ILT event and sessions (seed-ilt.json).
    private val trainings = listOf(
        "Workplace Safety Basics", "Customer Conversations", "Safety Leadership Path", "Pallet Rack Load Chart",
        "Forklift Operator Workshop",
        "Forklift Operator Workshop - Morning", "Forklift Operator Workshop - Afternoon", "Forklift Operator Workshop - Evening"
    )

    @Test
    fun homeShowsTheCarouselsInTheirOrderWithTheirTrainings() {
        // The disabled third carousel (Top picks) is not shown; the untitled one takes its type's name.
        waitFor { carousels() == listOf("Featured this month" to trainings, "Most popular" to trainings) }
    }

    @Test
    fun theStoredOrderDecidesTheOrder() {
        waitFor { carousels().map { it.first } == listOf("Featured this month", "Most popular") }
        val app = LearningApp.component!!
        CarouselOrderStore(app.boxStore.get()).save(
            CarouselOrder(key = app.userProvider.get().uniqueKey, items = listOf(
                CarouselOrder.CarouselOrderItem(7, null, true), CarouselOrder.CarouselOrderItem(8, "Featured this month", true)
            ))
        )
        waitFor { carousels() == listOf("Most popular" to trainings, "Featured this month" to trainings) }
    }
}
