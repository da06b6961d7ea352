/*
 * Downloads one observation note's attachment as background work. doWork takes its dependencies
 * from the app component and loads the note named in the input data. It may also promote itself to
 * a foreground notification before handing off to downloadAttachment. That method records a target
 * path and in-progress status on the note, resolves the attachment URL against the server base
 * URL, starts the download with a callback, and waits on a CompletableDeferred for up to ten
 * minutes. The stored note is the shared state: every exit after the in-progress write rewrites
 * its path and status.
 */
package com.zalnovik.learning.observationChecklist.observationNotes.utils

import android.app.NotificationManager
import android.content.Context
import android.os.Build
import android.webkit.MimeTypeMap
import androidx.work.CoroutineWorker
import androidx.work.ForegroundInfo
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import com.zalnovik.learning.LearningApp
import com.zalnovik.learning.R
import com.zalnovik.learning.models.observationChecklist.observationAttachments.AttachmentDownloadStatus
import com.zalnovik.learning.models.observationChecklist.observationNote.ObservationNote
import com.zalnovik.learning.repositories.ObservationNoteRepository
import com.zalnovik.learning.services.LoginBridgeService
import java.io.File
import java.time.Duration
import java.util.Locale
import javax.inject.Inject
import kotlin.random.Random
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.time.withTimeoutOrNull
import unnamed.AttachmentNotificationHelper
import unnamed.DateUtils
import unnamed.DownloadCompletionCallback
import unnamed.ExternalLinkOpener
import unnamed.NetworkClient
import unnamed.CookieStore

/**
 * WorkManager constructs this worker with its parameters; the injected fields are filled in
 * doWork, so nothing may read them before it runs.
 */
