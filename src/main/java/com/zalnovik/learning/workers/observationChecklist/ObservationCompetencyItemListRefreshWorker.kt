/*
 * Refreshes the item list for one competency of an observation as background work, and reports the
 * outcome under a key built from that competency's index. It reads the local observation id, the
 * API id and the competency index from input data, then looks up that competency in the
 * repository's stored list to get its competency id and activity id. It then asks the repository
 * to refresh that competency's items. A null result or an ordinary exception leads to a retry. A
 * FatalApiException, a message containing "SocketTimeoutException", or more than three earlier
 * attempts end the work with failure, marking that index false.
 */
package com.zalnovik.learning.workers.observationChecklist

import timber.log.Timber

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import com.zalnovik.learning.LearningApp
import com.zalnovik.learning.repositories.IObservationChecklistRepository
import javax.inject.Inject
import unnamed.ChecklistCommand
import unnamed.FatalApiException

class ObservationCompetencyItemListRefreshWorker(context: Context, workerParams: WorkerParameters) : CoroutineWorker(context, workerParams) {

    @Inject
    lateinit var repository: IObservationChecklistRepository

    override suspend fun doWork(): Result {
        // The repository comes from the app component when the component exists; if it is null and
        // nothing else injected the field, the isInitialized check below returns retry instead of
        // throwing.
        LearningApp.component?.let {
            repository = it.createObservationChecklistRepository()
        }
        // Missing keys default to 0, so absent input is treated as id 0 and index 0 rather than
        // rejected.
        val obId: Long = inputData.getLong("KEY_OBSERVATION_OB_ID", 0L)
        val apiId: Int = inputData.getInt("KEY_OBSERVATION_API_ID", 0)
        val competencyIndex: Int = inputData.getInt("KEY_COMPETENCY_ITEM_INDEX", 0)
        // Give up after more than three attempts
        if (runAttemptCount > 3) {
            // For index 2 this builds the key "KEY_COMPETENCY_ITEM_RESULT_INDEX 2", so workers for
            // different competencies report under distinct keys.
            val value = String.format("KEY_COMPETENCY_ITEM_RESULT_INDEX %d", competencyIndex)
            return Result.failure(workDataOf(value to false))
        }
        return try {
            if (!::repository.isInitialized) {
                Timber.v("${ChecklistCommand}---- ObservationCompetencyItemListRefreshWorker return retry")
                return Result.retry()
            }

            var competencyList = repository.getCompetencyList(obId)
            // An index past the end of the stored list throws here, and the catch treats that like
            // any non-fatal exception and retries.
            val competencyId = competencyList[competencyIndex].competencyId
            val activityId = competencyList[competencyIndex].id

            val result = repository.refreshGetCompetencyItemList(
                observationApiId = apiId,
                competencyId = competencyId,
                activityId = activityId
            )
            if (result == null) {
                Timber.v("${ChecklistCommand}---- ObservationCompetencyItemListRefreshWorker return retry")
                return Result.retry()
            }
            Timber.v("${ChecklistCommand}----  ObservationCompetencyItemListRefreshWorker success")
            // Success also returns the local observation id, so a following step can read it from
            // the output data.
            return Result.success(
                workDataOf(
                    "KEY_OBSERVATION_OB_ID" to obId,
                    String.format("KEY_COMPETENCY_ITEM_RESULT_INDEX %d", competencyIndex) to true
                )
            )
        } catch (error: Exception) {
            Timber.d(error)
            Timber.v("${ChecklistCommand}---- ObservationCompetencyItemListRefreshWorker fail")
            Timber.v("${ChecklistCommand}---ObservationCompetencyItemListRefreshWorker fail EXCEPTION!!!!!! ${error?.message}")
            // Timeouts are recognised only by the message text, so a timeout whose message lacks
            // that word is retried.
            if (error is FatalApiException || error?.message?.contains("SocketTimeoutException") == true) {
                Timber.v("ObservationCompetencyItemListRefreshWorker return failure")
                val value = String.format("KEY_COMPETENCY_ITEM_RESULT_INDEX %d", competencyIndex)
                return Result.failure(workDataOf(value to false))
            }
            Timber.v("${ChecklistCommand}---- ObservationCompetencyItemListRefreshWorker return retry")
            return Result.retry()
        }
    }
}
