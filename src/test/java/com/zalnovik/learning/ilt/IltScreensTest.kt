package com.zalnovik.learning.ilt

import android.content.pm.PackageManager
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.gson.JsonObject
import com.zalnovik.learning.LearningApp
import com.zalnovik.learning.R
import com.zalnovik.learning.lxp.LxpStart
import com.zalnovik.learning.main.MainActivity
import com.zalnovik.learning.models.Training
import com.zalnovik.learning.qrCode.InstructorSessionFragment
import com.zalnovik.learning.qrCode.ScanQRCodeFragment
import com.zalnovik.learning.shell.CameraStandIn
import com.zalnovik.learning.shell.ShadowImageAnalysis
import com.zalnovik.learning.shell.ShadowProcessCameraProvider
import com.zalnovik.learning.shell.ShadowProcessCameraProviderCompanion
import com.zalnovik.learning.start.ScreenDriver
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import com.zalnovik.learning.models.ilt.SessionDetail
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.http.GET
import retrofit2.http.Query
import stubs.StubServer
import unnamed.IltPartAdapter
import unnamed.IltSessionPartAdapter
import unnamed.PartListFragment
import unnamed.SessionListFragment
import unnamed.TrainingAdapter

/**
 * The ILT event and session screens from the README's start as pat (LMS home, the ILT event "Forklift Operator
 * Workshop" of seed-ilt.json): the event's details list its sessions as the stand-in's event details give them
 * (IltRoutes, GET .../training/{loId}/details through ILTRepository), a session opened there shows its parts, and its
 * Request shows the registration the LMS stored. As dana, an ILT instructor: the More tab's "Scan QR code" opens her
 * session parts (InstructorSessionFragment), one opens the scanner (the camera is CameraStandIn) for learners' codes.
 */
@RunWith(RobolectricTestRunner::class)
@Config(
    qualifiers = "w411dp-h1600dp",
    shadows = [ShadowProcessCameraProviderCompanion::class, ShadowProcessCameraProvider::class, ShadowImageAnalysis::class]
)
class IltScreensTest {

    interface AttendanceApi {
        @GET("/services/api/ILT/Attendance")
        suspend fun attended(@Query("sessionId") sessionId: String, @Query("scheduleId") scheduleId: String): JsonObject
    }

    private lateinit var stub: StubServer
    private lateinit var driver: ScreenDriver

    @Before
    fun start() {
        stub = StubServer.start(0)
        LxpStart.missingFragmentsComeUpEmpty()
        driver = ScreenDriver(stub.baseUrl()).start()
    }

