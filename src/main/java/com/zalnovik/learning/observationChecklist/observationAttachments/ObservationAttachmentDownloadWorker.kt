/*
 * Downloads one observation attachment as background work and keeps its repository record in step
 * with the download. doWork fills the injected fields from the app component, looks up the
 * attachment by the id in the work input, and on Android 12 and later tries to run as foreground
 * work with a notification. downloadAttachment saves the planned path and an in-progress status,
 * builds a full URL from the stored one, starts the download with a callback holding a deferred,
 * and waits on it. The deferred's flag decides whether the record is cleared or given its final
 * path and date, and its result is what the work returns.
 */
package com.zalnovik.learning.observationChecklist.observationAttachments

import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.work.CoroutineWorker
import androidx.work.ForegroundInfo
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import com.zalnovik.learning.LearningApp
import com.zalnovik.learning.R
import com.zalnovik.learning.models.observationChecklist.observationAttachments.AttachmentDownloadStatus
import com.zalnovik.learning.models.observationChecklist.observationAttachments.ObservationAttachments
import com.zalnovik.learning.repositories.IObservationAttachmentRepository
import com.zalnovik.learning.services.LoginBridgeService
import java.io.File
import java.time.Duration
import java.util.Calendar
import java.util.Locale
import javax.inject.Inject
import kotlin.random.Random
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.time.withTimeoutOrNull
import unnamed.AttachmentDownloadCallback
import unnamed.AttachmentNotificationHelper
import unnamed.CookieStore
import unnamed.DateUtils
import unnamed.ExternalLinkOpener
import unnamed.NetworkClient

