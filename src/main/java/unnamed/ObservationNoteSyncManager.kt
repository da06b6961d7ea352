package unnamed

import android.content.Context
import com.zalnovik.learning.R
import com.zalnovik.learning.models.observationChecklist.Observation
import com.zalnovik.learning.models.observationChecklist.observationAttachments.AttachmentSyncStatus
import com.zalnovik.learning.models.observationChecklist.observationNote.NoteDetail
import com.zalnovik.learning.models.observationChecklist.observationNote.NoteSaveStatus
import com.zalnovik.learning.models.observationChecklist.observationNote.ObservationNote
import com.zalnovik.learning.observationChecklist.observationNotes.utils.NoteAttachmentUploadWorker
import com.zalnovik.learning.observationChecklist.observationNotes.utils.SaveObservationNoteWorker
import com.zalnovik.learning.repositories.IObservationChecklistRepository
import com.zalnovik.learning.repositories.IObservationNoteRepository
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.OutOfQuotaPolicy
import androidx.work.WorkContinuation
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.await
import androidx.work.workDataOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import kotlinx.coroutines.cancel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.concurrent.TimeUnit

/**
 * Queues note saves and attachment uploads as unique WorkManager work, and passes each work state
 * change to the caller's callback.
 */
class ObservationNoteSyncManager(
    private val applicationContext: Context,
    val observationChecklistRepository: IObservationChecklistRepository,
    private val observationNoteRepository: IObservationNoteRepository,
    private val coroutineUtils: CoroutineScopeFactory
) : AbstractSyncHandler() {

    companion object {
        private const val SYNC_WORK = "Sync"
        private const val SAVE_WORK = "Save"

        private const val KEY_NOTE_OB_ID = "KEY_NOTE_OB_ID"
        private const val ATTACHMENT_NAME = "ATTACHMENT_NAME"
    }

    /**
     * Sends the notes of every observation with offline note changes (ObservationNoteSyncLambda); no analytics.
     */
    override fun execute(appAnalytics: AppAnalytics) {
        coroutineUtils.createDefaultScope().launch(block = ObservationNoteSyncLambda(this, applicationContext.getString(R.string.uploading)))
    }

    /**
     * Save observation note entered details to database
     */
    suspend fun saveNoteDetail(noteDetail: NoteDetail, callBack: (WorkInfo.State, String) -> Unit) {
        val scope = coroutineUtils.createDefaultScope()
        val workManager = WorkManager.getInstance(applicationContext)
        // With no stored note for this obId, nothing is saved or queued.
        val observationNote = observationNoteRepository.getNoteByObId(noteDetail.obId) ?: return

        try {
            scope.launch {
                // Store the entered details, then queue the note to be saved on the server
                observationChecklistRepository.saveNoteDetails(noteDetail)

                val workData = createWorkData(
                    obId = observationNote.id,
                    attachmentName = null
                )
                val constraints = Constraints.Builder()
                    .setRequiredNetworkType(NetworkType.CONNECTED)
                    .build()
                val saveNoteRequest = getSaveNoteRequest(constraints, workData)
                // The unique name is the compound key, "_", the note id, then "Save". For example,
                // key "k" and note id 5 give "k_5Save". With KEEP, a second save for the same note
                // is ignored while one is still unfinished.
                val workName = observationNote.userIdObservationIdPortalCompoundKey +
                        "_${observationNote.noteIdLong}" + SAVE_WORK
                val workOperation = workManager.beginUniqueWork(
                    workName,
                    ExistingWorkPolicy.KEEP,
                    saveNoteRequest
                )
                workOperation.enqueue().await()

                // Start observing to publish changes to UI (the work under the name: this one or the one KEEP kept)
                observeWorkOperation(workOperation, callBack, workManager.getWorkInfosForUniqueWorkLiveData(workName))
            }
        } catch (exception: Exception) {
            scope.coroutineContext.cancel()
        }
    }

    /**
     * Enqueue observation note to be saved in server (Only metadata, not file)
     */
    fun enqueueSaveNote(observationNote: ObservationNote, callBack: (WorkInfo.State, String) -> Unit
    ) {
        val workManager = WorkManager.getInstance(applicationContext)
        val scope = coroutineUtils.createDefaultScope()
        scope.launch {
            try {
                val workData = createWorkData(
                    obId = observationNote.id,
                    attachmentName = null
                )
                // Only run when network is available
                val constraints = Constraints.Builder()
                    .setRequiredNetworkType(NetworkType.CONNECTED)
                    .build()
                val saveNoteRequest = getSaveNoteRequest(constraints, workData)
                val workName = observationNote.userIdObservationIdPortalCompoundKey +
                        "_${observationNote.noteIdLong}" + SAVE_WORK
                val workOperation = workManager.beginUniqueWork(
                    workName,
                    ExistingWorkPolicy.KEEP,
                    saveNoteRequest
                )
                workOperation.enqueue().await()

                // Start observing to publish changes to UI (the work under the name: this one or the one KEEP kept)
                observeWorkOperation(workOperation, callBack, workManager.getWorkInfosForUniqueWorkLiveData(workName))
            } catch (exception: Exception) {
                scope.coroutineContext.cancel()
            }
        }
    }

    /**
     * Enqueue observation note attachment to be uploaded to backend
     */
    fun enqueueAttachmentUpload(
        observationNote: ObservationNote,
        notificationTitle: String,
        callBack: (WorkInfo.State, String) -> Unit
    ) {
        val scope = coroutineUtils.createDefaultScope()
        val workManager = WorkManager.getInstance(applicationContext)
        try {
            scope.launch {
                // With no file name there is nothing to upload, so nothing is queued.
                val attachmentName = observationNote.fileName?.let {
                    "$notificationTitle ${it}"
                }
                if (attachmentName != null) {
                    val workData = createWorkData(
                        obId = observationNote.id,
                        attachmentName = attachmentName
                    )
                    // Only run when network is available
                    val constraints = Constraints.Builder()
                        .setRequiredNetworkType(NetworkType.CONNECTED)
                        .build()
                    val uploadRequest = getUploadImageRequest(constraints, workData)
                    // The save step takes no input data of its own, so it relies on what the chain
                    // passes on from the upload step.
                    val saveNoteRequest = getSaveNoteRequest(constraints, null)

                    // Create chain if multiple requests has to be executed in sequence
                    val workName = observationNote.userIdObservationIdPortalCompoundKey +
                            "_${observationNote.noteIdLong}" + SYNC_WORK
                    val workResult = workManager
                        .beginUniqueWork(
                            workName,
                            ExistingWorkPolicy.KEEP,
                            uploadRequest
                        ).then(saveNoteRequest)
                    workResult.enqueue().await()

                    // Start observing to publish changes to UI (the work under the name: this chain or the one KEEP kept)
                    observeWorkOperation(workResult, callBack, workManager.getWorkInfosForUniqueWorkLiveData(workName))
                }
            }
        } catch (exception: Exception) {
            scope.coroutineContext.cancel()
        }
    }

    /**
     * Sync observation notes in background for both save and upload attachment
     */
    fun syncObservationNotes(
        observation: Observation,
        forceCancel: Boolean = false,
        notificationTitle: String,
    ) {
        val observationNotes = observation.observationNote.toList()

        // On force cancel, failed notes are deleted instead of being synced
        if (forceCancel) {
            val notesToDelete = observationNotes.filter {
                it.noteSaveStatus == NoteSaveStatus.SYNC_FAILED
                        || it.attachmentSyncStatus == AttachmentSyncStatus.SYNC_FAILED
            }
            // Delete all failed notes
            if (notesToDelete.isNotEmpty()) {
                // Found failed notes, should delete them from database
                coroutineUtils.createDefaultScope().launch {
                    notesToDelete.forEach {
                        observationChecklistRepository.deleteNotes(it)
                    }
                }
                return
            }
        }

        // These notes go through the upload chain, which also saves the note afterwards.
        val failedAttachments = observationNotes.filter {
            it.attachmentSyncStatus == AttachmentSyncStatus.SYNC_PENDING ||
                    it.attachmentSyncStatus == AttachmentSyncStatus.SYNC_FAILED
        }

        // These notes have a finished or absent attachment but unsaved metadata, so they only need
        // the save step. Their attachment states never overlap the filter above, so no note is
        // queued both ways.
        val pendingNotes = observationNotes.filter {
            (it.attachmentSyncStatus == AttachmentSyncStatus.SYNC_COMPLETED ||
                    it.attachmentSyncStatus == AttachmentSyncStatus.NONE) &&
                    (it.noteSaveStatus == NoteSaveStatus.PENDING_SYNC ||
                            it.noteSaveStatus == NoteSaveStatus.SYNC_FAILED)
        }

        if (failedAttachments.isNotEmpty()) {
            failedAttachments.forEach {
                // Background sync reports no state, so the callbacks do nothing.
                enqueueAttachmentUpload(
                    it, notificationTitle
                ) { _, _ -> }
            }
        }

        if (pendingNotes.isNotEmpty()) {
            pendingNotes.forEach {
                enqueueSaveNote(it) { _, _ -> }
            }
        }
    }

    fun syncNote(
        observationNote: ObservationNote,
        notificationTitle: String,
        onStatusUpdate: (WorkInfo.State, String) -> Unit,
    ) {
        // A note with an attachment path goes through upload then save. Otherwise only the
        // metadata save is queued.
        if (observationNote.attachmentPath != null) {
            enqueueAttachmentUpload(
                observationNote,
                notificationTitle,
                onStatusUpdate
            )
        } else {
            enqueueSaveNote(
                observationNote,
                onStatusUpdate
            )
        }
    }

    /**
     * Downloads a note's attachment file (ObservationNoteAttachmentDownloadWorker) and reports its states.
     */
    suspend fun downloadAttachment(noteDetail: NoteDetail, note: ObservationNote, onComplete: (WorkInfo.State, String) -> Unit) =
        AttachmentDownloadCoroutine(this, noteDetail, WorkManager.getInstance(applicationContext), note, onComplete).run()

    /**
     * Single function to observe workerState and send UI updates
     */
    internal fun observeWorkOperation(
        workOperation: WorkContinuation,
        callBack: (WorkInfo.State, String) -> Unit,
        workInfosLiveData: LiveData<List<WorkInfo>> = workOperation.workInfosLiveData,
    ){
        // observeForever must be called on the main thread. On every change, the callback receives
        // the state of each request in the continuation and the message of its failure (the workers' "FAILURE_REASON",
        // empty when there is none).
        coroutineUtils.createDefaultScope().launch(Dispatchers.Main) {
            // Publish each work state change to the caller
            workInfosLiveData.observeForever(object : Observer<List<WorkInfo>> {
                override fun onChanged(workInfos: List<WorkInfo>) {
                    workInfos.forEach { workInfo ->
                        callBack.invoke(workInfo.state, workInfo.outputData.getString("FAILURE_REASON").orEmpty())
                    }
                    // Stop observing once every request in the continuation has finished
                    if (workInfos.isNotEmpty() && workInfos.all { it.state.isFinished }) {
                        workInfosLiveData.removeObserver(this)
                    }
                }
            })
        }
    }

    /**
     * Input data for the note workers
     */
    private fun createWorkData(obId:Long, attachmentName:String?): Data {
        // These keys are shared with the workers. The attachment name is null when only saving.
        return workDataOf(
            Pair(KEY_NOTE_OB_ID, obId),
            Pair(ATTACHMENT_NAME, attachmentName)
        )
    }

    /**
     * Build the observation note attachment upload request
     */
    private fun getUploadImageRequest(constraints: Constraints, workData:Data): OneTimeWorkRequest {
        // When the expedited quota is used up, the upload runs as ordinary work instead of being
        // rejected. Retries back off linearly from 10 s: 10 s, 20 s, 30 s and so on.
        return OneTimeWorkRequestBuilder<NoteAttachmentUploadWorker>()
            .setConstraints(constraints)
            .apply {
                // Only file upload needs expedition
                setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST)
            }.setInputData(workData)
            .setBackoffCriteria(BackoffPolicy.LINEAR, 10000, TimeUnit.MILLISECONDS)
            .build()
    }

    /**
     * Save observation note request, run only when the given constraints are met
     */
    private fun getSaveNoteRequest(constraints: Constraints, workData: Data?): OneTimeWorkRequest {
        return OneTimeWorkRequestBuilder<SaveObservationNoteWorker>()
            .setConstraints(constraints)
            .setBackoffCriteria(BackoffPolicy.LINEAR, 10000, TimeUnit.MILLISECONDS)
            .apply {
                // Without work data, the request's input comes only from earlier steps in a chain.
                if (workData != null)
                    setInputData(workData)
            }.build()
    }
}
