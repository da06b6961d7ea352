package com.zalnovik.learning.observation

import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.zalnovik.learning.LearningApp
import com.zalnovik.learning.lxp.LxpStart
import com.zalnovik.learning.models.observationChecklist.observationNote.NoteSaveStatus
import com.zalnovik.learning.models.observationChecklist.observationNote.ObservationNote
import com.zalnovik.learning.start.DeviceNetwork
import com.zalnovik.learning.start.ScreenDriver
import android.app.Activity
import com.zalnovik.learning.R
import androidx.recyclerview.widget.RecyclerView
import com.zalnovik.learning.models.observationChecklist.Competency
import org.robolectric.shadows.ShadowDialog
import android.content.Intent
import android.net.Uri
import com.zalnovik.learning.models.observationChecklist.observationAttachments.AttachmentSyncStatus
import org.robolectric.Shadows.shadowOf
import androidx.core.content.FileProvider
import java.io.File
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
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * An observation's notes from the program's start (sign in as alex, More, Observation checklist, Morgan Lee, Forklift
 * safety walk-through, Notes): the notes tab lists the LMS's notes, a note added is stored and sent by the note
 * sync's worker, a note deleted from its options; the filter's rule.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1600dp")
class ObservationNotesTest {
    private lateinit var server: StubServer

