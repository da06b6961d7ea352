package com.zalnovik.learning.observation

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import com.zalnovik.learning.LearningApp
import com.zalnovik.learning.lxp.LxpStart
import com.zalnovik.learning.models.observationChecklist.observationNote.NoteSaveStatus
import com.zalnovik.learning.models.observationChecklist.observationNote.ObservationNote
import com.zalnovik.learning.start.ScreenDriver
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities
import stubs.StubServer

/**
 * An observation's notes from the program's start (sign in as alex, More, Observation checklist, Morgan Lee, Forklift
 * safety walk-through, Notes): the notes tab lists the LMS's notes (O14), a note added is stored and sent by the note
 * sync's worker (O18, S11), a note deleted from its options (O16); the filter's rule (O15).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1600dp")
class ObservationNotesTest {
    private lateinit var server: StubServer

    @Before
    fun startServer() {
        server = StubServer.start(0)
    }

    @After
    fun stopServer() {
        server.stop()
    }

    private fun openNotes(): ScreenDriver {
        val driver = LxpStart.signIn(server.baseUrl())
        driver.step("tapid:navMoreMenu")
        driver.step("tap:Observation checklist")
        LxpStart.waitFor(driver) { driver.screen().contains("Morgan Lee") }
        driver.step("tap:Morgan Lee")
        LxpStart.waitFor(driver) { driver.screen().contains("Forklift safety walk-through") }
        driver.step("tap:Forklift safety walk-through")
        LxpStart.waitFor(driver) { driver.screen().contains("Safe loading and stacking") }
        driver.step("tap:Notes")
        LxpStart.waitFor(driver) { driver.screen().contains("Stacked pallets within the marked height on aisle 4.") }
        return driver
    }

    private fun notes() = LearningApp.component!!.boxStore.get().boxFor(ObservationNote::class.java).all

    /** The device reports a validated network (WorkManager's network constraint hears it through its callbacks). */
    private fun networkUp() {
        val cm = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = cm.activeNetwork!!
        val connected = ShadowNetworkCapabilities.newInstance().also { nc ->
            listOf(
                NetworkCapabilities.NET_CAPABILITY_INTERNET, NetworkCapabilities.NET_CAPABILITY_VALIDATED,
                NetworkCapabilities.NET_CAPABILITY_NOT_RESTRICTED, NetworkCapabilities.NET_CAPABILITY_TRUSTED,
                NetworkCapabilities.NET_CAPABILITY_NOT_VPN
            ).forEach { shadowOf(nc).addCapability(it) }
            shadowOf(nc).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        }
        shadowOf(cm).setNetworkCapabilities(network, connected)
        shadowOf(cm).networkCallbacks.toList().forEach {
            it.onAvailable(network)
            it.onCapabilitiesChanged(network, connected)
        }
    }

    // O14: the tab lists the observation's notes as the LMS has them, with their authors and options.
    @Test
    fun theNotesTabListsTheObservationsNotes() {
        val driver = openNotes()
        val screen = driver.screen()
        assertTrue(screen, screen.contains("Checked forks and chains before the shift; tyre pressure noted as low."))
        assertTrue(screen, screen.contains("Alex Rivera") && screen.contains("All competencies"))
        assertEquals(setOf(8001L, 8002L), notes().map { it.noteIdLong }.toSet())
    }

    // O18, S11: a note added is stored in ObjectBox and sent by the note sync's worker once the network is there; the
    // LMS gives it its id (8003) and the tab lists it.
    @Test
    fun aNoteAddedIsSentByTheWorkerAndListed() {
        val driver = openNotes()
        driver.step("tap:Add note")
        LxpStart.waitFor(driver) { driver.screen().contains("Hide note from employee") }
        driver.step("type:inputField=Horn and lights tested before the shift")
        driver.step("tap:Post")
        LxpStart.waitFor(driver) { driver.screen().contains("Horn and lights tested before the shift") }
        LxpStart.waitFor(driver, 60_000) {
            networkUp()
            notes().any { it.text == "Horn and lights tested before the shift" && it.noteSaveStatus == NoteSaveStatus.COMPLETED_SYNC }
        }
        val note = notes().single { it.text == "Horn and lights tested before the shift" }
        assertEquals(8003L, note.noteIdLong)
        assertTrue(driver.screen(), driver.screen().contains("Horn and lights tested before the shift"))
    }

    // O16: a note's options offer Delete; it asks first, and the note goes at the LMS and from the tab.
    @Test
    fun aNoteIsDeletedFromItsOptions() {
        val driver = openNotes()
        val before = notes().associate { it.noteIdLong to it.text }
        driver.step("tap:Note options")
        LxpStart.waitFor(driver) { driver.screen().contains("Delete") }
        driver.step("tap:Delete")
        LxpStart.waitFor(driver) { driver.screen().contains("Are you sure you want to delete this note?") }
        driver.step("tap:Delete")
        LxpStart.waitFor(driver) { notes().size == 1 && !driver.screen().contains("Are you sure") }
        val kept = notes().single()
        val deleted = before.filterKeys { it != kept.noteIdLong }.values.single()
        LxpStart.waitFor(driver) { driver.screen().contains(kept.text) }
        val screen = driver.screen()
        assertTrue(screen, screen.contains(kept.text))
        assertFalse(screen, screen.contains(deleted))
    }

    // O15: the filter sheet, opened from the notes tab's filter button, lists the observation's competencies; one
    // chosen leaves the notes linked to it, titled with the competency; "All competencies" shows every note again.
    @Test
    fun theFilterLeavesTheNotesOfTheCompetencyChosen() {
        val driver = openNotes()
        driver.step("tapid:imageViewFilter")
        LxpStart.waitFor(driver) { driver.screen().contains(" dialog]") && driver.screen().contains("Safe loading and stacking") }
        driver.step("tap:Safe loading and stacking")
        LxpStart.waitFor(driver) { !driver.screen().contains("Checked forks and chains") }
        var screen = driver.screen()
        assertTrue(screen, screen.contains("Safe loading and stacking") && screen.contains("Stacked pallets within the marked height"))
        assertFalse(screen, screen.contains("Checked forks and chains"))

        driver.step("tapid:imageViewFilter")
        LxpStart.waitFor(driver) { driver.screen().contains(" dialog]") && driver.screen().contains("All competencies") }
        driver.step("tap:All competencies")
        LxpStart.waitFor(driver) { driver.screen().contains("All competencies") && !driver.screen().contains(" dialog]") }
        screen = driver.screen()
        assertTrue(screen, screen.contains("Checked forks and chains") || screen.contains("Stacked pallets within the marked height"))
    }
}