    private fun signIn(username: String = "pat", password: String = "Pat-pass-7") {
        listOf(
            "type:editText={stub}", "tap:Continue", "tap:Sign in",
            "type:usernameInput=$username", "type:passwordInput=$password", "tap:Sign in", "tap:Not now"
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

    /** The titles the event's session cards show. */
    private fun sessionCardTitles(): List<String> =
        child<SessionListFragment>()?.view?.findViewById<RecyclerView>(R.id.sessionList)?.let { list ->
            (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.title).text.toString() }
        }.orEmpty()

    private fun text(id: Int) = shown()?.view?.findViewById<TextView>(id)?.text?.toString()

    /** pat's LMS home -> the event's details, its sessions listed. */
    private fun openEvent() {
        signIn()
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
        // A session card's title is its training's title (it showed the session's duration, "4 hours").
        waitFor { sessionCardTitles().isNotEmpty() }
        assertEquals(listOf("Forklift Operator Workshop - Morning", "Forklift Operator Workshop - Afternoon"), sessionCardTitles().take(2))
        // The sessions tab counts the event's sessions; the details tab lists the event's details.
        waitFor { driver.screen().contains("Upcoming sessions (3)") }
        driver.step("tap:Details")
        waitFor { driver.screen().contains("Safety Team") && driver.screen().contains("FOW-01") }
    }

    @Test
    fun aSessionOfTheEventShowsItsParts() {
        openEvent()
        driver.step("tap:Mon, Mar 1, 2027 9:00 AM - 1:00 PM")
        waitFor { shown() is SessionDetailsFragment }
        waitFor { text(R.id.sessionTitle) == "Forklift Operator Workshop - Morning" }
        waitFor { parts() == listOf("Pre-use checks", "Loading and parking") }
        assertEquals("Warehouse B, 12 Dock Road", text(R.id.sessionLocation))
        assertEquals("Seats available: 1", text(R.id.sessionSeats))
        // A refresh of the session, awaited, is over once the LMS's details are stored, not at the stored (stale) ones.
        val box = LearningApp.component!!.boxStore.get().boxFor(SessionDetail::class.java)
        val session = box.all.single { it.title == "Forklift Operator Workshop - Morning" }
        box.put(session.copy(numberOfSeatsAvailable = 9))
        val refresh = CoroutineScope(Dispatchers.Main).async {
            LearningApp.component!!.session.iltRepository.get()
                .refreshAsyncSessionDetailsWithPartList(LearningApp.component!!.userProvider.get(), session.loId, false).await()
            box.all.single { it.loId == session.loId }.numberOfSeatsAvailable
        }
        waitFor { refresh.isCompleted }
        assertEquals(1, runBlocking { refresh.await() })
        // The details tab lists the session's details.
        driver.step("tap:Details")
        waitFor { driver.screen().let { it.contains("Warehouse B\n12 Dock Road") && it.contains("Maximum registration") } }
        driver.step("tap:Part schedule")
        // A part's card opens its details: a dialog of its rows over the session; its close button closes it.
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
        driver.step("tap:Mon, Mar 1, 2027 9:00 AM - 1:00 PM")
        waitFor { text(R.id.primaryActionButton) == "Request" }
        driver.step("tap:Request")
        // The LMS took pat's seat: the session's stored details say so, and its actions are read again.
        waitFor { text(R.id.sessionSeats) == "Seats available: 0" }
        waitFor { text(R.id.primaryActionButton) == "Withdraw" }
        // Its header shows the registration too (the training read again is shown as it is stored; it said none).
        waitFor { text(R.id.secondValue) == "Registered" }
        // The training is read again (on pat's transcript now) and keeps the session's time the event's details gave
        // it (the training's own answer has none).
        waitFor { storedTraining("e1f2a3b4-0011")?.isInUserTranscript == true }
        assertEquals("Mon, Mar 1, 2027 9:00 AM - 1:00 PM", storedTraining("e1f2a3b4-0011")!!.sessionTrainingItem?.startEndLocalFullString)
        // Back on the event, the session's card shows the seat pat took (it still said "1 seat available").
        driver.step("back")
        waitFor { shown() is EventDetailsFragment && sessionCardStatus("Forklift Operator Workshop - Morning") == "No seats available" }
    }

    /** The status line (seats or registration) of the event's session card titled [title]. */
    private fun sessionCardStatus(title: String): String? =
        child<SessionListFragment>()?.view?.findViewById<RecyclerView>(R.id.sessionList)?.let { list ->
            (0 until list.childCount).map { list.getChildAt(it) }
                .firstOrNull { it.findViewById<TextView>(R.id.title).text.toString() == title }
                ?.findViewById<TextView>(R.id.status)?.text?.toString()
        }

    @Test
    fun aRegisteredSessionsWithdrawAsksForAReasonAndFreesTheSeat() {
        openEvent()
        driver.step("tap:Tue, Mar 2, 2027 6:00 PM - 9:00 PM")
        waitFor { text(R.id.primaryActionButton) == "Withdraw" && text(R.id.sessionSeats) == "Seats available: 2" }
        // The session's own Withdraw opens the reasons screen (it did nothing: no command is made without a reason).
        driver.step("tap:Withdraw")
        waitFor { shown() is com.zalnovik.learning.common.TrainingActionsWithReasonsFragment }
        waitFor { text(R.id.reasonTextView) == "Schedule conflict" }
        driver.step("tapid:trainingActionButton")
        waitFor { shown() is SessionDetailsFragment && text(R.id.sessionSeats) == "Seats available: 3" }
    }

    // Withdrawn from her only session, pat is on the event no more: the event, shown again, reads itself anew and drops
    // its Registered (it kept the stored status: nothing observed the view model's training result).
    @Test
    fun theEventSaysRegisteredNoMoreAfterAWithdrawFromItsOnlySession() {
        openEvent()
        waitFor { text(R.id.tvStatusValue) == "Registered" && statusShown() }
        driver.step("tap:Tue, Mar 2, 2027 6:00 PM - 9:00 PM")
        waitFor { text(R.id.primaryActionButton) == "Withdraw" }
        driver.step("tap:Withdraw")
        waitFor { text(R.id.reasonTextView) == "Schedule conflict" }
        driver.step("tapid:trainingActionButton")
        waitFor { shown() is SessionDetailsFragment && text(R.id.sessionSeats) == "Seats available: 3" }
        driver.step("back")
        waitFor { shown() is EventDetailsFragment && !statusShown() }
    }

    private fun statusShown() = shown()?.view?.findViewById<View>(R.id.dueDateSection)?.visibility == View.VISIBLE

    // An instructor finds her session's parts by its locator number and opens a part's scanner, which marks the
    // learners whose codes it sees; a learner's code scanned twice is marked once (the ILT rule). A part whose
    // attendance is not taken by QR code shows no arrow and opens nothing.
    @Test
    fun anInstructorMarksAttendanceInHerSessionsPart() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(android.Manifest.permission.CAMERA)
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, true)
        CameraStandIn.reset()
        signIn("dana", "Dana-pass-8")
        driver.step("tapid:navMoreMenu")
        driver.step("tap:Scan QR code")
        waitFor { shown() is InstructorSessionFragment }
        driver.step("type:searchBox=1001")
        driver.step("enter:searchBox")
        val rows = { (shown() as? InstructorSessionFragment)?.adapter?.snapshot()?.items.orEmpty() }
        waitFor { rows().map { it.partName } == listOf("Pre-use checks", "Loading and parking") }
        waitFor { text(R.id.sessionListDate) == "Sessions: 1001" }
        val list = shown()!!.view!!.findViewById<RecyclerView>(R.id.rvInstructorPartsList)
        // A pull (InstructorSessionRefreshListener) reads the searched session's parts again and stops the spinner; the
        // rows, bound again, keep their own arrows and taps.
        val swipe = shown()!!.view!!.findViewById<SwipeRefreshLayout>(R.id.swipeRefresh)
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(swipe) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        waitFor { rows().map { it.partName } == listOf("Pre-use checks", "Loading and parking") && !swipe.isRefreshing && list.childCount == 2 }
        assertTrue(list.adapter is IltSessionPartAdapter)
        assertEquals(View.GONE, list.getChildAt(1).findViewById<View>(R.id.arrowForward).visibility)
        assertTrue(!list.getChildAt(1).hasOnClickListeners())

