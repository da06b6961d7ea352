package unnamed

import android.content.Context
import android.os.Build

import com.zalnovik.learning.models.User
import com.zalnovik.learning.models.observationChecklist.Observation
import com.zalnovik.learning.models.observationChecklist.observationAttachments.AttachmentSaveStatus
import com.zalnovik.learning.models.observationChecklist.observationAttachments.AttachmentSyncStatus
import com.zalnovik.learning.models.observationChecklist.observationAttachments.ObservationAttachments
import com.zalnovik.learning.observationChecklist.observationAttachments.ObservationAttachmentDeleteWorker
import com.zalnovik.learning.observationChecklist.observationAttachments.ObservationAttachmentUploadWorker
import com.zalnovik.learning.observationChecklist.observationAttachments.SaveObservationAttachmentWorker
import com.zalnovik.learning.repositories.IObservationAttachmentRepository

import java.util.concurrent.TimeUnit

import androidx.lifecycle.LiveData
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.OutOfQuotaPolicy
import androidx.work.WorkContinuation
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.await
import androidx.work.workDataOf

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.cancel
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ObservationAttachmentSynchronizer(
    private val applicationContext: Context,
    private val user: User,
    private val observationAttachmentRepository: IObservationAttachmentRepository,
    private val coroutineUtils: CoroutineScopeFactory,
) : AbstractSyncHandler() {

    override fun execute(appAnalytics: AppAnalytics) {
        // Nothing to track for attachment synchronization
    }

    /**
     * Starts the synchronization of observation attachments.
     *
     * @param observation If provided, syncs only this observation's attachments. If null, syncs all eligible attachments.
     * @param isForceRefresh Whether to bypass normal sync conditions and force a refresh.
     * @param isSyncForAllObservations Whether to sync attachments for all observations regardless of status.
     * @param notificationTitle Title passed on to the enqueued attachment work.
     */
    fun startSync(
        observation: Observation? = null,
        isForceRefresh: Boolean,
        isSyncForAllObservations: Boolean = false,
        notificationTitle: String,
    ) {
        coroutineUtils.createDefaultScope().launch(Dispatchers.IO) {
            // A given observation skips the all-attachments query and goes through the filtered
            // follow-up pass below instead.
            if (observation != null) {
                // A single observation goes through the per-observation sync pass
                syncObservation(observation, isForceRefresh, isSyncForAllObservations, notificationTitle)
                return@launch
            }
            // Fetch all attachments that need syncing
            val observationAttachmentsToSync = observationAttachmentRepository
                .getAttachmentsToSync(
                    user.id,
                    isSyncForAllObservations,
                    null,
                    isForceRefresh
                )
            // Stop here if the scope was cancelled while fetching
            ensureActive()

            // Switch to main thread to start Observing on the MutableLiveData
            withContext(Dispatchers.Main) {
                // Enqueue the follow-up work for the fetched attachments
                handleSyncResults(notificationTitle, isForceRefresh, observationAttachmentsToSync)
            }
        }
    }

    /**
     * Enqueues a work request for an attachment via WorkManager and observes its progress.
     *
     * A unique work name per attachment keeps an already queued request instead of adding another.
     *
     * @param observationAttachment The observation attachment to sync.
     * @param progressChangedCallback Optional callback triggered with [WorkInfo.State]
     * @param notificationTitle Title of the notification shown for the work.
     */
    fun enqueueAttachmentWork(
        observationAttachment: ObservationAttachments,
        progressChangedCallback:
        (State: WorkInfo.State, ErrorMessage: String?) -> Unit = { _, _ -> },
        notificationTitle: String,
        isForceRefresh: Boolean = false,
    ) {
        // Create a default coroutine scope
        val scope = coroutineUtils.createDefaultScope()
        val workManager = WorkManager.getInstance(applicationContext)
        try {
            scope.launch {
                // The work stays ENQUEUED until a network connection exists and storage is not
                // low.
                val constraints = Constraints(
                    requiredNetworkType = NetworkType.CONNECTED,
                    requiresStorageNotLow = true,
                )

                // The file is uploaded first (ObservationAttachmentUploadWorker), then saved with the observation
                // (the save request takes the attachment's id from the upload's output): the save alone found no
                // uploaded attachment to save.
                val workRequestBuilder = OneTimeWorkRequest.Builder(
                    ObservationAttachmentUploadWorker::class.java,
                )
                    .setConstraints(constraints)
                    .setInputData(
                        workDataOf(
                            "ATTACHMENT_OB_ID" to observationAttachment.id,
                            "ATTACHMENT_NAME" to notificationTitle + " " + observationAttachment.fileName,
                            "SHOULD_FETCH_ATTACHMENTS_FIRST" to isForceRefresh,
                        )
                    )
                    .setBackoffCriteria(
                        BackoffPolicy.LINEAR,
                        10000L,
                        TimeUnit.MILLISECONDS,
                    )
                // Expedited requests are set only on S and later. Once the expedited quota runs
                // out, the request runs as regular work instead of failing.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    workRequestBuilder.setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST)
                }

                val workRequest = workRequestBuilder.build()

                // The name is compound key + "_" + attachmentId + "Sync", e.g. key "k1" and
                // attachment 7 give "k1_7Sync". With KEEP, a new request under a name whose work
                // is still pending or running is dropped, so one attachment has at most one live
                // sync. deleteAttachment cancels work by this exact string, so both places must
                // build it the same way.
                val uniqueWorkName = observationAttachment.userIdObservationIdPortalCompoundKey +
                        "_" + observationAttachment.attachmentId + "Sync"
                val workContinuation = workManager.beginUniqueWork(
                    uniqueWorkName,
                    ExistingWorkPolicy.KEEP,
                    workRequest,
                ).then(buildSaveWorkRequest(constraints, null))
                // Enqueue the work request, wait until it is stored, then observe the work held
                // under the unique name, which is this chain or the one KEEP retained.
                workContinuation.enqueue().await()
                observeWorkInfos(
                    workManager.getWorkInfosForUniqueWorkLiveData(uniqueWorkName),
                    progressChangedCallback,
                )
            }
        } catch (exception: Exception) {
            // If launching throws, the scope is cancelled so nothing further runs in it.
            scope.coroutineContext.cancel()
        }
    }

    /**
     * Enqueues the work for a newly added attachment.
     *
     * @param addedAttachment The observation attachment that was added.
     * @param notificationTitle Title of the notification shown for the work.
     * @param onStatusUpdate Callback triggered with [WorkInfo.State].
     */
    fun enqueueAddedAttachment(
        addedAttachment: ObservationAttachments,
        notificationTitle: String,
        onStatusUpdate: (State: WorkInfo.State, ErrorMessage: String?) -> Unit,
    ) {
        // isForceRefresh keeps its default of false here.
        enqueueAttachmentWork(addedAttachment, onStatusUpdate, notificationTitle)
    }

    /**
     * Enqueues a work request to delete an attachment from the server via WorkManager.
     *
     * Uses a unique work name tied to the attachment ID to prevent duplicate deletion requests.
     *
     * @param observationAttachment The observation attachment to delete.
     * @param progressChangedCallback Callback for tracking work progress.
     */
    fun deleteAttachment(
        observationAttachment: ObservationAttachments,
        progressChangedCallback:
        (State: WorkInfo.State, ErrorMessage: String?) -> Unit,
    ) {
        // Create a default coroutine scope
        val scope = coroutineUtils.createDefaultScope()
        val workManager = WorkManager.getInstance(applicationContext)
        try {
            // The delete request has no constraints, so it can start at once, even offline.
            scope.launch {
                // Create input data to be passed to the ObservationAttachmentDeleteWorker
                val data = createInputData(observationAttachment)

                val workRequestBuilder = OneTimeWorkRequest.Builder(
                    ObservationAttachmentDeleteWorker::class.java,
                )
                    .setInputData(data)
                    .setBackoffCriteria(
                        BackoffPolicy.LINEAR,
                        10000L,
                        TimeUnit.MILLISECONDS,
                    )
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    workRequestBuilder.setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST)
                }

                val workRequest = workRequestBuilder.build()

                // Create a unique name for the work request based on the compound key and attachment id
                val workContinuation = workManager.beginUniqueWork(
                    observationAttachment.userIdObservationIdPortalCompoundKey +
                            "_" + observationAttachment.attachmentId + "Delete",
                    ExistingWorkPolicy.KEEP,
                    workRequest,
                )

                // Enqueue the work request and observe its continuation
                workContinuation.enqueue()
                // Observation starts before the sync cancel below, so the caller sees the delete
                // work from its first state change.
                observeWorkContinuation(workContinuation, progressChangedCallback)

                // Cancel any existing sync work for the same attachment
                WorkManager.getInstance(applicationContext).cancelUniqueWork(
                    observationAttachment.userIdObservationIdPortalCompoundKey +
                            "_" + observationAttachment.attachmentId + "Sync",
                )
            }
        } catch (exception: Exception) {
            scope.coroutineContext.cancel()
        }
    }

    /**
     * Enqueues the download of an attachment's file (ObservationAttachmentDownloadWorker) and observes it.
     *
     * @param observationAttachment The observation attachment to download.
     * @param progressChangedCallback Callback for tracking work progress.
     */
    fun downloadAttachment(
        observationAttachment: ObservationAttachments,
        progressChangedCallback:
        (State: WorkInfo.State, ErrorMessage: String?) -> Unit,
    ) {
        val scope = coroutineUtils.createDefaultScope()
        try {
            scope.launch(
                block = EnqueueAttachmentDownloadJob(
                    this, observationAttachment, WorkManager.getInstance(applicationContext), progressChangedCallback,
                ),
            )
        } catch (exception: Exception) {
            scope.coroutineContext.cancel()
        }
    }

    /**
     * Builds the worker input data that identifies the attachment.
     */
    private fun createInputData(observationAttachment: ObservationAttachments): Data =
        workDataOf("ATTACHMENT_OB_ID" to observationAttachment.id)

    /**
     * Builds a request for [SaveObservationAttachmentWorker] with linear backoff.
     */
    private fun buildSaveWorkRequest(constraints: Constraints, inputData: Data?): OneTimeWorkRequest {
        // Unlike enqueueAttachmentWork, this request is never expedited and has no network
        // constraint unless the caller passes one.
        val workRequestBuilder = OneTimeWorkRequest.Builder(
            SaveObservationAttachmentWorker::class.java,
        )
            .setConstraints(constraints)
            .setBackoffCriteria(
                BackoffPolicy.LINEAR,
                10000L,
                TimeUnit.MILLISECONDS,
            )
        // Without input data the worker receives empty Data and has no attachment id.
        if (inputData != null) {
            workRequestBuilder.setInputData(inputData)
        }
        return workRequestBuilder.build()
    }

    /**
     * Observes a [workContinuation], and when any work changes, notifies an external
     * [progressChangedCallback].
     *
     * @param workContinuation The WorkManager continuation to observe.
     * @param progressChangedCallback The function to call with the new [WorkInfo.State] and an optional error message.
     */
    internal fun observeWorkContinuation(
        workContinuation: WorkContinuation,
        progressChangedCallback: (State: WorkInfo.State, ErrorMessage: String?) -> Unit,
    ) = observeWorkInfos(workContinuation.workInfosLiveData, progressChangedCallback)

    /**
     * Observes [workStatusLd] and notifies [progressChangedCallback] when any work changes.
     */
    private fun observeWorkInfos(
        workStatusLd: LiveData<List<WorkInfo>>,
        progressChangedCallback: (State: WorkInfo.State, ErrorMessage: String?) -> Unit,
    ) {
        // A fresh scope is used, so cancelling coroutineUtils scopes does not stop this
        // observation.
        CoroutineScopeFactory.createDefaultScope().launch(Dispatchers.Main) {
            // The LiveData reports the states of every request it covers.
            // lateinit lets the lambda refer to itself, so it can unregister itself on a terminal
            // state.
            lateinit var observer: (List<WorkInfo>) -> Unit
            observer = { workInfos: List<WorkInfo> ->
                // A chain (upload, then save) reports the request that failed or was cancelled, else the one running
                // or waiting, else the last: its state is the chain's (one state per request was read only for one).
                val workInfo = workInfos.firstOrNull { it.state == WorkInfo.State.FAILED || it.state == WorkInfo.State.CANCELLED }
                    ?: workInfos.firstOrNull { it.state == WorkInfo.State.RUNNING || it.state == WorkInfo.State.ENQUEUED }
                    ?: workInfos.firstOrNull { it.state != WorkInfo.State.SUCCEEDED } ?: workInfos.lastOrNull()
                if (workInfo != null) {
                    when (workInfo.state) {
                        // A retry after backoff returns the work to ENQUEUED and then RUNNING, so
                        // the callback can receive RUNNING more than once.
                        WorkInfo.State.ENQUEUED -> Unit
                        WorkInfo.State.RUNNING -> {
                            progressChangedCallback(WorkInfo.State.RUNNING, null)
                        }

                        WorkInfo.State.SUCCEEDED -> {
                            progressChangedCallback(WorkInfo.State.SUCCEEDED, null)
                            workStatusLd.removeObserver(observer)
                        }

                        // BLOCKED is reported as FAILED and ends observation. The message is read
                        // from output key "FAILURE_REASON" (as the workers write it) and is null when the worker set none.
                        WorkInfo.State.FAILED, WorkInfo.State.BLOCKED -> {
                            progressChangedCallback(
                                WorkInfo.State.FAILED,
                                workInfo.outputData.getString("FAILURE_REASON"),
                            )
                            workStatusLd.removeObserver(observer)
                        }

                        WorkInfo.State.CANCELLED -> {
                            progressChangedCallback(WorkInfo.State.CANCELLED, null)
                            workStatusLd.removeObserver(observer)
                        }
                    }
                }
            }
            // observeForever has no lifecycle owner and must be called on the main thread, hence
            // the Main dispatcher above. The observer is removed only on SUCCEEDED, FAILED,
            // BLOCKED or CANCELLED, so the callback stays reachable until then.
            workStatusLd.observeForever(observer)
        }
    }

    // region Sync helpers

    /**
     * Collects the attachments of a single [observation] and enqueues the follow-up work for them.
     */
    private suspend fun syncObservation(
        observation: Observation,
        isForceRefresh: Boolean,
        isForceSyncRequest: Boolean,
        notificationTitle: String,
    ) {
        // isSyncForAllObservations arrives here as isForceSyncRequest and is passed on as
        // withDeletedAttachments.
        val observationAttachments = syncAttachments(listOf(observation), isForceSyncRequest)
        handleSyncResults(notificationTitle, isForceRefresh, observationAttachments)
    }

    /**
     * Collects the attachments to sync for the supplied [observations].
     *
     * Each observation is queried in parallel on the IO dispatcher and the results are merged.
     */
    private suspend fun syncAttachments(
        observations: List<Observation>,
        isForceSyncRequest: Boolean,
    ): List<ObservationAttachments> {
        val allAttachments = mutableListOf<ObservationAttachments>()
        withContext(Dispatchers.IO) {
            observations.map { observation ->
                async(Dispatchers.IO) {
                    val attachmentsForObservation = observationAttachmentRepository
                        .getAttachmentsToSync(
                            userId = user.id,
                            withDeletedAttachments = isForceSyncRequest,
                            observationId = observation.id,
                        )
                    // The async blocks run on several IO threads but append to one list, so the
                    // lock is needed. The merged order follows completion, not the order of
                    // observations.
                    synchronized(allAttachments) {
                        allAttachments.addAll(attachmentsForObservation)
                    }
                }
            }
        }.awaitAll()
        return allAttachments
    }

    /**
     * Decides what follow-up WorkManager jobs are needed after a sync pass.
     *
     * Pending or previously failed uploads are re-enqueued.
     * Completed uploads whose local save is pending or failed get a new save request.
     */
    private fun handleSyncResults(
        notificationTitle: String,
        isForceRefresh: Boolean,
        observationAttachments: List<ObservationAttachments>,
    ) {
        // An empty result enqueues nothing.
        if (observationAttachments.isEmpty()) {
            return
        }
        // These filters are disjoint. Pending or failed uploads go to the sync path.
        // SYNC_COMPLETED with SAVE_PENDING or SAVE_FAILED goes to the save path. Every other
        // combination gets no work.
        val attachmentWorkToEnqueue = observationAttachments.filter {
            it.attachmentSyncStatus == AttachmentSyncStatus.SYNC_FAILED ||
                it.attachmentSyncStatus == AttachmentSyncStatus.SYNC_PENDING
        }
        val attachmentSaveWorkToEnqueue = observationAttachments.filter {
            (
                it.attachmentSyncStatus == AttachmentSyncStatus.SYNC_COMPLETED &&
                    it.attachmentSaveStatus == AttachmentSaveStatus.SAVE_PENDING
                ) ||
                (
                    it.attachmentSyncStatus == AttachmentSyncStatus.SYNC_COMPLETED &&
                        it.attachmentSaveStatus == AttachmentSaveStatus.SAVE_FAILED
                    )
        }
        if (attachmentWorkToEnqueue.isNotEmpty()) {
            attachmentWorkToEnqueue.forEach { attachment ->
                enqueueAttachmentWork(
                    attachment,
                    notificationTitle = notificationTitle,
                    isForceRefresh = isForceRefresh,
                )
            }
        }
        if (attachmentSaveWorkToEnqueue.isNotEmpty()) {
            attachmentSaveWorkToEnqueue.forEach { attachment ->
                val workManagerInstance = WorkManager.getInstance(applicationContext)
                val defaultScope = coroutineUtils.createDefaultScope()
                defaultScope.launch {
                    // Queue the local save of the already synced attachment
                    val saveWorkRequest = buildSaveWorkRequest(
                        Constraints(requiresStorageNotLow = true),
                        createInputData(attachment),
                    )
                    // A unique name per attachment with KEEP, so a pass leaves a save that is still
                    // pending or running in place. The save needs no network, only storage that is not
                    // low.
                    workManagerInstance.enqueueUniqueWork(
                        attachment.userIdObservationIdPortalCompoundKey +
                            "_" + attachment.attachmentId + "Save",
                        ExistingWorkPolicy.KEEP,
                        saveWorkRequest,
                    )
                }
            }
        }
    }

    // endregion
}
