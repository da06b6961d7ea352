package com.zalnovik.learning.ilt

import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.zalnovik.learning.R
import com.zalnovik.learning.lxp.LxpStart
import com.zalnovik.learning.main.MainActivity
import com.zalnovik.learning.models.Training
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
import unnamed.IltPartAdapter
import unnamed.PartListFragment
import unnamed.SessionListFragment
import unnamed.TrainingAdapter

/**
 * K1-K4, the ILT event and session screens from the README's start as pat (LMS home, the ILT event "Forklift Operator
 * Workshop" of seed-ilt.json): the event's details list its sessions as the stand-in's event details give them
 * (IltRoutes, GET .../training/{loId}/details through ILTRepository), a session opened there shows its parts, and its
 * Request shows the registration the LMS stored.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1600dp")
class IltScreensTest {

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

    /** The screen the nav host shows. */
    private fun shown(): Fragment? =
        ((driver.activity as MainActivity).supportFragmentManager.findFragmentById(R.id.navHost) as? NavHostFragment)
            ?.childFragmentManager?.primaryNavigationFragment

    /** The part details dialog is on the nav host. */
    private fun partDetailsShown(): Boolean =
        ((driver.activity as MainActivity).supportFragmentManager.findFragmentById(R.id.navHost) as? NavHostFragment)
            ?.childFragmentManager?.fragments.orEmpty().any { it is DetailsListDialogFragment && it.dialog?.isShowing == true }

    private inline fun <reified T : Fragment> child(): T? =
        shown()?.childFragmentManager?.fragments?.filterIsInstance<T>()?.firstOrNull { it.view != null }

    /** The event's sessions as its sessions tab lists them. */
    private fun sessions(): List<String> =
        ((child<SessionListFragment>()?.view?.findViewById<RecyclerView>(R.id.sessionList)?.adapter as? TrainingAdapter)
            ?.currentList.orEmpty()).map { (it.training as? Training)?.title.orEmpty() }

    /** The session's parts as its parts tab lists them. */
    private fun parts(): List<String> =
        ((child<PartListFragment>()?.view?.findViewById<RecyclerView>(R.id.partListRecyclerview)?.adapter as? IltPartAdapter)
            ?.currentList.orEmpty()).map { it.title }

    private fun text(id: Int) = shown()?.view?.findViewById<TextView>(id)?.text?.toString()

    /** pat's LMS home -> the event's details, its sessions listed. */
    private fun openEvent() {
        driver.step("tap:Forklift Operator Workshop")
        waitFor { shown() is EventDetailsFragment }
        waitFor { sessions().size == 3 }
    }

    @Test
    fun anEventListsItsSessions() {
        openEvent()
        assertEquals("Forklift Operator Workshop", text(R.id.eventTitle))
        waitFor { text(R.id.eventDescription) == "Hands-on forklift handling with a certified instructor." }
        assertEquals(
            listOf("Forklift Operator Workshop - Morning", "Forklift Operator Workshop - Afternoon", "Forklift Operator Workshop - Evening"),
            sessions()
        )
        // The sessions tab counts the event's sessions; the details tab lists the event's details.
        waitFor { driver.screen().contains("Upcoming sessions (3)") }
        driver.step("tap:Details")
        waitFor { driver.screen().contains("Safety Team") && driver.screen().contains("FOW-01") }
    }

    @Test
    fun aSessionOfTheEventShowsItsParts() {
        openEvent()
        driver.step("tap:Mon, Mar 2, 2026 9:00 AM - 1:00 PM")
        waitFor { shown() is SessionDetailsFragment }
        waitFor { text(R.id.sessionTitle) == "Forklift Operator Workshop - Morning" }
        waitFor { parts() == listOf("Pre-use checks", "Loading and parking") }
        assertEquals("Warehouse B, 12 Dock Road", text(R.id.sessionLocation))
        assertEquals("Seats available: 1", text(R.id.sessionSeats))
        // The details tab lists the session's details.
        driver.step("tap:Details")
        waitFor { driver.screen().let { it.contains("Warehouse B\n12 Dock Road") && it.contains("Maximum registration") } }
        driver.step("tap:Part schedule")
        // A part's card opens its details (K5): a dialog of its rows over the session; its close button closes it.
        driver.step("tap:Pre-use checks")
        waitFor { driver.screen().let { it.contains("Part details") && it.contains("Dana Reyes") && it.contains("Walk-around inspection of the truck.") } }
        assertTrue(driver.screen(), partDetailsShown())
        driver.step("tap:Close")
        waitFor { !partDetailsShown() }
        assertTrue(shown() is SessionDetailsFragment)
    }

    @Test
    fun aRequestedSessionOffersWithdraw() {
        openEvent()
        driver.step("tap:Mon, Mar 2, 2026 9:00 AM - 1:00 PM")
        waitFor { text(R.id.primaryActionButton) == "Request" }
        driver.step("tap:Request")
        // The LMS took pat's seat: the session's stored details say so, and its actions are read again.
        waitFor { text(R.id.sessionSeats) == "Seats available: 0" }
        waitFor { text(R.id.primaryActionButton) == "Withdraw" }
        // The training is read again (on pat's transcript now) and keeps the session's time the event's details gave
        // it (the training's own answer has none).
        waitFor { storedTraining("e1f2a3b4-0011")?.isInUserTranscript == true }
        assertEquals("Mon, Mar 2, 2026 9:00 AM - 1:00 PM", storedTraining("e1f2a3b4-0011")!!.sessionTrainingItem?.startEndLocalFullString)
    }

    private fun storedTraining(loId: String): Training? {
        val factory = (driver.activity as MainActivity).viewModel.commandFactory
        return factory.trainingRepository.get(Training.makeKey(factory.user.portal.portalString, factory.user.id, loId)) as? Training
    }
}