class ObservationAttachmentDownloadWorker(
    ctx: Context,
    params: WorkerParameters
): CoroutineWorker(ctx, params) {

    @Inject
    lateinit var observationAttachmentRepository: IObservationAttachmentRepository

    @Inject
    lateinit var httpClientManager: NetworkClient

    @Inject
    lateinit var loginBridgeService: LoginBridgeService

    @Inject
    lateinit var authCookieManager: CookieStore

    @Inject
    lateinit var urlUtils: ExternalLinkOpener

    internal val context: Context = ctx
    private val attachmentDirectory: String = "/observation_attachments"
    private val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    override suspend fun doWork(): Result {
        // Every injected field is used later, so this block must run first; with no component they
        // stay unset.
        LearningApp.component?.let {
            observationAttachmentRepository = it.createObservationAttachmentRepository()
            httpClientManager = it.networkClient.get()
            loginBridgeService = it.session.loginBridgeService.get()
            authCookieManager = it.cookieStore.get()
            urlUtils = it.externalLinkOpener.get()
        }

        // An id of 0 is treated as no attachment selected. The id is the work's input, as the download's enqueue
        // (EnqueueAttachmentDownloadJob) hands it.
        val attachmentObId = inputData.getLong("ATTACHMENT_OB_ID", 0L)
        if (attachmentObId == 0L) {
            return failureResult(context.getString(R.string.login_something_went_wrong))
        }
        // A missing record fails the same way as a zero id, and nothing is written back.
        val observationAttachment = observationAttachmentRepository.getAttachmentByObId(attachmentObId) ?: return failureResult(context.getString(R.string.login_something_went_wrong))

        // If setForeground throws IllegalStateException, the error is only printed and the
        // download goes on without foreground status.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            try {
                setForeground(createForegroundInfo(observationAttachment.fileName))
            } catch (e: IllegalStateException) {
                e.printStackTrace()
            }

        }

        val attachmentUrl = observationAttachment.attachmentUrl
        val fileType = File(observationAttachment.fileName).extension
       return downloadAttachment(attachmentUrl, fileType, observationAttachment)

    }

    /**
     * WorkManager may call this before doWork runs, so the name comes from the input, with an
     * empty fallback.
     */
    override suspend fun getForegroundInfo(): ForegroundInfo {
        return createForegroundInfo(inputData.getString("ATTACHMENT_NAME") ?: "")
    }

    /**
     * Returns retry on timeout, a failure when no URL can be built, and otherwise the result
     * carried by the callback's deferred.
     */
    private suspend fun downloadAttachment(attachmentUrl: String?, attachmentType: String, attachment: ObservationAttachments): Result {

        val coroutine = CompletableDeferred<Pair<Boolean, Result>>()

        // The stored name is epoch seconds, the work id and the original extension, so 42 seconds,
        // work id W and "pdf" give "42_W.pdf". A file with no extension gives "42_W.".
        val fileName = "${DateUtils.currentEpochSeconds()}_$id.$attachmentType"
        // The target path is saved before the download starts, for example filesDir plus
        // "/observation_attachments/42_W.pdf".
        observationAttachmentRepository.updateObservationAttachment(attachment.copy(
            attachmentPath = LearningApp.appContext().filesDir.path + attachmentDirectory + "/" + fileName,
            attachmentDownloadStatus = AttachmentDownloadStatus.DOWNLOAD_IN_PROGRESS))
        val baseUrl = httpClientManager.baseUrl
        var url : String? = null
        // Only relative URLs are accepted: "/a/b" becomes base plus "/a/b", and "~/a/b" becomes
        // base plus "a/b". A null or any other form leaves url null.
        if (attachmentUrl != null && attachmentUrl.startsWith("/")) {
            url = "$baseUrl$attachmentUrl"
        } else if (attachmentUrl != null && attachmentUrl.startsWith("~/")){
            url = "$baseUrl${attachmentUrl.replace("~/","")}"
        }

        // The record is cleared before failing, so it does not stay marked as in progress.
        if(url == null){
            markDownloadFailed(attachment)
            return failureResult(context.getString(R.string.login_something_went_wrong))
        }

        // The callback is given the deferred and this worker; its completion is what the wait
        // below sees.
        urlUtils.downloadFile(url, LearningApp.appContext(), loginBridgeService, authCookieManager, File(LearningApp.appContext().filesDir.path + attachmentDirectory), fileName, AttachmentDownloadCallback(coroutine, this))

        // Wait up to ten minutes for the download callback; a timeout yields null and the work is retried
        val response = withTimeoutOrNull<Pair<Boolean, Result>>(Duration.ofMinutes(10)) { coroutine.await() }
        if (response == null){
            return Result.retry()
        }else if (!response.first){
            markDownloadFailed(attachment)
        }else{
            // The final path comes from the "PATH" output of the callback's result, not from the
            // path saved earlier; a missing key stores null.
            val filePath = response.second.outputData.getString("PATH")
            observationAttachmentRepository.updateObservationAttachment(attachment.copy(
                attachmentPath = filePath, dateDownloaded = Calendar.getInstance(Locale.getDefault()).time, attachmentDownloadStatus = AttachmentDownloadStatus.NONE
            ))
        }
        return response.second
    }

    private fun createForegroundInfo(attachmentName: String) : ForegroundInfo {
        // A fresh random id is drawn on each call, so each call gets a new notification id.
        val id = Random.nextInt()
        return  AttachmentNotificationHelper.createForegroundInfo(context, id, context.getString(R.string.transcript_downloading) + " " + attachmentName, notificationManager)
    }

    /**
     * Clears the path and resets the status to NONE, and returns a failure with the
     * could-not-download message.
     */
    private suspend fun markDownloadFailed(attachment: ObservationAttachments): Result {

        observationAttachmentRepository.updateObservationAttachment(
            attachment.copy(
            attachmentPath = null,
            attachmentDownloadStatus = AttachmentDownloadStatus.NONE
        )
        )
        return failureResult(context.getString(R.string.could_not_download_file))
    }

    /**
     * The message is stored under "FAILURE_REASON" in the result's output data.
     */
    internal fun failureResult(errorMessage: String): Result {
        return Result.failure(
            workDataOf("FAILURE_REASON" to errorMessage)
        )
    }
}