        driver.step("tap:Pre-use checks")
        waitFor { shown() is ScanQRCodeFragment }
        val scanner = shown() as ScanQRCodeFragment
        assertEquals("part-1", scanner.viewModel.selectedIltSessionPart?.scheduleId)
        repeat(2) { time ->
            if (time > 0) driver.step("tap:Scan another code")
            waitFor { CameraStandIn.bound.isNotEmpty() }
            CameraStandIn.show("""{"userId":1001}""")
            waitFor { scanner.binding!!.successMessage.visibility == View.VISIBLE && CameraStandIn.closed.size == time + 1 }
        }
        assertEquals(listOf(1001L), attended("e1f2a3b4-0011", "part-1"))
        assertEquals(setOf(Triple("e1f2a3b4-0011", "part-1", 1001L)), scanner.viewModel.markedAttendances)
    }

    // The stand-in out of reach while the device is online, a pull reads the day's parts again and the screen
    // stays (the failed request left the parts' load as it was thrown, and the app stopped).
    @Test
    fun anInstructorsPartsPulledWhileTheServerIsOutOfReachKeepTheScreen() {
        signIn("dana", "Dana-pass-8")
        driver.step("tapid:navMoreMenu")
        driver.step("tap:Scan QR code")
        waitFor { shown() is InstructorSessionFragment }
        waitFor { text(R.id.sessionListDate).orEmpty().startsWith("Sessions: 20") }
        pullWithTheServerOutOfReach()
    }

    /** The stand-in stopped, the parts' list is pulled: the failed request stops nothing (no exception reaches the main thread). */
    private fun pullWithTheServerOutOfReach() {
        val uncaught = mutableListOf<Throwable>()
        val mainThread = Thread.currentThread()
        val handler = mainThread.uncaughtExceptionHandler
        mainThread.setUncaughtExceptionHandler { _, e -> uncaught += e }
        try {
            stub.stop()
            val swipe = shown()!!.view!!.findViewById<SwipeRefreshLayout>(R.id.swipeRefresh)
            (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(swipe) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
            driver.step("wait:3000")
        } finally {
            mainThread.uncaughtExceptionHandler = handler
        }
        assertEquals(emptyList<Throwable>(), uncaught)
        assertTrue(shown() is InstructorSessionFragment)
    }

    // The same for the parts of a session found by its locator number (the failed request left the search's flow
    // as it was thrown, and the app stopped).
    @Test
    fun anInstructorsLocatorSearchPulledWhileTheServerIsOutOfReachKeepsTheScreen() {
        signIn("dana", "Dana-pass-8")
        driver.step("tapid:navMoreMenu")
        driver.step("tap:Scan QR code")
        waitFor { shown() is InstructorSessionFragment }
        driver.step("type:searchBox=1001")
        driver.step("enter:searchBox")
        val fragment = { shown() as? InstructorSessionFragment }
        waitFor { fragment()?.adapter?.snapshot()?.items.orEmpty().map { it.partName } == listOf("Pre-use checks", "Loading and parking") }
        pullWithTheServerOutOfReach()
    }

    // Rule: a locator number too long for an Int (the field takes digits only) finds no part; the screen stays.
    @Test
    fun aLocatorNumberTooLongFindsNoPart() {
        signIn("dana", "Dana-pass-8")
        driver.step("tapid:navMoreMenu")
        driver.step("tap:Scan QR code")
        waitFor { shown() is InstructorSessionFragment }
        val rows = { (shown() as? InstructorSessionFragment)?.adapter?.snapshot()?.items.orEmpty() }
        driver.step("type:searchBox=1001")
        driver.step("enter:searchBox")
        waitFor { rows().size == 2 }
        driver.step("type:searchBox=99999999999")
        driver.step("enter:searchBox")
        waitFor { rows().isEmpty() }
        assertTrue(shown() is InstructorSessionFragment)
    }

    private fun attended(sessionId: String, scheduleId: String): List<Long> = runBlocking {
        LearningApp.component!!.networkClient.get().createService(AttendanceApi::class.java)
            .attended(sessionId, scheduleId).getAsJsonArray("attended").map { it.asLong }
    }

    // The sessions' sort (filterType 4): the sheet offers the sessions' sortings (by date, by title; not the
    // transcript's due date or type), the list follows the one picked and the sort label names it (it said "Sort by"
    // whatever the sort).
    @Test
    fun aSortOfTheSessionsReordersThem() {
        openEvent()
        waitFor { sortLabel() == "Date (oldest first)" }
        driver.step("tapid:sessionListSortTextView")
        waitFor { driver.screen().contains("Date (newest first)") }
        assertTrue(driver.screen(), !driver.screen().contains("Due date") && !driver.screen().contains("Training type"))
        driver.step("tap:Title (Z-A)")
        waitFor {
            sessions() == listOf("Forklift Operator Workshop - Morning", "Forklift Operator Workshop - Evening", "Forklift Operator Workshop - Afternoon")
        }
        waitFor { sortLabel() == "Title (Z-A)" }
        driver.step("wait:500")
        driver.step("tapid:sessionListSortTextView")
        driver.step("tap:Date (newest first)")
        waitFor {
            sessions() == listOf("Forklift Operator Workshop - Evening", "Forklift Operator Workshop - Afternoon", "Forklift Operator Workshop - Morning")
        }
        waitFor { sortLabel() == "Date (newest first)" }
    }

    private fun sortLabel() = child<SessionListFragment>()?.view?.findViewById<TextView>(R.id.sessionListSortTextView)?.text?.toString()

    private fun storedTraining(loId: String): Training? {
        val factory = (driver.activity as MainActivity).viewModel.commandFactory
        return factory.trainingRepository.get(Training.makeKey(factory.user.portal.portalString, factory.user.id, loId)) as? Training
    }
}
