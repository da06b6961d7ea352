/*
 * Uploads one local file in the background in two steps. First it sends the file's name, MIME
 * type, size and MD5 checksum to the repository, which returns a signed id, a direct-upload URL
 * and headers. It then sends the file bytes to that URL. doWork reads the job from the input data,
 * tries to show a foreground notification, builds an LXPFileUploadParameters only when the file
 * exists, and passes it to uploadMedia, which needs the repository field that doWork assigns
 * first.
 */
package com.zalnovik.learning.workers.fileUploads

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
import com.zalnovik.learning.models.lxp.mediahub.DynamicFileUploadParameters
import com.zalnovik.learning.models.lxp.mediahub.LXPFileUploadParameters
import com.zalnovik.learning.models.lxp.mediahub.LxpMediaHubParameters
import com.zalnovik.learning.models.lxp.mediahub.UGCFileUploadBlob
import com.zalnovik.learning.models.lxp.mediahub.UGCFileUploadHeaders
import com.zalnovik.learning.models.lxp.mediahub.UGCFileUploadRequest
import com.zalnovik.learning.models.lxp.mediahub.UGCFileUploadResponse
import com.zalnovik.learning.repositories.lxp.FileUploadRepository
import java.io.File
import javax.inject.Inject
import kotlin.random.Random
import unnamed.AttachmentNotificationHelper
import unnamed.FileChecksumUtil
import unnamed.PortalStateHolder
import unnamed.ResultStatus

/**
 * WorkManager constructs this with a context and parameters; the context is kept for string
 * lookups and the notification service.
 */
