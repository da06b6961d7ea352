/*
 * Refreshes the competency list of one stored observation as background work. It loads the
 * observation by the local id from input data and passes the observation's observationId and id to
 * the repository refresh. It then maps the returned ApiLoadResult to a WorkManager result: Success
 * succeeds, an ApiResultError carrying a fatal or timeout exception fails, and any other outcome
 * retries. A missing repository or observation also retries, thrown exceptions always retry, and
 * more than three earlier attempts fail. No output data is set.
 */
package com.zalnovik.learning.workers.observationChecklist

import timber.log.Timber

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.zalnovik.learning.LearningApp
import com.zalnovik.learning.repositories.IObservationChecklistRepository
import javax.inject.Inject
import unnamed.ApiLoadResult
import unnamed.ChecklistCommand
import unnamed.FatalApiException

class ObservationCompetencyListRefreshWorker(context: Context, workerParams: WorkerParameters) : CoroutineWorker(context, workerParams) {

    @Inject
    lateinit var repository: IObservationChecklistRepository

    override suspend fun doWork(): Result {
        LearningApp.component?.let {
            repository = it.createObservationChecklistRepository()
        }
        // Give up after more than three attempts
        if (runAttemptCount > 3) {
            // runAttemptCount counts from 0, so up to four runs happen before this returns
            // failure.
            return Result.failure()
        }
        return try {
            // A missing key gives 0, which is looked up like any other id.
            val obId: Long = inputData.getLong("KEY_OBSERVATION_OB_ID", 0L)
            if (!::repository.isInitialized) {
                Timber.v("ObservationCompetencyListRefreshWorker retry")

                return Result.retry()
            }
            // The return inside run exits doWork directly, so a null observation retries without
            // reaching the refresh.
            val observation = repository.getObservation(obId) ?: run {
                Timber.v("ObservationCompetencyListRefreshWorker retry")

                return Result.retry()
            }
            // The refresh takes the observation's own observationId and id fields, not the obId
            // from input data.
            val observationApiId = observation.observationId
            val activityApiId = observation.id
            val res = repository.refreshCompetencyList(
                observationApiId,
                activityApiId
            )
            if (res is ApiLoadResult.ApiResultError) {
                Timber.v("ObservationCompetencyListRefreshWorker Async.Error")
                Timber.v("${ChecklistCommand}---ObservationCompetencyListRefreshWorker Async.Error fail EXCEPTION!!!!!! ${res.exception?.message}")
                // A fatal error or a message mentioning SocketTimeoutException stops further
                // attempts; other returned errors are retried.
                if (res.exception is FatalApiException || res.exception?.message?.contains("SocketTimeoutException") == true) {
                    Timber.v("ObservationCompetencyListRefreshWorker return failure")
                    return Result.failure()
                }
                Timber.v("ObservationCompetencyListRefreshWorker some other error return retry")
                return Result.retry()
            }
            if (res is ApiLoadResult.Success) {
                Timber.v("ObservationCompetencyListRefreshWorker success")
                return Result.success()
            }
            // Reached when the result is neither an error nor Success, that is, for any other kind
            // of result.
            Timber.v("ObservationCompetencyListRefreshWorker retry")
            return Result.retry()
        } catch (error: Exception) {
            Timber.d(error)
            Timber.v("ObservationCompetencyListRefreshWorker caught exception $error")
            Timber.v("ObservationCompetencyListRefreshWorker retry")
            return Result.retry()
        }
    }
}
