/*
 * Brings stored offline trainings back in line with the server and applies completions that were
 * recorded offline. execute walks the stored offline items in order: materials or videos marked
 * DOWNLOAD_NEEDS_SYNC go to syncMaterialOrVideo in their own scope, and every other item that
 * passes shouldSyncTraining goes through syncTraining. syncTraining refreshes the training and,
 * based on its offlineStatus, records a failure, chains WorkManager jobs to sync down, enqueues a
 * worker to sync up, or gives up. Every status change goes through updateDownloadStatus.
 * processPendingForAutoMarkComplete submits a pending mark-complete action and refreshes carousels
 * once no other item is still pending.
 */
package unnamed

import timber.log.Timber

import android.content.Context
import androidx.work.Data
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkQuery
import androidx.work.workDataOf
import com.zalnovik.learning.models.DownloadStatus
import com.zalnovik.learning.models.OfflineStatus
import com.zalnovik.learning.models.Training
import com.zalnovik.learning.models.TrainingAction
import com.zalnovik.learning.models.TrainingOfflineInformation
import com.zalnovik.learning.models.User
import com.zalnovik.learning.repositories.ITrainingActionsRepository
import com.zalnovik.learning.repositories.ITrainingIdListRepository
import com.zalnovik.learning.repositories.ITrainingMetaRepository
import com.zalnovik.learning.repositories.ITrainingOfflineInformationRepository
import com.zalnovik.learning.repositories.ITrainingRepository
import com.zalnovik.learning.repositories.lxp.ISmartCardDetailViewRepository
import com.zalnovik.learning.services.ISubmitActionService
import com.zalnovik.learning.workers.downloads.ContentLockingWorker
import com.zalnovik.learning.workers.downloads.CourseProgressSyncupWorker
import com.zalnovik.learning.workers.downloads.DownloadStateManifestWorker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import unnamed.AppAnalytics.AmplitudeEventType
import unnamed.AppAnalytics.FirebaseEventType