class ObservationNoteAttachmentDownloadWorker(

    internal val context: Context,
    params: WorkerParameters
)
    :
    CoroutineWorker(context, params) {

    /**
     * Each lateinit dependency here is assigned in doWork from LearningApp.component; if that
     * component is null and nothing else sets them, the first read throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var noteRepository: ObservationNoteRepository

    @Inject
    lateinit var httpClientManager: NetworkClient

    @Inject
    lateinit var loginBridgeService: LoginBridgeService

    @Inject
    lateinit var authCookieManager: CookieStore

    @Inject
    lateinit var urlUtils: ExternalLinkOpener


    /**
     * Looked up once at construction and reused for every foreground notification this worker
     * builds.
     */
    private val notificationManager =
        context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    /**
     * Begins with a slash because it is appended directly to filesDir.path, both for the stored
     * path and for the download target directory.
     */
    private val attachmentDirectory = "/observation_notes_attachments"

    /**
     * Puts the given message under FAILURE_REASON in the work's output data.
     */
    internal fun failureResult(reason: String) =
        Result.failure(workDataOf("FAILURE_REASON" to reason))

    override suspend fun doWork(): Result {
        LearningApp.component?.let {
            noteRepository = it.createObservationNoteRepository()
            httpClientManager = it.networkClient.get()
            loginBridgeService = it.session.loginBridgeService.get()
            authCookieManager = it.cookieStore.get()
            urlUtils = it.externalLinkOpener.get()
        }

        // 0 is both the default for an absent key and the rejected value, so a missing id and an
        // id of 0 fail the same way.
        val noteId = inputData.getLong("KEY_NOTE_OB_ID", 0L)

        if (noteId == 0L) {
            return failureResult(context.getString(R.string.login_something_went_wrong))
        }
        val note = noteRepository.getNoteByObId(noteId)

        if (note == null) {
            return failureResult(context.getString(R.string.login_something_went_wrong))
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            try {
                // Promotion is only tried on Android 12 (S) and later; an IllegalStateException is
                // printed and dropped, and the download still runs.
                setForeground(createForegroundInfo(note.fileName ?: ""))
            } catch (error: IllegalStateException) {
                error.printStackTrace()
            }
        }
        // getFileExtensionFromUrl returns an empty string when it finds no extension, which leads
        // to the trailing-dot filename below.
        return downloadAttachment(
            note.attachmentUrl,
            MimeTypeMap.getFileExtensionFromUrl(note.fileName),
            note
        )

    }

    /**
     * Titles the notification from the ATTACHMENT_NAME input, not the note's file name; a missing
     * name leaves only the downloading label.
     */
    override suspend fun getForegroundInfo(): ForegroundInfo {
        val title = inputData.getString("ATTACHMENT_NAME")
        return createForegroundInfo(title ?: "")
    }

    private suspend fun downloadAttachment(
        attachmentUrl: String?,
        fileExtension: String,
        note: ObservationNote
    ): Result {
        val downloadStatus: CompletableDeferred<Pair<Boolean, Result>> = CompletableDeferred()
        // Epoch seconds 1000, work id W and extension "pdf" give "1000_W.pdf". An empty extension
        // gives "1000_W.".
        val filename = "${DateUtils.currentEpochSeconds()}_$id.$fileExtension"
        // The planned path is written before the download starts; the success branch later
        // overwrites it with the callback's PATH output.
        noteRepository.updateNote(
            note.cloneNote(
                attachmentPath = LearningApp.appContext().filesDir.path + attachmentDirectory + "/" + filename,
                attachmentDownloadStatus = AttachmentDownloadStatus.DOWNLOAD_IN_PROGRESS
            )
        )
        // Relative attachment paths ("/..." or "~/...") are resolved against the server base URL
        val completeUrl =
            httpClientManager.baseUrl.let { baseUrl ->
                when {
                    // Base URL B and "~/docs/a.pdf" give "Bdocs/a.pdf"; replace strips every "~/"
                    // in the path, not only the leading one.
                    attachmentUrl?.startsWith("~/") == true -> {
                        "$baseUrl${attachmentUrl.replace("~/", "")}"
                    }
                    // Base URL B and "/docs/a.pdf" give "B/docs/a.pdf".
                    attachmentUrl?.startsWith("/") == true -> {
                        "$baseUrl$attachmentUrl"
                    }
                    else -> {
                        // A null URL or any other form, such as one with a scheme, resolves to
                        // nothing and takes the failure path below.
                        null
                    }
                }
            }

        // Clears the in-progress path and status stored above before returning.
        if (completeUrl == null) {
            markDownloadFailed(note)
            return failureResult(context.getString(R.string.login_something_went_wrong))
        }

        // downloadStatus and this worker go to the callback; nothing in this file completes the
        // deferred, so the wait below ends only through that callback or the timeout.
        urlUtils.downloadFile(completeUrl,
            LearningApp.appContext(),
            loginBridgeService,
            authCookieManager,
            File(LearningApp.appContext().filesDir.path + attachmentDirectory), filename,
            DownloadCompletionCallback(
                downloadStatus,
                this@ObservationNoteAttachmentDownloadWorker
            )
        )
        val waitTime = Duration.ofMinutes(10L)
        // Null when the download callback does not complete within the wait time
        val statusPair = withTimeoutOrNull(
            duration = waitTime
        ) {
            downloadStatus.await()
        }
        // On timeout, the result is a failure with no FAILURE_REASON, and the note's path and
        // status are cleared.
        if (statusPair == null || !statusPair.first) {
            if (statusPair == null) {
                markDownloadFailed(note)
                return Result.failure()
            }
            // An explicit failure from the callback still clears the note, but the callback's own
            // Result is what gets returned.
            markDownloadFailed(note)
        } else {
            // dateDownloaded is set to the start of today in the default locale, not to the exact
            // finish time.
            noteRepository.updateNote(
                note.cloneNote(
                    attachmentPath = statusPair.second
                        .outputData.getString("PATH"),
                    attachmentDownloadStatus = AttachmentDownloadStatus.NONE,
                    dateDownloaded = DateUtils.getStartOfDayCalendar(Locale.getDefault()).time
                )
            )
        }
        // Reached only with a non-null statusPair, so either the success or the explicit-failure
        // Result from the callback.
        return statusPair.second
    }

    private fun createForegroundInfo(name: String): ForegroundInfo {
        // Each call draws a fresh random id, so doWork and getForegroundInfo can post
        // notifications with different ids for the same work.
        val notificationId = Random.nextInt()
        return AttachmentNotificationHelper.createForegroundInfo(
            context,
            notificationId,
            context.getString(R.string.transcript_downloading) + " " + name,
            notificationManager
        )
    }

    /**
     * Clears the path and resets the status to NONE, then returns a failure carrying the
     * could-not-download message.
     */
    private suspend fun markDownloadFailed(note: ObservationNote): Result {
        noteRepository.updateNote(
            note.cloneNote(
                attachmentPath = null,
                attachmentDownloadStatus = AttachmentDownloadStatus.NONE
            )
        )
        return failureResult(context.getString(R.string.could_not_download_file))
    }
}