class LXPFileUploadWorker(
    private val context: Context,
    parameters: WorkerParameters
) : CoroutineWorker(context, parameters) {

    /**
     * Marked for injection, but doWork assigns it from the app component; when the component is
     * null it stays uninitialized, and doWork checks for that through isInitialized.
     */
    @Inject
    lateinit var fileUploadRepository: FileUploadRepository
    /**
     * Looked up once per worker instance and shared by the notifications built in doWork and
     * getForegroundInfo.
     */
    private val notificationManager =
        context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    override suspend fun doWork(): Result {
        // The repository is rebuilt from the component's media hub service on every run; with no
        // component the run ends with a FAILURE_REASON output further down.
        LearningApp.component?.let {
            fileUploadRepository = FileUploadRepository(it.mediaHubService.get())
        }

        // Get data passed to worker
        val mediaHubApiType = inputData.getString("MEDIA_HUB_API_TYPE")
        var fileUploadParameter: LXPFileUploadParameters? = null

        // getLong falls back to 0 when FILE_ID is absent, so the check below treats 0 as "no id";
        // a missing FILE_SIZE likewise becomes 0.
        val fileId = inputData.getLong("FILE_ID", 0L)
        val fileName = inputData.getString("FILE_NAME")
        val filePath = inputData.getString("FILE_PATH")
        val fileMimeType = inputData.getString("FILE_MIMETYPE")
        val fileSize = inputData.getLong("FILE_SIZE", 0L)
        val fileUploadType = inputData.getString("FILE_UPLOAD_TYPE")
        val fileObjectType = inputData.getString("FILE_OBJECT_TYPE")

        // From Android 12, starting foreground work while the app is in the background can throw
        // an IllegalStateException subclass. Catching it lets the upload go on without a
        // notification. Each call uses a new random notification id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            try {
                val message = "${context.getString(R.string.uploading)} $fileName"
                setForeground(
                    AttachmentNotificationHelper.createForegroundInfo(
                        context,
                        Random.nextInt(),
                        message,
                        notificationManager
                    )
                )
            } catch (e: IllegalStateException) {
                e.printStackTrace()
            }
        }

        // Name and MIME type may be null; only id, upload type, object type and path are required.
        // For example, input with no FILE_ID reads as 0, skips this block, and doWork returns a
        // failure with no output data.
        if (fileId != 0L && fileUploadType != null && fileObjectType != null && filePath != null) {
            // If the file is gone, the parameters stay null and the run fails before any request
            // is made.
            if (File(filePath).exists()) {
                fileUploadParameter = LXPFileUploadParameters()
                fileUploadParameter.fileId = fileId
                fileUploadParameter.fileName = fileName
                fileUploadParameter.filePath = filePath
                fileUploadParameter.fileMimeType = fileMimeType
                fileUploadParameter.fileSize = fileSize
                // The object type is passed first, the order in which uploadMedia destructures the
                // pair.
                fileUploadParameter.lxpMediaHubParameters =
                    LxpMediaHubParameters(fileObjectType, fileUploadType)
            }
        }

        // Only a missing repository yields a FAILURE_REASON; missing input or a missing file fails
        // with empty output.
        if (this::fileUploadRepository.isInitialized) {
            return if (fileUploadParameter != null && mediaHubApiType != null) {
                uploadMedia(mediaHubApiType, fileUploadParameter)
            } else {
                Result.failure()
            }
        } else {
            val outputData = workDataOf("FAILURE_REASON" to "Something Went Wrong")
            return Result.failure(outputData)
        }
    }

    /**
     * WorkManager asks for this when it must run the work in the foreground, such as for expedited
     * requests. It builds the same uploading message, with an empty name if FILE_NAME is absent.
     */
    override suspend fun getForegroundInfo(): ForegroundInfo {
        val filenName = inputData.getString("FILE_NAME") ?: ""
        val message = context.getString(R.string.uploading) + " " + filenName
        return AttachmentNotificationHelper.createForegroundInfo(
            context,
            Random.nextInt(),
            message,
            notificationManager
        )
    }

    /**
     * "UGC" runs the two-step upload; "NON_UGC" and every other value fail. Any exception raised
     * inside is caught at the end and becomes a failure.
     */
    suspend fun uploadMedia(
        mediaHubApiType: String,
        fileUploadParams: LXPFileUploadParameters
    ): Result {
        val fileUploadParameters = fileUploadParams
        try {
            when (mediaHubApiType) {
                "NON_UGC" -> {
                    return Result.failure()
                }

                "UGC" -> {
                    var signedId: String? = ""
                    var url: String? = ""
                    var checkSum: String? = ""
                    var contentType: String? = ""
                    var contentMD5: String? = ""
                    var contentDisposition: String? = ""

                    val mediaHubParamsNotNull =
                        fileUploadParameters.lxpMediaHubParameters ?: return Result.failure()

                    val (objectType, uploadType) = mediaHubParamsNotNull
                    // Blank values count as missing, so an empty or whitespace-only type fails
                    // before any network call.
                    if (objectType.isNullOrBlank() || uploadType.isNullOrBlank()) return Result.failure()

                    val response = fileUploadRepository.uploadUGCMedia(
                        UGCFileUploadRequest(
                            UGCFileUploadBlob(
                                filename = fileUploadParameters.fileName,
                                contentType = fileUploadParameters.fileMimeType,
                                byteSize = fileUploadParameters.fileSize,
                                checksum = fileUploadParameters.filePath?.let {
                                    // The MD5 is computed from the file at filePath before the
                                    // request is sent; a null path sends a null checksum.
                                    FileChecksumUtil.calculateMd5(
                                        it
                                    )
                                }
                            )
                        ),
                        objectType,
                        uploadType
                    )
                    // A status other than SUCCESS or ERROR ends the work as success, without
                    // output data.
                    when (response.status) {
                        ResultStatus.SUCCESS -> {
                            // The cast accepts a null payload. Every field read from it is then
                            // null, and the null url sends the run to failure below.
                            val responseData = response.data as UGCFileUploadResponse?
                            signedId = responseData?.signedId
                            url = responseData?.directUpload?.url
                            checkSum = responseData?.checksum
                            contentType = responseData?.directUpload?.headers?.contentType
                            contentMD5 = responseData?.directUpload?.headers?.contentMd5
                            contentDisposition = responseData?.directUpload?.headers?.contentDisposition

                            // The URL, checksum and headers come from the server's response; the
                            // path and MIME type come from the worker's own input.
                            val newUploadParams = DynamicFileUploadParameters(
                                url,
                                fileUploadParameters.filePath,
                                fileUploadParameters.fileMimeType,
                                PortalStateHolder.lastToken,
                                checkSum,
                                UGCFileUploadHeaders(contentType, contentMD5, contentDisposition)
                            )

                            // Without an upload URL there is nothing more to send
                            return if (newUploadParams.url != null) {
                                if (newUploadParams.filePath != null) {
                                    val file = File(newUploadParams.filePath!!)
                                    if (newUploadParams.headers != null && newUploadParams.mimeType != null) {
                                        // The file bytes go to the server-issued URL, together
                                        // with the MIME type and the headers returned by the first
                                        // call.
                                        val uploadResponse = fileUploadRepository.uploadDynamicUrl(
                                            newUploadParams.url!!,
                                            file,
                                            newUploadParams.mimeType!!,
                                            newUploadParams.headers!!
                                        )
                                        if (uploadResponse.status == ResultStatus.SUCCESS) {
                                            // Only this path returns output. SIGNED_ID comes from
                                            // the first response, and FILE_ID echoes the input id
                                            // so an observer can match the result to its request.
                                            val outputDetails = workDataOf(
                                                "SIGNED_ID" to signedId,
                                                "FILE_ID" to fileUploadParameters.fileId
                                            )
                                            Result.success(outputDetails)
                                        } else if (uploadResponse.status == ResultStatus.ERROR) {
                                            Result.failure()
                                        } else {
                                            // As with the first call, a status other than SUCCESS
                                            // or ERROR counts as success with no output data.
                                            Result.success()
                                        }
                                    } else {
                                        Result.failure()
                                    }
                                } else {
                                    Result.failure()
                                }
                            } else {
                                Result.failure()
                            }
                        }

                        ResultStatus.ERROR -> {
                            return Result.failure()
                        }

                        else -> {
                            return Result.success()
                        }
                    }
                }

                else -> {
                    return Result.failure()
                }
            }
        } catch (e: Exception) {
            // Errors from checksum calculation, file access or the repository all end here as a
            // failure with no output data.
            return Result.failure()
        }
    }
}