class TrainingSyncManager(
    private val applicationContext: Context,
    private val user: User,
    internal val offlineInformationRepository: ITrainingOfflineInformationRepository,
    internal val trainingRepository: ITrainingRepository,
    internal val trainingMetaRepository: ITrainingMetaRepository,
    internal val trainingActionsRepository: ITrainingActionsRepository,
    private val trainingIdListRepository: ITrainingIdListRepository,
    internal val submitActionService: ISubmitActionService,
    internal val smartCardDetailViewRepository: ISmartCardDetailViewRepository?,
    private val appAnalytics: AppAnalytics,
    internal val coroutineUtils: CoroutineScopeFactory
) : AbstractSyncHandler() {
    /**
     * Starts one coroutine on the main dispatcher that reads all offline items and handles them in
     * list order. Trainings are suspended on inline, so each one finishes its refresh and status
     * update before the next item starts. Material and video syncs are launched separately and are
     * not waited for. The appAnalytics argument is not read here; analytics go through the
     * constructor field.
     */
    override fun execute(appAnalytics: AppAnalytics) {
        val scopeEx = coroutineUtils.createDefaultScope()
        try {
            scopeEx.launch(Dispatchers.Main) {
                //Execute one at a time
                offlineInformationRepository.getOfflineItems().forEach { offlineInformation ->
                    if (offlineInformation.shouldSyncTraining()) {
                        if (offlineInformation.isMaterialOrVideo()) {
                            if (offlineInformation.downloadStatus == DownloadStatus.DOWNLOAD_NEEDS_SYNC) {
                                // Each material or video sync gets a fresh scope, so the outer
                                // loop moves on at once; that scope is handed to
                                // ScopeCancelHandler when the job completes.
                                val scopeSync = coroutineUtils.createDefaultScope()
                                scopeSync.launch(Dispatchers.Main) {
                                    syncMaterialOrVideo(offlineInformation)
                                }.invokeOnCompletion(ScopeCancelHandler(scopeSync))
                            }
                        }  else {
                            syncTraining(offlineInformation)
                        }
                    }
                }
            }
        } catch (e: Exception) {
            // Runs only if starting the coroutine throws. Exceptions inside the launched block
            // reach the scope's own handling, not this catch.
            scopeEx.coroutineContext.cancel()
        }
    }

    /**
     * Builds the input for the sync workers from the training and the current user.
     * contentLockUnlock is true on the sync-down path and false on the sync-up path; the keys must
     * match the ones the workers read.
     */
    fun createWorkInputData(
        training: Training,
        contentLockUnlock: Boolean
    ): Data {
        return workDataOf(
            "key_offline_info_key" to training.key,
            "key_training_lo_id" to training.loId,
            "key_user_id" to user.id,
            "key_training_occurrence" to training.regNumber,
            "key_content_lock_unlock" to contentLockUnlock)
    }

    /**
     * Runs syncTraining for a single item in a new scope. The async result is never awaited, so a
     * failure surfaces through the parent launch rather than to the caller, and this method
     * returns before the sync finishes.
     */
    fun scheduleInfoSync(info: TrainingOfflineInformation) {
        val scopeEx = coroutineUtils.createDefaultScope()
        try {
            scopeEx.launch(Dispatchers.Main) {
                async {
                    syncTraining(info)
                }
            }
        } catch (e: Exception) {
            scopeEx.coroutineContext.cancel()
        }
    }

    private suspend fun syncTraining(
        advOfflineInformation: TrainingOfflineInformation
    ) {
        // A null value or null data ends the sync for this item with no status change.
        val training = trainingRepository.refresh(advOfflineInformation.key).await().value?.data

        if (training != null) {
            //Unmark for deletion
            if (!training.isInUserTranscript || !training.isMobileCombined) {
                offlineInformationRepository.removeItemsMarkForDeletion(listOf(advOfflineInformation))
            }

            // Inactive trainings are left untouched whatever their offline status.
            if (training.isActive) {
                when (training.offlineStatus) {
                    OfflineStatus.NOT_DOWNLOADABLE -> {
                        // Stores the string resource's ID rendered as decimal text, not the
                        // resolved message.
                        advOfflineInformation.downloadErrorReason = com.zalnovik.learning.R.string.alert_failed_attempt_to_sync.toString()
                        updateDownloadStatus(advOfflineInformation,
                            DownloadStatus.DOWNLOAD_SYNC_FAILED
                        )
                    }
                    OfflineStatus.DOWNLOADED_BUT_UNLOCKED_ON_WEB -> {
                        //Sync down
                        Timber.v(" Start Sync down for training ${training.title}")
                        // The syncing status is persisted before any work is built or enqueued.
                        updateDownloadStatus(advOfflineInformation, DownloadStatus.DOWNLOAD_SYNCING)
                        val inputData = createWorkInputData(training, true)
                        val downloadStateManifestWorkRequest = OneTimeWorkRequestBuilder<DownloadStateManifestWorker>()
                            .setInputData(inputData)
                            .build()

                        // Has no input of its own; in a WorkManager chain it receives the output
                        // data of the manifest worker that runs before it.
                        val contentLockingWorkRequest = OneTimeWorkRequestBuilder<ContentLockingWorker>()
                            .build()

                        // Chains the two requests so content locking starts only after the
                        // manifest worker succeeds; if the first fails, WorkManager does not run
                        // the second.
                        val workContinuation = WorkManager.getInstance(applicationContext).beginWith(
                            downloadStateManifestWorkRequest
                        ).then(
                            contentLockingWorkRequest
                        )
                        // Bumped once for each sync started, on both the sync-down and sync-up
                        // paths.
                        trainingMetaRepository.incrementCounter(training.key)
                        val liveDataContinuation = workContinuation.workInfosLiveData
                        // Registered before enqueue so the callback sees the chain's states from
                        // the first one. observeForever has no lifecycle owner, so it stays
                        // attached until removeObserver is called on this LiveData.
                        liveDataContinuation.observeForever(SyncDownObserverCallback(this@TrainingSyncManager,
                            downloadStateManifestWorkRequest,
                            contentLockingWorkRequest,
                            advOfflineInformation,
                            training))
                        workContinuation.enqueue()
                    }
                    // Sync-up runs only when the item is waiting for sync or for a retry; any
                    // other status falls through and nothing happens.
                    OfflineStatus.DOWNLOADED_OFFLINE -> {
                        //Sync up
                        if (advOfflineInformation.downloadStatus == DownloadStatus.DOWNLOAD_NEEDS_SYNC ||
                            advOfflineInformation.downloadStatus == DownloadStatus.DOWNLOAD_NEEDS_SYNC_RETRY) {
                            Timber.v(" Start Sync up for training ${training.title}")
                            updateDownloadStatus(advOfflineInformation, DownloadStatus.DOWNLOAD_SYNCING)
                            val inputData = createWorkInputData(training, false)
                            val courseProgressSyncupWorkRequest = OneTimeWorkRequestBuilder<CourseProgressSyncupWorker>()
                                .setInputData(inputData)
                                .build()
                            trainingMetaRepository.incrementCounter(training.key)
                            val operation = WorkManager.getInstance().enqueue(
                                courseProgressSyncupWorkRequest
                            )
                            // Reports the sync-up worker's own state (the Operation only tells
                            // whether the enqueue went through).
                            val operationStatus = WorkManager.getInstance(applicationContext)
                                .getWorkInfosLiveData(WorkQuery.fromIds(courseProgressSyncupWorkRequest.id))
                            // The handler is given the item, this manager and the refreshed
                            // training, and reacts to the sync-up worker's state changes.
                            operationStatus.observeForever(OfflineDownloadResultHandler(advOfflineInformation,
                                this@TrainingSyncManager, training))
                            operation.result
                        }
                    }
                    // Items that were never downloaded keep their current status.
                    OfflineStatus.NEVER_DOWNLOADED -> { }
                    OfflineStatus.COMPLETED_OR_REMOVED_OR_ARCHIVED -> {
                        Timber.v(" Show Sync Error Flow ${training.title}")
                        // Completed, removed or archived trainings cannot be synced up, so the
                        // item moves to the give-up status with no work enqueued.
                        updateDownloadStatus(advOfflineInformation, DownloadStatus.DOWNLOAD_NEEDS_SYNC_GIVE_UP)
                    }
                    null -> { }
                }
            }
        }
    }

    /**
     * Changes the caller's object in place, so anyone holding it sees the new status. The item is
     * then saved, and its offline actions are refreshed from it.
     */
    internal fun updateDownloadStatus(
        advOfflineInformation: TrainingOfflineInformation,
        downloadStatus: DownloadStatus) {
        advOfflineInformation.downloadStatus = downloadStatus
        offlineInformationRepository.put(advOfflineInformation)
        trainingActionsRepository.refreshOfflineActions(advOfflineInformation)
    }

    /**
     * Does nothing unless the item is flagged pending. Steps run in order: submit the action,
     * refresh the root curriculum if there is one, refresh the item, log analytics, clear the flag
     * and save. A throw at any step skips the rest and leaves the flag set.
     */
    suspend fun processPendingForAutoMarkComplete(
        offlineInformationItem: TrainingOfflineInformation,
        actions: List<TrainingAction>
    ) {
        Timber.v("6073, SyncCommand -> (processPendingForAutoMarkComplete) called")
        //Execute mark complete if pending
        if (offlineInformationItem.isPendingForAutoComplete) {
            Timber.v("6073, SyncCommand -> (processPendingForAutoMarkComplete) if condition is true")
            // Picks the first action whose id equals MarkComplete's value; with no match the
            // method returns and the flag stays true.
            val markCompleteAction = actions.firstOrNull {
                it.actionId == ActionType.MarkComplete.value
            } ?: return
            Timber.v("6073, SyncCommand -> (processPendingForAutoMarkComplete) before submitActionService.submit")
            submitActionService.submit(offlineInformationItem.loId, markCompleteAction).await()
            val curriculumEventMetaData = offlineInformationItem.curriculumEventMetaData
            if (curriculumEventMetaData != null) {
                if (curriculumEventMetaData.isDataForCurriculum && curriculumEventMetaData.rootCurriculumId != null) {
                    Timber.v("6073, SyncCommand -> (processPendingForAutoMarkComplete) inside offlineInfo.curriculumEventMetaData? ")
                    // Refreshes the root curriculum only when the metadata is for a curriculum and
                    // names a root id; its key is built from the user's portal string, the user id
                    // and that root id.
                    trainingRepository.refresh(
                        Training.makeKey(
                            user.portal.portalString,
                            user.id,
                            curriculumEventMetaData.rootCurriculumId
                        )
                    ).await()
                }
            }

            Timber.v("6073, SyncCommand -> (processPendingForAutoMarkComplete) calling trainingRepository.refresh(")
            // Refreshed after the submit, so the fetched training reflects the completion.
            trainingRepository.refresh(
                offlineInformationItem.key,
                offlineInformationItem.curriculumEventMetaData
            ).await()

            // Log Analytics
            //Amplitude event
            appAnalytics.logAmplitudeEventWithProperties(
                AmplitudeEventType.COMPLETE_TRAINING_SUCCESS,
                AmplitudeEventTracker().apply {
                    // A null type makes this line throw after the action is already submitted,
                    // leaving the pending flag set.
                    putTrainingProperties(
                        offlineInformationItem.type?.name!!,
                        offlineInformationItem.loId,
                        offlineInformationItem.curriculumEventMetaData?.rootCurriculumId,
                        true
                    )
                }
            )

            //Firebase event
            appAnalytics.logFirebaseEvent(FirebaseEventType.MARK_COMPLETED)

            Timber.v("6073, SyncCommand -> (processPendingForAutoMarkComplete) setting isPendingForAutoComplete to false")
            // Cleared only in memory here; the next method saves it.
            offlineInformationItem.isPendingForAutoComplete = false

            runRefreshAllCarouselOnLastPendingSyncItem(offlineInformationItem)
        }
    }

    /**
     * For example, with items A and B both pending, completing A leaves B in the filtered list, so
     * carousels are not refreshed. Completing B afterwards finds no other pending item and
     * refreshes them.
     */
    private suspend fun runRefreshAllCarouselOnLastPendingSyncItem(
        offlineInformationItem: TrainingOfflineInformation) {
        // Saved first so the list read back already holds this item's cleared flag; the key filter
        // also excludes this item from the count either way.
        offlineInformationRepository.put(offlineInformationItem)
        val allTrainings = offlineInformationRepository.getOfflineItems()
        // Counts the other items still flagged pending in the stored list. None left is read as the
        // item being completed being the last one, and only then are carousels refreshed.
        val syncTrainings = allTrainings.filter { it.isPendingForAutoComplete && it.key != offlineInformationItem.key }
        //Should refresh carousel only when we mark complete last of the pending
        if (syncTrainings.isEmpty()) {
            Timber.v("6073, SyncCommand -> (runRefreshAllCarouselOnLastPendingSyncItem) before trainingIdListRepository.refreshAllCarousels(user).await()")
            trainingIdListRepository.refreshAllCarousels(user).await()
        }
    }
}
