/*
 * Starts an offline download of one training for one user and records its progress in a stored
 * offline-information record keyed by the training key. performLaunch drops out early for
 * trainings not in the transcript, unsupported material or video URLs, or no connectivity.
 * Otherwise it saves a pending record, resolves and checks the download URL, and hands off to
 * enqueueDownload. enqueueDownload builds one of three WorkManager chains and attaches an observer
 * to it. onDownloadComplete and markDownloadFailed later move that same record to success or
 * failure and refresh the offline actions. Any exception during the launch ends in an error
 * message, an analytics event and a failed record.
 */
package unnamed

import timber.log.Timber

import android.app.DownloadManager
import android.content.Context

import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.workDataOf

import com.zalnovik.learning.BaseSessionActivity
import com.zalnovik.learning.R
import com.zalnovik.learning.models.CurriculumEventMetaData
import com.zalnovik.learning.models.DownloadError
import com.zalnovik.learning.models.DownloadStatus
import com.zalnovik.learning.models.Portal
import com.zalnovik.learning.models.Training
import com.zalnovik.learning.models.TrainingAction
import com.zalnovik.learning.models.TrainingOfflineInformation
import com.zalnovik.learning.models.User
import com.zalnovik.learning.models.lxp.detailviewmodel.SmartCardModel
import com.zalnovik.learning.repositories.ITrainingActionsRepository
import com.zalnovik.learning.repositories.ITrainingMetaRepository
import com.zalnovik.learning.repositories.ITrainingOfflineInformationRepository
import com.zalnovik.learning.repositories.ITrainingRepository
import com.zalnovik.learning.repositories.lxp.ISmartCardDetailViewRepository
import com.zalnovik.learning.services.CheckRemoteFileService
import com.zalnovik.learning.services.FileNotReadyException
import com.zalnovik.learning.services.ISubmitActionService
import com.zalnovik.learning.workers.downloads.ContentLockingWorker
import com.zalnovik.learning.workers.downloads.DownloadFileWorker
import com.zalnovik.learning.workers.downloads.DownloadStateManifestWorker
import com.zalnovik.learning.workers.downloads.DownloadsProgressWorker
import com.zalnovik.learning.workers.downloads.UnzipFileWorker

import java.io.File
import java.util.Date
import java.util.concurrent.TimeUnit

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Holds every collaborator the launch needs as public properties, and passes itself into the
 * alert, logger and chain observers it creates. smartCardModel and smartCardDetailViewRepository
 * are both optional; when there is no smart card, the saved record gets an empty smart card key.
 */
