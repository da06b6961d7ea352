package com.zalnovik.learning.lxpupload

import android.content.Intent
import com.zalnovik.learning.lxp.LxpStart
import com.zalnovik.learning.start.DocumentPickerStandIn
import com.zalnovik.learning.start.DeviceNetwork
import com.zalnovik.learning.start.ScreenDriver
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
import stubs.UploadStandInAccess

/**
 * The project card's submission from the program's start (alex, Today's Learning, "Customer interview
 * write-up"): Upload file opens the system's document picker; the file picked is uploaded through the media hub
 * (LXPFileUploadWorker: the direct upload, then the PUT to the signed URL) and submitted
 * (ProjectSubmissionWorker), as WorkManager runs the chain the app queues; the card then shows the submission.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1600dp")
class ProjectSubmissionTest {
    private lateinit var server: StubServer

    @Before
    fun startServer() {
        server = StubServer.start(0)
    }

    @After
    fun stopServer() {
        server.stop()
    }


    private fun openProjectCard(): ScreenDriver {
        val driver = LxpStart.signIn(server.baseUrl())
        DeviceNetwork.up()
        driver.step("tap:Customer interview write-up")
        LxpStart.waitFor(driver, 60_000) { driver.screen().contains("Upload file") }
        return driver
    }

    /** Upload file, then the document picker answers with [name] holding [text]. */
    private fun pickFile(driver: ScreenDriver, name: String, text: String) {
        driver.step("tap:Upload file")
        LxpStart.waitFor(driver) { driver.outsideIntents.any { it.action == Intent.ACTION_OPEN_DOCUMENT } }
        val file = File(driver.activity.cacheDir, name).apply { writeText(text) }
        DocumentPickerStandIn.pick(driver.activity, driver.outsideIntents, file)
    }

    // The file picked is uploaded to the signed URL and submitted; the card, loaded again, shows it in
    // review.
    @Test
    fun aPickedFileIsUploadedAndSubmitted() {
        val driver = openProjectCard()
        pickFile(driver, "interview-notes.txt", "Interviewed Dana: she exports reports weekly.")
        LxpStart.waitFor(driver, 60_000) {
            DeviceNetwork.up()
            driver.screen().contains("interview-notes.txt (In Review)")
        }
        assertTrue(driver.screen(), driver.screen().contains("interview-notes.txt (In Review)"))
        assertEquals(mapOf("interview-notes.txt" to "Interviewed Dana: she exports reports weekly."), UploadStandInAccess.uploadedFiles())
        val submission = UploadStandInAccess.submissions("8101").single()
        assertTrue(submission, submission.contains("\"grade\":\"In Review\"") && submission.contains("interview-notes.txt"))
    }

    // Rule: the media hub refuses an empty file; the upload fails, no submission is sent (the submission work waits on
    // the upload) and the screen says it could not be submitted.
    @Test
    fun anUploadTheServerRefusesSendsNoSubmission() {
        val driver = openProjectCard()
        pickFile(driver, "empty.txt", "")
        LxpStart.waitFor(driver, 60_000) {
            DeviceNetwork.up()
            org.robolectric.shadows.ShadowToast.getTextOfLatestToast() == "Your project could not be submitted. Please try again."
        }
        assertEquals("Your project could not be submitted. Please try again.", org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
        assertTrue(UploadStandInAccess.submissions("8101").isEmpty())
        assertTrue(UploadStandInAccess.uploadedFiles().isEmpty())
    }

    // The same file queued again while its upload waits for the network (the same id and name: the chain of that
    // name already queued is kept, nothing new is queued) hears that chain's state to its end, as the first call does.
    @Test
    fun aFileQueuedAgainWhileItsUploadWaitsHearsTheChainsEnd() {
        val driver = openProjectCard()
        DeviceNetwork.down()
        val component = com.zalnovik.learning.LearningApp.component!!
        val handler = unnamed.FileUploadHandler(driver.activity.applicationContext,
            com.zalnovik.learning.repositories.lxp.FileUploadRepository(component.mediaHubService.get()), unnamed.CoroutineScopeFactory)
        val file = File(driver.activity.cacheDir, "visit-notes.txt").apply { writeText("Visited the north store.") }
        val parameters = com.zalnovik.learning.models.lxp.mediahub.LXPFileUploadParameters().apply {
            fileId = 42L
            fileName = file.name
            filePath = file.path
            fileSize = file.length()
            fileMimeType = "text/plain"
            lxpMediaHubParameters = com.zalnovik.learning.models.lxp.mediahub.LxpMediaHubParameters(
                com.zalnovik.learning.models.lxp.mediahub.ObjectType.PROJECT_CARDS.value,
                com.zalnovik.learning.models.lxp.mediahub.UploadType.MEDIA.value)
        }
        val submission = unnamed.FileUploadHandler.Submission.ProjectSubmission("8101", "ADD", null)
        val workManager = androidx.work.WorkManager.getInstance(driver.activity)
        val first = mutableListOf<androidx.work.WorkInfo.State>()
        val second = mutableListOf<androidx.work.WorkInfo.State>()
        unnamed.LxpFileUploadLambda(handler, parameters, com.zalnovik.learning.models.lxp.mediahub.MediaHubApiType.UGC,
            workManager, submission) { first += it }.run()
        driver.settle(1_000)
        unnamed.LxpFileUploadLambda(handler, parameters, com.zalnovik.learning.models.lxp.mediahub.MediaHubApiType.UGC,
            workManager, submission) { second += it }.run()
        LxpStart.waitFor(driver, 60_000) {
            DeviceNetwork.up()
            first.lastOrNull()?.isFinished == true && second.lastOrNull()?.isFinished == true
        }
        assertEquals(androidx.work.WorkInfo.State.SUCCEEDED, first.last())
        assertEquals(androidx.work.WorkInfo.State.SUCCEEDED, second.last())
    }

    // Rule: the submission work sends nothing without an uploaded file (no signed id from the upload) and fails.
    @Test
    fun aSubmissionWithoutAnUploadedFileIsNotSent() {
        val driver = openProjectCard()
        val workManager = androidx.work.WorkManager.getInstance(driver.activity)
        val request = androidx.work.OneTimeWorkRequestBuilder<com.zalnovik.learning.workers.fileUploads.ProjectSubmissionWorker>()
            .setInputData(androidx.work.workDataOf("PROJECT_ID" to "8101", "FILE_ID" to 42L, "FILE_NAME" to "notes.txt", "SUBMISSION_TYPE" to "ADD"))
            .build()
        workManager.enqueue(request)
        LxpStart.waitFor(driver) { workManager.getWorkInfoById(request.id).get()?.state?.isFinished == true }
        assertEquals(androidx.work.WorkInfo.State.FAILED, workManager.getWorkInfoById(request.id).get()!!.state)
        assertTrue(UploadStandInAccess.submissions("8101").isEmpty())
    }

    // A submitted link (or text) is what the card shows as the submission, as a link, before any file's name (the
    // first commit's submission card; the built section showed the file's name first). The stand-in's project card
    // 8102 holds alex's link with a photo (shelf-photo.jpg), sent before.
    @Test
    fun aSubmittedLinkShowsOnTheCard() {
        val driver = LxpStart.signIn(server.baseUrl())
        // The card as the card router opens it by id (the LXP search finds it too, from the start).
        driver.activity.runOnUiThread {
            (driver.activity as com.zalnovik.learning.main.MainActivity).navController
                .navigate(com.zalnovik.learning.R.id.navUnifiedDetailIntermediate, androidx.core.os.bundleOf("cardId" to "8102", "navigationSource" to "test"))
        }
        val link = server.baseUrl() + "content/store-visit-notes (In Review)"
        LxpStart.waitFor(driver, 60_000) { driver.screen().contains(link) }
        assertTrue(driver.screen(), driver.screen().contains("Your submission"))
        assertTrue(driver.screen(), driver.screen().contains(link))
        assertFalse(driver.screen(), driver.screen().contains("shelf-photo.jpg"))
    }
}
