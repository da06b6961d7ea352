package com.zalnovik.learning.observation

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import androidx.core.content.FileProvider
import com.zalnovik.learning.LearningApp
import com.zalnovik.learning.lxp.LxpStart
import com.zalnovik.learning.main.MainActivity
import com.zalnovik.learning.observationChecklist.ObservationDetailsFragment
import kotlinx.coroutines.runBlocking
import unnamed.MessageSnackbarHandler
import unnamed.ObservationAttachmentsFragment
import com.zalnovik.learning.models.observationChecklist.observationAttachments.AttachmentSaveStatus
import com.zalnovik.learning.models.observationChecklist.observationAttachments.AttachmentSyncStatus
import androidx.work.WorkManager
import com.zalnovik.learning.models.observationChecklist.observationAttachments.ObservationAttachments
import com.zalnovik.learning.start.DeviceNetwork
import com.zalnovik.learning.start.ScreenDriver
import com.zalnovik.learning.checkins.Screens
import java.io.File
import java.util.Date
import java.util.concurrent.TimeUnit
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
import stubs.StubServer

/**
 * An observation's attachments from the program's start (sign in as alex, More, Observation checklist, Morgan Lee,
 * Forklift safety walk-through, Attachments): the tab lists the LMS's attachments; a file chosen in the document
 * picker or a photo taken with the camera app is stored pending and uploaded, then saved with the observation, by
 * the attachment sync's workers; the rules: an attachment added offline is kept and sent when the sync runs,
 * and files of attachments past their expiry are purged.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1600dp")
class ObservationAttachmentsTest {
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

    private fun openAttachments(): ScreenDriver {
        val driver = LxpStart.signIn(server.baseUrl())
        driver.step("tapid:navMoreMenu")
        driver.step("tap:Observation checklist")
        LxpStart.waitFor(driver) { driver.screen().contains("Morgan Lee") }
        driver.step("tap:Morgan Lee")
        LxpStart.waitFor(driver) { driver.screen().contains("Forklift safety walk-through") }
        driver.step("tap:Forklift safety walk-through")
        LxpStart.waitFor(driver) { driver.screen().contains("Safe loading and stacking") }
        driver.step("tap:Attachments")
        LxpStart.waitFor(driver) { driver.screen().contains("Pre-shift checklist.pdf") }
        return driver
    }

    private fun attachments() = LearningApp.component!!.boxStore.get().boxFor(ObservationAttachments::class.java).all


    /** Adds an attachment through the sheet's "Choose from files": picks [name] (with [text] in it) in the system's document picker. */
    private fun pickFile(driver: ScreenDriver, name: String, text: String) {
        driver.step("tap:Add attachment")
        LxpStart.waitFor(driver) { driver.screen().contains("Choose from files") }
        driver.step("tap:Choose from files")
        val isPicker = { it: Intent -> it.action == Intent.ACTION_OPEN_DOCUMENT }
        LxpStart.waitFor(driver) { driver.outsideIntents.any(isPicker) }
        shadowOf(android.webkit.MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("pdf", "application/pdf")
        val picked = File(driver.activity.filesDir, "shared/$name").apply { parentFile!!.mkdirs(); writeText(text) }
        // The picker answers with the file's uri (a file: uri: Robolectric's content descriptors cannot be closed on this JVM).
        val uri = Uri.fromFile(picked)
        shadowOf(driver.activity).receiveResult(driver.outsideIntents.last(isPicker), Activity.RESULT_OK, Intent().setData(uri))
    }

    /** Whether the row of [name] shows its "Waiting to upload" icon (an image the screen's printout leaves out). */
    private fun pendingShown(driver: ScreenDriver, name: String) = Screens.views(driver.activity).any { v ->
        v.id == com.zalnovik.learning.R.id.syncPending &&
            (v.parent as android.view.ViewGroup).findViewById<android.widget.TextView>(com.zalnovik.learning.R.id.fileName)?.text?.toString() == name
    }

    /** The attachment's row stored as sent and saved with the observation at the LMS. */
    private fun uploaded(name: String) = attachments().firstOrNull {
        it.fileName == name && it.attachmentSyncStatus == AttachmentSyncStatus.SYNC_COMPLETED &&
            it.attachmentSaveStatus == AttachmentSaveStatus.SAVE_SUCCESS && it.attachmentId != null
    }

    // The tab lists the observation's attachments as the LMS has them, with who added them.
    @Test
    fun theAttachmentsTabListsTheObservationsAttachments() {
        val driver = openAttachments()
        val screen = driver.screen()
        assertTrue(screen, screen.contains("Pre-shift checklist.pdf") && screen.contains("Blake, Jordan"))
        assertEquals(listOf(9001L), attachments().map { it.attachmentId })
    }

    // A file chosen in the document picker is copied to the app's storage, stored pending and
    // uploaded, then saved with the observation by the attachment sync's workers; the observation read again from the
    // LMS holds it, and the row keeps its local copy.
    @Test
    fun aChosenFileIsUploadedAndSavedWithTheObservation() {
        val driver = openAttachments()
        DeviceNetwork.up()
        pickFile(driver, "Load test.pdf", "Load test: 1.2 t at 3 m")
        LxpStart.waitFor(driver) { driver.screen().contains("Load test.pdf") }
        LxpStart.waitFor(driver, 60_000) { DeviceNetwork.up(); uploaded("Load test.pdf") != null }
        val row = uploaded("Load test.pdf")!!
        assertTrue(row.attachmentUrl.orEmpty(), row.attachmentUrl.orEmpty().contains("SubPath=Observation"))
        // The local copy stays the row's (the LMS's path went in place of it and the purge then took the copy).
        assertEquals("Load test: 1.2 t at 3 m", File(row.attachmentPath!!).readText())
        // The details opened again read the observation's attachments from the LMS: the file is saved with them.
        driver.step("back")
        LxpStart.waitFor(driver) { driver.screen().contains("Forklift safety walk-through") && !driver.screen().contains("Safe loading and stacking") }
        driver.step("tap:Forklift safety walk-through")
        LxpStart.waitFor(driver) { driver.screen().contains("Safe loading and stacking") }
        driver.step("tap:Attachments")
        LxpStart.waitFor(driver) { driver.screen().contains("Load test.pdf") }
        assertEquals(setOf(9001L, row.attachmentId), attachments().map { it.attachmentId }.toSet())
    }

    // Take photo opens the camera app (the device's, stood in here by writing the picture to the
    // file the app hands it), and the photo is uploaded and saved as a chosen file is.
    @Test
    fun aPhotoTakenIsUploaded() {
        val driver = openAttachments()
        DeviceNetwork.up()
        driver.step("tap:Add attachment")
        LxpStart.waitFor(driver) { driver.screen().contains("Take photo") }
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA)
        driver.step("tap:Take photo")
        val isCamera = { it: Intent -> it.action == MediaStore.ACTION_IMAGE_CAPTURE }
        LxpStart.waitFor(driver) { driver.outsideIntents.any(isCamera) }
        val picture = File(driver.activity.cacheDir, "aisle4.png").apply { writeBytes(ByteArray(2048) { 7 }) }
        driver.step("camera:${picture.path}")
        LxpStart.waitFor(driver, 60_000) {
            DeviceNetwork.up(); attachments().any { it.fileName.endsWith(".jpg") && uploaded(it.fileName) != null }
        }
        val photo = attachments().single { it.fileName.endsWith(".jpg") }
        assertTrue(photo.toString(), uploaded(photo.fileName) != null)
        assertEquals(2048L, File(photo.attachmentPath!!).length())
        LxpStart.waitFor(driver) { driver.screen().contains(photo.fileName) }
    }

    // Rule: a file added while the device is offline is kept in ObjectBox, pending (its row says so), and nothing is
    // sent; back online, the attachment sync (as the checklist's sync runs it, ObservationAttachmentSynchronizer from
    // the command factory) uploads and saves it.
    @Test
    fun aFileAddedOfflineIsSentWhenTheSyncRuns() {
        val driver = openAttachments()
        DeviceNetwork.down()
        pickFile(driver, "Offline note.pdf", "written offline")
        LxpStart.waitFor(driver) { pendingShown(driver, "Offline note.pdf") }
        val pending = attachments().single { it.fileName == "Offline note.pdf" }
        assertEquals(AttachmentSyncStatus.SYNC_PENDING, pending.attachmentSyncStatus)
        assertEquals(null, pending.attachmentId)

        DeviceNetwork.up()
        val observation = LearningApp.component!!.boxStore.get()
            .boxFor(com.zalnovik.learning.models.observationChecklist.Observation::class.java).all.single { it.observationId == 601 }
        LearningApp.component!!.session.trainingCommandFactory.get().createAttachmentCommand()
            .startSync(observation, false, false, "Uploading")
        LxpStart.waitFor(driver, 60_000) { DeviceNetwork.up(); uploaded("Offline note.pdf") != null }
        assertTrue(attachments().toString(), uploaded("Offline note.pdf") != null)
        LxpStart.waitFor(driver) { !pendingShown(driver, "Offline note.pdf") }
    }

    // An attachment whose upload failed shows the row's error icon; tapped, it is sent again in the view model's
    // scope (UploadAttachmentsAction, AttachmentSyncCoroutine): uploaded and saved with the observation.
    @Test
    fun anAttachmentWhoseUploadFailedIsSentAgainFromItsRow() {
        val driver = openAttachments()
        DeviceNetwork.down()
        pickFile(driver, "Retry form.pdf", "sent again")
        LxpStart.waitFor(driver) { pendingShown(driver, "Retry form.pdf") }
        WorkManager.getInstance(driver.activity).cancelAllWork().result.get()
        LearningApp.component!!.boxStore.get().boxFor(ObservationAttachments::class.java)
            .put(attachments().single { it.fileName == "Retry form.pdf" }.apply { attachmentSyncStatus = AttachmentSyncStatus.SYNC_FAILED })
        DeviceNetwork.up()
        LxpStart.waitFor(driver) { driver.screen().contains("Upload failed, tap to retry") }
        driver.step("tap:Upload failed, tap to retry")
        LxpStart.waitFor(driver, 60_000) { DeviceNetwork.up(); uploaded("Retry form.pdf") != null }
    }

    // A row's tap with no copy of the file downloads it (ObservationAttachmentDownloadWorker, from the stand-in's
    // ReadFile.aspx); the next tap opens the copy in the device's viewer.
    @Test
    fun anAttachmentIsDownloadedThenOpened() {
        val driver = openAttachments()
        DeviceNetwork.up()
        driver.step("tap:Pre-shift checklist.pdf")
        LxpStart.waitFor(driver, 60_000) { attachments().single().attachmentPath?.let { File(it).exists() } == true }
        assertEquals("Pre-shift checklist: forks, chains, tyres.", File(attachments().single().attachmentPath!!).readText())
        driver.step("tap:Pre-shift checklist.pdf")
        LxpStart.waitFor(driver) { driver.outsideIntents.any { it.action == Intent.ACTION_VIEW } }
        val view = driver.outsideIntents.last { it.action == Intent.ACTION_VIEW }
        assertTrue(view.data.toString(), view.data.toString().endsWith(File(attachments().single().attachmentPath!!).name))
    }

    // The user's own attachment's delete asks first, then ObservationAttachmentDeleteWorker saves the observation's
    // other attachments: the file is gone from the tab and from the observation at the LMS.
    @Test
    fun anAttachmentIsDeleted() {
        val driver = openAttachments()
        DeviceNetwork.up()
        pickFile(driver, "Wrong form.pdf", "not this one")
        LxpStart.waitFor(driver, 60_000) { DeviceNetwork.up(); uploaded("Wrong form.pdf") != null }
        val deleted = uploaded("Wrong form.pdf")!!
        LxpStart.waitFor(driver) { driver.screen().contains("Delete attachment") }
        driver.step("tap:Delete attachment")
        LxpStart.waitFor(driver) { driver.screen().contains("Delete") && driver.screen().contains("Cancel") }
        driver.step("tap:Delete")
        LxpStart.waitFor(driver, 60_000) { DeviceNetwork.up(); attachments().none { it.fileName == "Wrong form.pdf" } }
        LxpStart.waitFor(driver) { !driver.screen().contains("Wrong form.pdf") }
        // Its delete asked again fails (no such attachment stored): the worker's failure carries its message, shown
        // on the tab (mended: the worker failed without it, and nothing showed).
        val details = (driver.activity as MainActivity).supportFragmentManager.primaryNavigationFragment!!
            .childFragmentManager.primaryNavigationFragment as ObservationDetailsFragment
        val tab = details.childFragmentManager.fragments.filterIsInstance<ObservationAttachmentsFragment>().single()
        runBlocking { details.viewModel.deleteAttachment(deleted, MessageSnackbarHandler(tab)) }
        LxpStart.waitFor(driver) { driver.screen().contains("Something went wrong. Please try again.") }
        // The details opened again read the observation's attachments from the LMS: the file is no longer saved with them.
        driver.step("back")
        LxpStart.waitFor(driver) { driver.screen().contains("Forklift safety walk-through") && !driver.screen().contains("Safe loading and stacking") }
        driver.step("tap:Forklift safety walk-through")
        LxpStart.waitFor(driver) { driver.screen().contains("Safe loading and stacking") }
        driver.step("tap:Attachments")
        LxpStart.waitFor(driver) { driver.screen().contains("Pre-shift checklist.pdf") }
        assertEquals(listOf(9001L), attachments().map { it.attachmentId })
    }

    // Rule: when the app starts its sync work, the files of attachments downloaded more than ten days ago are
    // deleted (ObservationAttachmentCleanupTask, ExpiredObservationAttachmentsDeleteWorker); a recent one's stays.
    @Test
    fun filesOfAttachmentsPastTheirExpiryArePurged() {
        val driver = openAttachments()
        val box = LearningApp.component!!.boxStore.get().boxFor(ObservationAttachments::class.java)
        val dir = File(driver.activity.filesDir, "observation_attachments").apply { mkdirs() }
        fun downloaded(name: String, daysAgo: Long): File {
            val file = File(dir, name).apply { writeText(name) }
            box.put(box.all.first().copy(id = 0, fileName = name, attachmentPath = file.path, attachmentId = 9000L + daysAgo,
                dateDownloaded = Date(System.currentTimeMillis() - TimeUnit.DAYS.toMillis(daysAgo))))
            return file
        }
        val old = downloaded("Old form.pdf", 11)
        val recent = downloaded("Recent form.pdf", 3)
        LearningApp.component!!.session.trainingCommandFactory.get().createAttachmentCleanupCommand()
            .execute(LearningApp.component!!.appAnalytics.get())
        LxpStart.waitFor(driver) { !old.exists() }
        assertFalse(old.exists())
        assertTrue(recent.exists())
    }
}