    @Before
    fun startServer() {
        server = StubServer.start(0)
        // FileProvider keeps its roots per authority for the JVM: each test's app has data folders of its own.
        FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.let { (it.get(null) as HashMap<*, *>).clear() }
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


    // The tab lists the observation's notes as the LMS has them, with their authors and options.
    @Test
    fun theNotesTabListsTheObservationsNotes() {
        val driver = openNotes()
        val screen = driver.screen()
        assertTrue(screen, screen.contains("Checked forks and chains before the shift; tyre pressure noted as low."))
        assertTrue(screen, screen.contains("Alex Rivera") && screen.contains("All competencies"))
        assertEquals(setOf(8001L, 8002L), notes().map { it.noteIdLong }.toSet())
    }

    // A note added is stored in ObjectBox and sent by the note sync's worker once the network is there; the
    // LMS gives it its id (8003) and the tab lists it, dated when it was sent (the LMS's date carries nanoseconds,
    // which were read as milliseconds: days ahead).
    @Test
    fun aNoteAddedIsSentByTheWorkerAndListed() {
        val driver = openNotes()
        driver.step("tap:Add note")
        LxpStart.waitFor(driver) { driver.screen().contains("Hide note from employee") }
        driver.step("type:inputField=Horn and lights tested before the shift")
        val posted = System.currentTimeMillis() / 60_000 * 60_000
        driver.step("tap:Post")
        LxpStart.waitFor(driver) { driver.screen().contains("Horn and lights tested before the shift") }
        LxpStart.waitFor(driver, 60_000) {
            DeviceNetwork.up()
            // Read again after the save (the worker marks it saved, then reads the notes with their LMS id and date).
            notes().any { it.text == "Horn and lights tested before the shift" && it.noteSaveStatus == NoteSaveStatus.COMPLETED_SYNC && it.date.isNotEmpty() }
        }
        val note = notes().single { it.text == "Horn and lights tested before the shift" }
        assertEquals(8003L, note.noteIdLong)
        val dated = SimpleDateFormat("MM/dd/yyyy h:mm a", Locale.getDefault()).parse(note.date)!!.time
        assertTrue(note.date, dated in posted..System.currentTimeMillis())
        LxpStart.waitFor(driver) { driver.screen().contains(note.date) }
        assertTrue(driver.screen(), driver.screen().contains("Horn and lights tested before the shift"))
        // Back on the details, the toolbar shows their title again, not add note's "Notes".
        assertTrue(driver.screen(), driver.screen().contains("Morgan Lee's checklists"))
        // Sent again, the note is refused by the save worker (already saved): the sync manager hands on the worker's
        // failure message (mended: it handed the work's id as the message).
        var failure: String? = null
        LearningApp.component!!.session.trainingCommandFactory.get().createNoteCommand()
            .syncNote(note, "Uploading") { state, message -> if (state == WorkInfo.State.FAILED) failure = message }
        LxpStart.waitFor(driver, 60_000) { DeviceNetwork.up(); failure != null }
        assertEquals("There are no notes to save.", failure)
    }

    // From the note sync command: a note posted offline whose queued save is gone is still pending in ObjectBox;
    // the command (ObservationNoteSyncManager.execute, running ObservationNoteSyncLambda) sends the notes of every
    // observation changed offline, and the LMS gives it its id.
    @Test
    fun theNoteSyncCommandSendsTheNotesPostedOffline() {
        val driver = openNotes()
        DeviceNetwork.down()
        driver.step("tap:Add note")
        LxpStart.waitFor(driver) { driver.screen().contains("Hide note from employee") }
        driver.step("type:inputField=Seat belt worn throughout")
        driver.step("tap:Post")
        LxpStart.waitFor(driver) { notes().any { it.text == "Seat belt worn throughout" && it.noteSaveStatus == NoteSaveStatus.PENDING_SYNC } }
        WorkManager.getInstance(driver.activity).cancelAllWork().result.get()
        DeviceNetwork.up()
        LearningApp.component!!.session.trainingCommandFactory.get().createNoteCommand()
            .execute(LearningApp.component!!.appAnalytics.get())
        LxpStart.waitFor(driver, 60_000) {
            DeviceNetwork.up()
            notes().any { it.text == "Seat belt worn throughout" && it.noteSaveStatus == NoteSaveStatus.COMPLETED_SYNC }
        }
        assertEquals(8003L, notes().single { it.text == "Seat belt worn throughout" }.noteIdLong)
    }

    // A note whose sending failed shows the failed mark; tapped, the view model sends it again (DeferredActionRunner,
    // retryUpload: the note's save, as that failed) and the LMS gives it its id.
    @Test
    fun aNoteWhoseSendingFailedIsSentAgainFromItsFailedMark() {
        val driver = openNotes()
        DeviceNetwork.down()
        driver.step("tap:Add note")
        LxpStart.waitFor(driver) { driver.screen().contains("Hide note from employee") }
        driver.step("type:inputField=Mirrors adjusted")
        driver.step("tap:Post")
        LxpStart.waitFor(driver) { notes().any { it.text == "Mirrors adjusted" && it.noteSaveStatus == NoteSaveStatus.PENDING_SYNC } }
        WorkManager.getInstance(driver.activity).cancelAllWork().result.get()
        LearningApp.component!!.boxStore.get().boxFor(ObservationNote::class.java)
            .put(notes().single { it.text == "Mirrors adjusted" }.apply { noteSaveStatus = NoteSaveStatus.SYNC_FAILED })
        DeviceNetwork.up()
        LxpStart.waitFor(driver) { driver.screen().contains("Sending failed") }
        driver.step("tap:Sending failed")
        LxpStart.waitFor(driver, 60_000) {
            DeviceNetwork.up()
            notes().any { it.text == "Mirrors adjusted" && it.noteSaveStatus == NoteSaveStatus.COMPLETED_SYNC }
        }
        assertEquals(8003L, notes().single { it.text == "Mirrors adjusted" }.noteIdLong)
    }

    // A note's options offer Delete; it asks first, and the note goes at the LMS and from the tab.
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

    // The filter sheet, opened from the notes tab's filter button, lists the observation's competencies; one
    // chosen leaves the notes linked to it, titled with the competency; "All competencies" shows every note again.
    @Test
    fun theFilterLeavesTheNotesOfTheCompetencyChosen() {
        val driver = openNotes()
        driver.step("tapid:imageViewFilter")
        LxpStart.waitFor(driver) { driver.screen().contains(" dialog]") && driver.screen().contains("Safe loading and stacking") }
        // The competencies read again (saved anew) rebuild the list, which keeps its one spacing.
        val list = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.optionsListRecyclerView)
        val shown = list.adapter
        val competencies = LearningApp.component!!.boxStore.get().boxFor(Competency::class.java)
        competencies.put(competencies.all)
        LxpStart.waitFor(driver) { list.adapter !== shown }
        assertEquals(1, list.itemDecorationCount)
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

    private fun links(noteId: Long) = notes().single { it.noteIdLong == noteId }.linkedCompetencies.toSet()

    private val competencyNames = mapOf(7001 to "Pre-shift inspection", 7002 to "Safe loading and stacking")

    /** The first note's details (its options' Note details): the note shown and its one linked competency. */
    private fun openFirstNotesDetails(driver: ScreenDriver): Pair<Long, Int> {
        driver.step("tap:Note options")
        LxpStart.waitFor(driver) { driver.screen().contains("Note details") }
        driver.step("tap:Note details")
        LxpStart.waitFor(driver) { driver.screen().contains("Manage competencies") }
        val note = notes().single { driver.screen().contains(it.text) }
        val linked = note.linkedCompetencies.single()
        assertTrue(driver.screen(), driver.screen().contains(competencyNames.getValue(linked)))
        return note.noteIdLong to linked
    }

    // A note's details (its options' Note details) show the note with its competency; Manage competencies
    // adds the other, Save sends the links to the LMS, the notes come back with them and the details close to the
    // notes tab, whose toolbar title is the details' again.
    @Test
    fun aNotesDetailsManageItsCompetencies() {
        val driver = openNotes()
        val (noteId, linked) = openFirstNotesDetails(driver)
        val other = competencyNames.keys.single { it != linked }
        driver.step("tap:Manage competencies")
        LxpStart.waitFor(driver) { driver.screen().contains("1 competency selected") }
        driver.step("tap:" + competencyNames.getValue(other))
        driver.step("tap:Confirm")
        LxpStart.waitFor(driver) { driver.screen().contains("Save") && driver.screen().contains(competencyNames.getValue(other)) }
        driver.step("tap:Save")
        LxpStart.waitFor(driver) { links(noteId) == setOf(7001, 7002) && driver.screen().contains("Add note") }
        val screen = driver.screen()
        assertTrue(screen, screen.contains("Morgan Lee's checklists") && !screen.contains("Note details"))
    }

    // The attachment row of a note's details downloads the note's file (ObservationNoteAttachmentDownloadWorker,
    // from the stand-in's ReadFile.aspx); the next tap opens the copy in the device's viewer.
    @Test
    fun aNotesAttachmentIsDownloadedThenOpened() {
        val driver = openNotes()
        DeviceNetwork.up()
        val (noteId, _) = openFirstNotesDetails(driver)
        assertEquals(8002L, noteId)
        LxpStart.waitFor(driver) { driver.screen().contains("Aisle 4 stack.mp4") }
        driver.step("tap:Aisle 4 stack.mp4")
        val copy = { notes().single { it.noteIdLong == noteId }.attachmentPath?.let { File(it) }?.takeIf { it.exists() } }
        LxpStart.waitFor(driver, 60_000) { DeviceNetwork.up(); copy() != null }
        assertEquals("Aisle 4 stack, three pallets high.", copy()!!.readText())
        driver.step("tap:Aisle 4 stack.mp4")
        LxpStart.waitFor(driver) { driver.outsideIntents.any { it.action == Intent.ACTION_VIEW } }
    }

    // A link removed: the competency unchecked in a note's details goes from the note on Save; the note,
    // with none left, offers Attach competency in its options, and the one checked there is linked at the LMS.
    @Test
    fun competenciesAreAttachedToANoteWithNone() {
        val driver = openNotes()
        val (noteId, linked) = openFirstNotesDetails(driver)
        driver.step("tap:" + competencyNames.getValue(linked))
        driver.step("tap:Save")
        LxpStart.waitFor(driver) { links(noteId).isEmpty() && driver.screen().contains("Add note") }
        driver.step("tap:Note options")
        LxpStart.waitFor(driver) { driver.screen().contains("Attach competency") }
        driver.step("tap:Attach competency")
        LxpStart.waitFor(driver) { driver.screen().contains("0 competencies selected") }
        // None checked, the toolbar offers Select all (not Clear all).
        LxpStart.waitFor(driver) { driver.screen().contains("#actionSelectAll") }
        assertTrue(driver.screen(), !driver.screen().contains("#actionClearAll"))
        driver.step("tap:Pre-shift inspection")
        driver.step("tap:Confirm")
        LxpStart.waitFor(driver) { links(noteId) == setOf(7001) && driver.screen().contains("Add note") }
    }

    // Rule: a note of blanks only is no note; Post stays disabled and nothing is stored.
    @Test
    fun aBlankNoteIsNotPosted() {
        val driver = openNotes()
        driver.step("tap:Add note")
        LxpStart.waitFor(driver) { driver.screen().contains("Hide note from employee") }
        driver.step("type:inputField=   ")
        assertTrue(driver.screen(), driver.screen().contains("button#buttonPostNote \"Post\" checked=false disabled"))
        driver.step("tap:Post")
        assertEquals(2, notes().size)
        assertTrue(driver.screen(), driver.screen().contains("Hide note from employee"))
    }

    // Add note's Attach competency picks the competencies of a new note; the note is sent with them.
    @Test
    fun aNewNoteIsSentWithTheCompetenciesSelected() {
        val driver = openNotes()
        driver.step("tap:Add note")
        LxpStart.waitFor(driver) { driver.screen().contains("Attach competency") }
        driver.step("tap:Attach competency")
        LxpStart.waitFor(driver) { driver.screen().contains("0 competencies selected") }
        driver.step("tap:Safe loading and stacking")
        driver.step("tap:Confirm")
        LxpStart.waitFor(driver) { driver.screen().contains("Manage competencies") }
        driver.step("type:inputField=Aisle 4 kept clear")
        driver.step("tap:Post")
        LxpStart.waitFor(driver, 60_000) {
            DeviceNetwork.up()
            notes().any { it.text == "Aisle 4 kept clear" && it.noteSaveStatus == NoteSaveStatus.COMPLETED_SYNC }
        }
        assertEquals(setOf(7002), notes().single { it.text == "Aisle 4 kept clear" }.linkedCompetencies.toSet())
    }

    // Add note's Add file opens the sources' sheet (it was never shown: its check looked for the sheet
    // in the main graph only); the file chosen is the note's (it went to the observation's attachments), shown on add
    // note, and the note posted is sent with it: the note sync's worker uploads the file, then the note is saved with
    // the LMS's attachment id.
    @Test
    fun aFileAddedToANoteIsShownAndSentWithIt() {
        val driver = openNotes()
        DeviceNetwork.up()
        driver.step("tap:Add note")
        LxpStart.waitFor(driver) { driver.screen().contains("Hide note from employee") }
        driver.step("tap:Add file")
        LxpStart.waitFor(driver) { driver.screen().contains("Choose from files") }
        driver.step("tap:Choose from files")
        val isPicker = { it: Intent -> it.action == Intent.ACTION_OPEN_DOCUMENT }
        LxpStart.waitFor(driver) { driver.outsideIntents.any(isPicker) }
        val picked = File(driver.activity.filesDir, "shared/Horn check.png").apply { parentFile!!.mkdirs(); writeText("Horn: two beeps") }
        shadowOf(driver.activity).receiveResult(driver.outsideIntents.last(isPicker), Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked)))
        LxpStart.waitFor(driver) { driver.screen().contains("Horn check.png") && !driver.screen().contains("Choose from files") }
        assertTrue(driver.screen(), driver.screen().contains("Horn check.png"))
        driver.step("type:inputField=Horn tested")
        driver.step("tap:Post")
        LxpStart.waitFor(driver, 60_000) {
            DeviceNetwork.up()
            notes().any { it.text == "Horn tested" && it.noteSaveStatus == NoteSaveStatus.COMPLETED_SYNC && it.attachmentSyncStatus == AttachmentSyncStatus.SYNC_COMPLETED }
        }
        val note = notes().single { it.text == "Horn tested" }
        assertEquals("Horn check.png", note.fileName)
        assertTrue(note.attachmentUrl.orEmpty(), note.attachmentUrl.orEmpty().contains("Horn%20check.png"))
        LxpStart.waitFor(driver) { driver.screen().contains("Horn tested") }
        // The next note starts without the file (it was still shown on it, and would have gone with it).
        driver.step("tap:Add note")
        LxpStart.waitFor(driver) { driver.screen().contains("Hide note from employee") }
        assertTrue(driver.screen(), driver.screen().contains("Add file") && !driver.screen().contains("Horn check.png"))
    }

    // A note added to one's own checklist (My checklist) offers no "Hide note from employee" (the details
    // told the notes tab it was never opened from My checklist).
    @Test
    fun aNoteOnOnesOwnChecklistCannotBeHiddenFromTheEmployee() {
        val driver = LxpStart.signIn(server.baseUrl())
        listOf("tapid:navMoreMenu", "tap:Observation checklist", "tap:My checklist").forEach(driver::step)
        LxpStart.waitFor(driver) { driver.screen().contains("Forklift safety walk-through") }
        driver.step("tap:Forklift safety walk-through")
        LxpStart.waitFor(driver) { driver.screen().contains("Forklift pre-use check") }
        driver.step("tap:Notes")
        LxpStart.waitFor(driver) { driver.screen().contains("Add note") }
        driver.step("tap:Add note")
        LxpStart.waitFor(driver) { driver.screen().contains("Attach competency") }
        assertFalse(driver.screen(), driver.screen().contains("Hide note from employee"))
    }
}
