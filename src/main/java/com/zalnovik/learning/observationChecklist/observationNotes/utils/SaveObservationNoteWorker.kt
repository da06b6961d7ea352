/*
 * Background job that uploads one locally stored observation note through the repository and
 * tracks its save status as in progress, then completed or failed. doWork reads the observation ID
 * from input data, loads the note, builds an add-note request from its fields and, on success,
 * refreshes that observation's note list. Failures carry a FAILURE_REASON string in output data,
 * and a failed upload asks WorkManager to retry.
 */
package com.zalnovik.learning.observationChecklist.observationNotes.utils

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import com.zalnovik.learning.LearningApp
import com.zalnovik.learning.R
import com.zalnovik.learning.models.observationChecklist.Observation
import com.zalnovik.learning.models.observationChecklist.observationNote.NoteSaveStatus
import com.zalnovik.learning.models.observationChecklist.observationNote.ObservationNote
import com.zalnovik.learning.models.observationChecklist.observationNote.requestModel.AddNoteRequestBody
import com.zalnovik.learning.repositories.ObservationNoteRepository
import javax.inject.Inject

class SaveObservationNoteWorker(
    private val context: Context,
    workerParams: WorkerParameters
) : CoroutineWorker(context, workerParams) {

    /**
     * Filled in doWork from the app component when one exists; the isInitialized check below
     * handles the case where it never was.
     */
    @Inject
    lateinit var observationNoteRepository: ObservationNoteRepository

    override suspend fun doWork(): Result {
        // runAttemptCount starts at 0 and grows with each retry, so the seventh run (count 6)
        // fails without trying.
        if (runAttemptCount > 5) {
            return Result.failure()
        }

        LearningApp.component?.createObservationNoteRepository()?.let {
            observationNoteRepository = it
        }

        // 0 is the default for a missing key and is treated as no ID.
        val observationID = inputData.getLong("KEY_NOTE_OB_ID", 0L)

        if (observationID == 0L) {
            return failWithMessage(context.getString(R.string.login_something_went_wrong))
        }

        if (!this::observationNoteRepository.isInitialized) {
            return failWithMessage(context.getString(R.string.login_something_went_wrong))
        }


        // A missing note and an already synced note both end in failure with the same message.
        observationNoteRepository.getNoteByObId(observationID)?.let { note ->

            if (note.noteSaveStatus == NoteSaveStatus.COMPLETED_SYNC) {
                return failWithMessage(context.getString(R.string.error_no_notes_to_save))
            }

            // The first value is the success flag; the second is not used here.
            syncAddNote(note).also {
                if (it.first) {
                    updateNoteStatus(note, NoteSaveStatus.COMPLETED_SYNC)

                    val observation: Observation = note.observation.target as Observation

                    // The refresh takes both the local id and the server-side observationId.
                    observationNoteRepository.refreshObservationNoteList(
                        observation.id,
                        observation.observationId
                    )

                    return Result.success()
                } else {
                    updateNoteStatus(note, NoteSaveStatus.SYNC_FAILED)

                }
            }
        } ?: return failWithMessage(context.getString(R.string.error_no_notes_to_save))
        // Reached only after a failed upload.
        return Result.retry()
    }

    private suspend fun syncAddNote(note: ObservationNote): Pair<Boolean, Any?> {
        // The status is written before the request so the note reads as in progress while it runs.
        updateNoteStatus(note, NoteSaveStatus.SYNC_IN_PROGRESS)
        return observationNoteRepository.syncPendingAddNote(
            note, addNoteRequestBody = AddNoteRequestBody(
                AddNoteRequestBody.AddNoteRequestData(
                    listOf(
                        AddNoteRequestBody.AddNoteRequestData.AddNoteRequestFields(
                            note = note.text,
                            hideNoteFromEmployee = !note.isVisibleByEmployee,
                            linkedCompetencies = note.linkedCompetencies,
                            attachmentId = note.attachmentId
                        )
                    )
                )
            )
        )
    }

    /**
     * The UPLOAD_COUNT_REACHED marker is swapped for the localized limit text; any other message,
     * null included, passes unchanged.
     */
    private fun failWithMessage(message: String?): Result {
        return Result.failure(
            workDataOf(
                "FAILURE_REASON" to
                    if (message == "UPLOAD_COUNT_REACHED")
                        context.getString(R.string.attachment_upload_limit_reached)
                    else message
            )
        )
    }

    /**
     * Re-reads the note and stores a copy with the new status; if the lookup returns null, nothing
     * is written.
     */
    private suspend fun updateNoteStatus(note: ObservationNote, noteStatus: NoteSaveStatus) {
        observationNoteRepository.let { repo ->
            repo.getNoteByObId(note.id)?.cloneNote(
                noteSaveStatus = noteStatus
            )?.also {
                repo.updateNote(it)
            }
        }
    }
}
