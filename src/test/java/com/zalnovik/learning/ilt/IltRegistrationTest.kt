package com.zalnovik.learning.ilt

import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.zalnovik.learning.common.MoreActionsFragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.zalnovik.learning.LearningApp
import com.zalnovik.learning.R
import com.zalnovik.learning.lxp.LxpStart
import com.zalnovik.learning.main.MainActivity
import com.zalnovik.learning.models.Training
import com.zalnovik.learning.models.ilt.SessionDetail
import com.zalnovik.learning.models.ilt.SessionDetail_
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
import com.zalnovik.learning.carousels.CarouselModernRecyclerView
import com.zalnovik.learning.carousels.CarouselModernView
import unnamed.LearningTileViewHolder

/**
 * K, an ILT session's request and withdraw through a card's more-actions sheet, from the README's start as pat (LMS
 * home): the commands refresh the session's details through the ILT repository (SessionComponent.iltRepository), which
 * stores them in ObjectBox; the stand-in (IltRoutes, seed-ilt.json) takes or frees one of the session's seats.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1600dp")
class IltRegistrationTest {

    private lateinit var stub: StubServer
    private lateinit var driver: ScreenDriver

    @Before
    fun signIn() {
        stub = StubServer.start(0)
        LxpStart.missingFragmentsComeUpEmpty()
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

    /** The first carousel's card of this training, its list scrolled back from its end to the card (the ILT trainings come last). */
    private fun card(title: String): LearningTileViewHolder? {
        val list = driver.activity.findViewById<CarouselModernRecyclerView>(R.id.homeCarouselsContainer) ?: return null
        val row = (0 until list.childCount).map { list.getChildAt(it) as CarouselModernView }.minByOrNull { it.top } ?: return null
        val recycler: RecyclerView = row.binding.recycler
        fun shown() = (0 until recycler.childCount).map { recycler.getChildViewHolder(recycler.getChildAt(it)) as LearningTileViewHolder }
            .firstOrNull { it.training?.title == title }
        for (position in (recycler.adapter?.itemCount ?: 0) - 1 downTo 0) {
            shown()?.let { return it }
            recycler.scrollToPosition(position)
            recycler.measure(View.MeasureSpec.makeMeasureSpec(recycler.width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(recycler.height, View.MeasureSpec.EXACTLY))
            recycler.layout(recycler.left, recycler.top, recycler.right, recycler.bottom)
        }
        return shown()
    }

    /** Opens the card's more-actions sheet and taps the action [name] there. */
    private fun more(title: String, name: String) {
        waitFor { card(title)?.binding?.moreAction?.visibility == View.VISIBLE }
        card(title)!!.binding!!.moreAction.performClick()
        waitFor { sheetRows().contains(name) }
        driver.step("tap:$name")
    }

    /** The open more-actions sheet's rows. */
    private fun sheetRows(): List<String> =
        (driver.activity as MainActivity).supportFragmentManager.findFragmentById(R.id.navHost)!!.childFragmentManager.fragments
            .filterIsInstance<MoreActionsFragment>().firstOrNull()?.view?.findViewById<RecyclerView>(R.id.optionsListRecyclerView)
            ?.let { list -> (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.optionTitle).text.toString() } }
            .orEmpty()

    private fun storedSession(loId: String): SessionDetail? {
        val user = (driver.activity as MainActivity).viewModel.commandFactory.user
        val key = Training.makeKey(user.portal.portalString, user.id, loId)
        return LearningApp.component!!.boxStore.get().boxFor(SessionDetail::class.java)
            .query(SessionDetail_.key.equal(key)).build().use { it.findFirst() }
    }

    private fun storedTraining(loId: String): Training? {
        val factory = (driver.activity as MainActivity).viewModel.commandFactory
        return factory.trainingRepository.get(Training.makeKey(factory.user.portal.portalString, factory.user.id, loId)) as? Training
    }

    @Test
    fun requestTakesASeatOfTheSession() {
        more("Forklift Operator Workshop - Morning", "Request")
        // The request command refreshes the session's details into the store: pat holds one of its two seats now.
        waitFor { storedSession("e1f2a3b4-0011")?.isInUserTranscript == true }
        assertEquals(2, storedSession("e1f2a3b4-0011")!!.numberOfRegisteredUsers)
        assertEquals(0, storedSession("e1f2a3b4-0011")!!.numberOfSeatsAvailable)
        assertEquals(listOf("Pre-use checks", "Loading and parking"), storedSession("e1f2a3b4-0011")!!.iltParts.map { it.title })
        // The training is read again: on pat's transcript now.
        waitFor { storedTraining("e1f2a3b4-0011")?.isInUserTranscript == true }
        // Its card offers what the LMS allows now: Withdraw.
        waitFor { card("Forklift Operator Workshop - Morning")?.binding?.actionBar?.text?.toString() == "Withdraw" }
    }

    @Test
    fun withdrawWithAReasonFreesTheSeat() {
        more("Forklift Operator Workshop - Evening", "Withdraw")
        waitFor { (driver.activity as MainActivity).navController.currentDestination?.id == R.id.trainingActionsWithReasonsFragment && driver.screen().contains("Schedule conflict") }
        driver.activity.findViewById<EditText>(R.id.commentInput).setText("Night shift changed")
        val button = driver.activity.findViewById<View>(R.id.trainingActionButton)
        waitFor { button.isEnabled }
        button.performClick()
        // The withdraw command refreshes the session's details: pat's seat is free again, the parts stored anew.
        waitFor { storedSession("e1f2a3b4-0013")?.isInUserTranscript == false }
        assertEquals(0, storedSession("e1f2a3b4-0013")!!.numberOfRegisteredUsers)
        assertEquals(3, storedSession("e1f2a3b4-0013")!!.numberOfSeatsAvailable)
        assertEquals(listOf("Night-time yard work"), storedSession("e1f2a3b4-0013")!!.iltParts.map { it.title })
        waitFor { storedTraining("e1f2a3b4-0013")?.isInUserTranscript == false }
    }

    /** The screen the nav host shows, as the session details (graphSessionDetails). */
    private fun details(): SessionDetailsFragment? =
        ((driver.activity as MainActivity).supportFragmentManager.findFragmentById(R.id.navHost) as? NavHostFragment)
            ?.childFragmentManager?.primaryNavigationFragment as? SessionDetailsFragment

    private fun text(id: Int) = details()?.view?.findViewById<TextView>(id)?.text?.toString()

    @Test
    fun aSessionCardOpensItsDetails() {
        // The card is looked up afresh on each try (a carousel rebinds its cards when its list comes again).
        waitFor {
            if (details() == null) card("Forklift Operator Workshop - Morning")?.binding?.container?.performClick()
            details() != null
        }
        assertEquals(R.id.graphSessionDetails, (driver.activity as MainActivity).navController.currentDestination?.parent?.id)
        waitFor { text(R.id.sessionTitle) == "Forklift Operator Workshop - Morning" }
        assertEquals("Session", text(R.id.trainingType))
        assertEquals("4 hours", text(R.id.trainingDuration))
        waitFor { text(R.id.sessionDescription) == "The morning session: checks, loading and parking." }
    }
}