class DownloadTrainingCommand(
    val user: User,
    val training: Training,
    val action: TrainingAction,
    val submitActionService: ISubmitActionService,
    val trainingMetaRepository: ITrainingMetaRepository,
    val applicationContext: Context,
    val trainingActionsRepository: ITrainingActionsRepository,
    val offlineInformationRepository: ITrainingOfflineInformationRepository,
    val trainingRepository: ITrainingRepository,
    val baseSessionActivity: BaseSessionActivity,
    val appAnalytics: AppAnalytics,
    val curriculumEventMetaData: CurriculumEventMetaData?,
    val networkUtilWrapper: NetworkUtilWrapper,
    val downloadWorkerUtils: DownloadWorkerUtils,
    val systemMessageUtil: DialogLauncher,
    val csodLogUtils: CsodLogUtils,
    val coroutineUtils: CoroutineScopeFactory,
    val remoteFileService: CheckRemoteFileService,
    val smartCardModel: SmartCardModel?,
    val smartCardDetailViewRepository: ISmartCardDetailViewRepository?
) : TrainingLaunchCommand(training, curriculumEventMetaData) {
    /**
     * Stays null until enqueueDownload assigns the resolved URL. saveOfflineInformation runs
     * earlier in performLaunch and copies whatever this holds at that moment, so on a fresh
     * instance the pending record is saved with a null URL.
     */
    var downloadUrl: String? = null
    val createdAt: Date = Date()

    override fun getCommandName(): String {
        return "DownloadTrainingCommand"
    }

    /**
     * The checks run in a fixed order: transcript, supported type, connectivity, then the guarded
     * download. The first three return without showing a download error and without creating a
     * pending offline record.
     */
    override suspend fun performLaunch() {
        val training = this.training

        //only download training if part of transcript
        if (!training.isInUserTranscript) {
            // Counts an error for the training with no detail and returns, so no offline record is
            // written and no download starts.
            trainingMetaRepository.incrementError(training.key, null)
            return
        }

        // A null actionUrl never counts as unsupported here; such a material or video is rejected
        // later, when resolveDownloadUrl returns null.
        val actionUrlString = action.actionUrl

        //a material or video whose url is neither an attachment, an image nor a streamable video is not supported
        val trainingTypeIsUnsupported = training.isMaterialOrVideo &&
                actionUrlString != null && !actionUrlString.isAttachmentFile() &&
                !actionUrlString.isImageFile() &&
                (actionUrlString.isBlank() || !streamableVideoExtensions.contains(
                    getFileExtension(actionUrlString)
                ))

        // Only a material or video can be unsupported. For a non-blank URL that is neither an
        // attachment nor an image, its extension must be in streamableVideoExtensions. A blank URL
        // that is neither an attachment nor an image is always unsupported.
        if (trainingTypeIsUnsupported) {
            // The alert runs on the Main dispatcher in a scope created just for it. The scope is
            // handed to ScopeCancelHandler when the job completes, and the method returns at once
            // without waiting for the alert.
            val scope = coroutineUtils.createDefaultScope()
            scope.launch(Dispatchers.Main, block = downloadNotSupportedAlert(this@DownloadTrainingCommand))
                .invokeOnCompletion(ScopeCancelHandler(scope))

            return
        }

        // When offline, the method returns silently: no analytics event, no record and no message.
        if (!networkUtilWrapper.isOnline()) {
            return
        }

        appAnalytics.logFirebaseEvent(AppAnalytics.FirebaseEventType.DOWNLOAD)


        // saveOfflineInformation runs first inside the try, so a pending record already exists
        // when a later step throws, and markDownloadFailed in the catch can find it and mark it
        // failed.
        try {
            saveOfflineInformation()
            val downloadUrlString = resolveDownloadUrl()

            // The localized text only reaches the Timber log. The catch block shows the user the
            // generic transcript download error instead.
            if (downloadUrlString == null) {
                throw IllegalStateException(
                    baseSessionActivity.getString(
                        R.string.document_download_authentication_required_or_file_not_found
                    )
                )
            }

            // The result is a Kotlin Result: a file entity on success, or the failure that stopped
            // the check.
            val remoteFileSize = remoteFileService.getFileInfo(downloadUrlString)
            // The downloadable check applies only to materials and videos, and only when the file
            // info was fetched successfully.
            if (training.isMaterialOrVideo) {
                remoteFileSize.getOrNull()?.let { fileEntity ->
                    if (!fileEntity.isDownloadable()) {
                        throw IllegalStateException(
                            baseSessionActivity.getString(
                                R.string.document_download_authentication_required_or_file_not_found
                            )
                        )
                    }
                }
            }

            val fileInfoError = remoteFileSize.exceptionOrNull()
            // A FileNotReadyException is tolerated, and the download is queued anyway. Any other
            // failure is rethrown into the catch below.
            if (fileInfoError != null && fileInfoError !is FileNotReadyException) {
                throw fileInfoError
            }

            // The byte count is tracked only when the file info succeeded. After a
            // FileNotReadyException, getOrNull is null, so nothing is tracked.
            remoteFileSize.getOrNull()?.also { trackDownloadBytes(it.contentLength) }

            enqueueDownload(downloadUrlString)

        } catch (e: Exception) {
            // Every failure in the try gets the same handling: a user message, a debug log and a
            // state report with fixed labels. It also sends an error analytics event and marks the
            // record failed with a reason derived from connectivity.
            systemMessageUtil.showMessage(baseSessionActivity, R.string.transcript_download_error)

            Timber.d(e)
            reportDownloadState("start download", "no download url", "")
            trackDownloadError()

            markDownloadFailed()
        }
    }

    /**
     * Builds a new record in DOWNLOAD_PENDING state with id 0L and the three unnamed positional
     * values false, null and null, then saves it. When there is a smart card, the card and the
     * record are linked both ways and the card is stored too. The offline actions are refreshed
     * last, so they see the saved record.
     */
    suspend fun saveOfflineInformation() {
        val training = this.training
        val offlineInfo = TrainingOfflineInformation(
            0L,
            trainingKey = training.key,
            smartCardKey = smartCardModel?.smartCardKey ?: "",
            loId = training.loId,
            trainingType = training.type,
            trainingDatabaseId = user.portalString,
            userId = user.id,
            false,
            null,
            null,
            downloadStatus = DownloadStatus.DOWNLOAD_PENDING.value,
            downloadUrl = downloadUrl,
            curriculumEventMetaData = curriculumEventMetaData,
            action = action
        )
        // The relation target is assigned even when smartCardModel is null, which leaves the
        // record without a linked card.
        offlineInfo.smartCardModel.target = this@DownloadTrainingCommand.smartCardModel
        offlineInformationRepository.put(offlineInfo)
        // `it` and smartCardModel are the same object here. The card is given the back reference
        // before it is put in storage, so the stored card carries the link.
        smartCardModel?.let {
            smartCardModel.trainingOfflineInformation.target = offlineInfo
            smartCardDetailViewRepository?.putSmartCardInStorage(it)
        }

        this.trainingActionsRepository.refreshOfflineActions(
            offlineInfo,
            curriculumEventMetaData
        )
    }

    /**
     * Sends the byte-count event with the same four training properties as the other tracking
     * methods, plus the content length reported by the remote file check.
     */
    fun trackDownloadBytes(training_download_bytes: Long) {
        val eventType = AppAnalytics.AmplitudeEventType.COURSE_DOWNLOAD_BYTES
        AmplitudeEventTracker().apply {
            putTrainingProperties(
                trainingTypeName = training.type.name,
                trainingLoId = training.loId,
                curriculumId = curriculumEventMetaData?.rootCurriculumId,
                isInUserTranscript = training.isInUserTranscript
            )
            putAmplitudeProperty(
                AmplitudeEventTracker.AmplitudeProperty.TRAINING_DOWNLOAD_BYTES,
                training_download_bytes
            )
        }.apply {
            // Inside this second apply, `this` is the tracker that the first apply filled in.
            appAnalytics.logAmplitudeEventWithProperties(eventType, this)
        }
    }

    /**
     * Sends the download error event with the shared training properties only. performLaunch calls
     * it from its catch block.
     */
    fun trackDownloadError() {
        val eventType = AppAnalytics.AmplitudeEventType.DOWNLOAD_TRAINING_ERROR
        AmplitudeEventTracker().apply {
            putTrainingProperties(
                trainingTypeName = training.type.name,
                trainingLoId = training.loId,
                curriculumId = curriculumEventMetaData?.rootCurriculumId,
                isInUserTranscript = training.isInUserTranscript
            )
        }.apply {
            appAnalytics.logAmplitudeEventWithProperties(eventType, this)
        }
    }

    /**
     * Sends the success event with the same training properties as the attempt and error events.
     */
    fun trackDownloadSuccess() {
        val eventType = AppAnalytics.AmplitudeEventType.DOWNLOAD_TRAINING_SUCCESS
        AmplitudeEventTracker().apply {
            putTrainingProperties(
                trainingTypeName = training.type.name,
                trainingLoId = training.loId,
                curriculumId = curriculumEventMetaData?.rootCurriculumId,
                isInUserTranscript = training.isInUserTranscript,
            )
        }.apply {
            appAnalytics.logAmplitudeEventWithProperties(eventType, this)
        }
    }

    /**
     * For a material or video, the action URL is made absolute only when it starts with "~/" or
     * "/"; other values are used unchanged, and a null action URL gives null. For other trainings,
     * the URL comes from submitActionService and always goes through toAbsoluteUrl. A null from
     * the service gives null.
     */
    suspend fun resolveDownloadUrl(): String? {
        var downloadUrlString: String? = null
        if (training.isMaterialOrVideo) {
            action.actionUrl?.let {
                downloadUrlString =
                    if (it.startsWith("~/") || it.startsWith("/")) this.toAbsoluteUrl(
                        it
                    ) else action.actionUrl
            }

        } else {
            val actionUrl = submitActionService.getURL(training.loId, action)
            actionUrl?.let {
                downloadUrlString = this.toAbsoluteUrl(it)
            }
        }


        return downloadUrlString
    }

    /**
     * Prefixes the portal base URL from the user's portal string. With base B, "/files/a" becomes
     * B + "/files/a", and "~/files/a" becomes B + "/" + "files/a". replace removes every "~/" in
     * the string, not only a leading one.
     */
    fun toAbsoluteUrl(maybeRelativeUrl: String): String {
        if (maybeRelativeUrl.startsWith("/")) {
            return Portal(user.portalString).baseUrl.toString() + maybeRelativeUrl
        } else {
            return Portal(user.portalString).baseUrl.toString() + '/' + maybeRelativeUrl.replace(
                "~/",
                ""
            )
        }
    }

    /**
     * Looks up the record by training key. If it exists, the method clears any error, marks it
     * successful, stores the file's canonical path when a file is given, saves it and refreshes
     * the offline actions. The training itself is refreshed even when no record is found.
     */
    fun onDownloadComplete(targetFile: File?) {
        val offlineInformation = this.offlineInformationRepository.get(this.training.key)

        offlineInformation?.also { offlineInfo ->
            offlineInfo.downloadErrorReason = null //clear error, if any
            offlineInfo.downloadStatus = DownloadStatus.DOWNLOAD_SUCCESSFUL
            targetFile?.also { offlineInfo.downloadedFilePath = it.canonicalPath }
            this.offlineInformationRepository.put(offlineInfo)
            this.trainingActionsRepository.refreshOfflineActions(
                offlineInfo,
                curriculumEventMetaData
            )
        }
        this.trainingRepository.refresh(
            this.training.key,
            curriculumEventMetaData
        )
    }


    /**
     * Starts a logger in a new default scope without waiting for it. Only currentState and
     * downloadMethod are passed to DownloadFailureLogger, and its invokeSuspend is called directly
     * with a successful Unit result.
     */
    fun reportDownloadState(
        currentState: String,
        downloadUrl: String,
        downloadMethod: String
    ) {
        val scope = coroutineUtils.createDefaultScope()
        scope.launch {
            DownloadFailureLogger(this@DownloadTrainingCommand, downloadMethod, currentState, null).invokeSuspend(Result.success(Unit))
        }
    }

    /**
     * Sends the attempt event and keeps the URL in downloadUrl before choosing a chain. The choice
     * depends on whether the training is a material or video and whether its file already exists.
     * Each chain is observed with observeForever, which LiveData requires to be called on the main
     * thread.
     */
    fun enqueueDownload(downloadUrlString: String) {
        val eventType = AppAnalytics.AmplitudeEventType.DOWNLOAD_TRAINING_ATTEMPT
        AmplitudeEventTracker().apply {
            putTrainingProperties(
                trainingTypeName = training.type.name,
                trainingLoId = training.loId,
                curriculumId = curriculumEventMetaData?.rootCurriculumId,
                isInUserTranscript = training.isInUserTranscript
            )
        }.apply {
            appAnalytics.logAmplitudeEventWithProperties(eventType, this)
        }

        this.downloadUrl = downloadUrlString

        // The content lock flag is always true. key_zip_file is true for everything that is not a
        // material or video, which matches the two chains that include an unzip step.
        val data = workDataOf(
            "key_content_uri" to downloadUrlString,
            "key_offline_info_key" to training.key,
            "key_training_lo_id" to training.loId,
            "key_user_id" to user.id,
            "key_training_occurrence" to training.regNumber,
            "key_content_lock_unlock" to true,
            "key_training_title" to training.title,
            "key_zip_file" to !training.isMaterialOrVideo
        )

        // The target file is found from the training's loId through the getTrainingFile extension
        // on Context.
        val targetFile: File = applicationContext.getTrainingFile(training.loId)

        // A package whose file is already on disk is not downloaded again. Only the state manifest
        // step and content locking run.
        if (targetFile.exists() && !training.isMaterialOrVideo) {
            val downloadManager =
                applicationContext.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager

            val downloadStateManifestWorkRequest =
                OneTimeWorkRequest.Builder(DownloadStateManifestWorker::class.java)
                    .setConstraints(
                        Constraints.Builder().setRequiredNetworkType(NetworkType.NOT_REQUIRED).build()
                    )
                    .setBackoffCriteria(
                        BackoffPolicy.LINEAR,
                        30,
                        TimeUnit.SECONDS
                    )
                    .setInputData(data)
                    .build()
            // Only the first request gets input data. In a WorkManager chain, each later request
            // receives the outputs of the request before it as input.
            val lockContentWorkRequest =
                OneTimeWorkRequest.Builder(ContentLockingWorker::class.java)
                    .setBackoffCriteria(
                        BackoffPolicy.LINEAR,
                        30,
                        TimeUnit.SECONDS
                    )
                    .build()

            val continuation = WorkManager.getInstance(applicationContext)
                .beginWith(downloadStateManifestWorkRequest)
                .then(lockContentWorkRequest)
            // The observer is given the request objects and the target file. An observer added
            // with observeForever stays attached until it is removed explicitly.
            continuation.workInfosLiveData
                .observeForever(
                    DownloadCompletionHandler(
                        this,
                        downloadUrlString,
                        downloadStateManifestWorkRequest,
                        lockContentWorkRequest,
                        downloadManager,
                        targetFile
                    )
                )
            continuation.enqueue()
        } else if (training.isMaterialOrVideo) {
            val unZipFileWorkRequest =
                OneTimeWorkRequest.Builder(UnzipFileWorker::class.java)
                    .setConstraints(
                        Constraints.Builder().setRequiredNetworkType(NetworkType.NOT_REQUIRED).build()
                    )
                    .setBackoffCriteria(
                        BackoffPolicy.LINEAR,
                        30,
                        TimeUnit.SECONDS
                    )
                    .build()

            val downloadProgressWorkRequest =
                OneTimeWorkRequest.Builder(DownloadsProgressWorker::class.java)
                    .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.NOT_REQUIRED).build())
                    .setBackoffCriteria(BackoffPolicy.LINEAR, 30, TimeUnit.SECONDS)
                    .build()


            val downloadWorkRequest =
                OneTimeWorkRequest.Builder(DownloadFileWorker::class.java)
                    .setConstraints(
                        Constraints.Builder().setRequiredNetworkType(NetworkType.NOT_REQUIRED).build()
                    )
                    .setBackoffCriteria(BackoffPolicy.LINEAR, 30, TimeUnit.SECONDS)
                    .setInputData(data)
                    .build()

            val downloadManager =
                applicationContext.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager

            val continuation = WorkManager.getInstance(applicationContext)
                .beginWith(downloadWorkRequest)
                .then(downloadProgressWorkRequest)
                .then(unZipFileWorkRequest)
            continuation.workInfosLiveData
                .observeForever(
                    DownloadCommandHandler(
                        this,
                        downloadUrlString,
                        downloadWorkRequest,
                        downloadProgressWorkRequest,
                        unZipFileWorkRequest,
                        downloadManager
                    )
                )
            continuation.enqueue()
        } else {
            val lockContentWorkRequest =
                OneTimeWorkRequest.Builder(ContentLockingWorker::class.java)
                    .setConstraints(
                        Constraints.Builder().setRequiredNetworkType(NetworkType.NOT_REQUIRED).build()
                    )
                    .setBackoffCriteria(
                        BackoffPolicy.LINEAR,
                        30,
                        TimeUnit.SECONDS
                    )
                    .build()
            val unZipFileWorkRequest =
                OneTimeWorkRequest.Builder(UnzipFileWorker::class.java)
                    .setConstraints(
                        Constraints.Builder().setRequiredNetworkType(NetworkType.NOT_REQUIRED).build()
                    )
                    .setBackoffCriteria(
                        BackoffPolicy.LINEAR,
                        30,
                        TimeUnit.SECONDS
                    )
                    .build()

            val downloadProgressWorkRequest =
                OneTimeWorkRequest.Builder(DownloadsProgressWorker::class.java)
                    .setConstraints(
                        Constraints.Builder().setRequiredNetworkType(NetworkType.NOT_REQUIRED).build()
                    )
                    .setBackoffCriteria(BackoffPolicy.LINEAR, 30, TimeUnit.SECONDS)
                    .build()

            val downloadWorkRequest =
                OneTimeWorkRequest.Builder(DownloadFileWorker::class.java)
                    .setConstraints(
                        Constraints.Builder().setRequiredNetworkType(NetworkType.NOT_REQUIRED).build()
                    )
                    .setBackoffCriteria(
                        BackoffPolicy.LINEAR,
                        30,
                        TimeUnit.SECONDS
                    )
                    .build()
            val downloadStateManifestWorkRequest =
                OneTimeWorkRequest.Builder(DownloadStateManifestWorker::class.java)
                    .setConstraints(
                        Constraints.Builder().setRequiredNetworkType(NetworkType.NOT_REQUIRED).build()
                    )
                    .setBackoffCriteria(
                        BackoffPolicy.LINEAR,
                        30,
                        TimeUnit.SECONDS
                    )
                    .setInputData(data)
                    .build()

            // Logs each request id so the workers' own logs can be matched to this chain.
            Timber.v("Download State Manifest id  ${downloadStateManifestWorkRequest.id}")
            Timber.v("Download File id  ${downloadWorkRequest.id}")
            Timber.v("Download progress id  ${downloadProgressWorkRequest.id}")
            Timber.v("Lock content worker id  ${lockContentWorkRequest.id}")

            val downloadManager =
                applicationContext.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager

            val continuation = WorkManager.getInstance(applicationContext)
                .beginWith(downloadStateManifestWorkRequest)
                .then(downloadWorkRequest)
                .then(downloadProgressWorkRequest)
                .then(unZipFileWorkRequest)
                .then(lockContentWorkRequest)
            // The observer gets the download manager and every request in the chain, so it can
            // follow each step's state.
            continuation.workInfosLiveData
                .observeForever(
                    ZipDownloadObserverFactory(
                        this,
                        downloadUrlString,
                        downloadManager,
                        lockContentWorkRequest,
                        downloadStateManifestWorkRequest,
                        downloadWorkRequest,
                        downloadProgressWorkRequest,
                        unZipFileWorkRequest
                    )
                )
            continuation.enqueue()
        }
    }

    /**
     * Does nothing when no record exists for the training. An existing error reason is kept.
     * Otherwise the reason depends on connectivity at this moment: online gives
     * DOWNLOAD_FILE_UNAVAILABLE, offline gives DOWNLOAD_NETWORK_WAS_LOST, stored as the string
     * form of the enum's value.
     */
    fun markDownloadFailed() {
        Timber.v("updateErrorInfo ------COMMAND ")
        val info = offlineInformationRepository.get(training.key)
        info?.run {
            if (downloadErrorReason == null) {
                this.downloadErrorReason = if (networkUtilWrapper.isOnline()) {
                    DownloadError.DOWNLOAD_FILE_UNAVAILABLE.value
                } else {
                    DownloadError.DOWNLOAD_NETWORK_WAS_LOST.value
                }.toString()
            }
            // The status becomes failed and the record is saved before the offline actions are
            // refreshed, so the refresh sees the failure.
            this.downloadStatus = DownloadStatus.DOWNLOAD_FAILED
            offlineInformationRepository.put(this)
            trainingActionsRepository.refreshOfflineActions(this, curriculumEventMetaData)
        }

    }
}
