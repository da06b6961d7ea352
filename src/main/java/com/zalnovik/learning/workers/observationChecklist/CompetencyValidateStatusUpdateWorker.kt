/*
 * Runs as a WorkManager job that records the competency sync status of one observation from
 * boolean results found in its input data. The repository is fetched from the app component at the
 * start of each run. The observation's status is set to NONE when any result is true, and to
 * SYNC_FAILED otherwise. The output data carries the same result key, set to true on success and
 * false on any failure or exception.
 */
package com.zalnovik.learning.workers.observationChecklist

import timber.log.Timber

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import com.zalnovik.learning.LearningApp
import com.zalnovik.learning.models.observationChecklist.CompetencyValidationSyncStatus
import com.zalnovik.learning.repositories.IObservationChecklistRepository
import javax.inject.Inject
import unnamed.ChecklistCommand

class CompetencyValidateStatusUpdateWorker(
    context: Context,
    workerParams: WorkerParameters
):CoroutineWorker(context,workerParams) {

    @Inject
    lateinit var repository:IObservationChecklistRepository
    override suspend fun doWork(): Result {
        val logTag = ChecklistCommand
        LearningApp.component?.let {
            repository = it.createObservationChecklistRepository()
        }
        try {

            // A missing key yields 0L, and that id is still passed to the repository.
            val observationId = inputData.getLong("KEY_OBSERVATION_OB_ID", 0L)
            // The repository is only assigned when LearningApp.component is non-null, so this
            // check avoids an uninitialized lateinit access and fails at once instead.
            val currentRepo = if(::repository.isInitialized) repository else {
                Timber.v("$logTag--- CompetencyValidateStatusUpdateWorker fail")
                return Result.failure(workDataOf("KEY_COMPETENCY_ITEM_RESULT_INDEX" to false))
            }

            // Every key containing the substring counts, so several suffixed result keys are all
            // collected, and any non-Boolean or null value becomes false.
            val resultArray = inputData.keyValueMap.filterKeys { it.contains("KEY_COMPETENCY_ITEM_RESULT_INDEX") }
                .map { it.value as? Boolean?:false }
            Timber.v("$logTag CompetencyValidateStatusUpdateWorker RECEIVED MAP IS ${inputData.keyValueMap}")
            Timber.v("$logTag $resultArray")
            // For example, [false, true] gives NONE, while [false, false] or an empty list gives
            // SYNC_FAILED.
            val status = if(resultArray.contains(true))CompetencyValidationSyncStatus.NONE else CompetencyValidationSyncStatus.SYNC_FAILED

            currentRepo.updateObservationCompetencySyncStatus(observationId,status)

            Timber.v("$logTag--- CompetencyValidateStatusUpdateWorker success")
            return Result.success(workDataOf("KEY_COMPETENCY_ITEM_RESULT_INDEX" to true))
        }catch (e:Exception){
            Timber.d(e)
            Timber.v("$logTag---CompetencyValidateStatusUpdateWorker fail EXCEPTION!!!!!! $e")
        }
        Timber.v("$logTag--- CompetencyValidateStatusUpdateWorker fail")
        return Result.failure(workDataOf("KEY_COMPETENCY_ITEM_RESULT_INDEX" to false))
    }
}
