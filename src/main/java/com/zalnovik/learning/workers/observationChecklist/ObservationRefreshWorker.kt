/*
 * Refreshes the details of one stored observation as background work, first checking that the
 * observation exists locally. It reads the local observation id from input data and retries if the
 * repository is unavailable or the observation is not found. It then calls
 * refreshObservationDetails with that id and succeeds once the call returns without throwing.
 * Exceptions retry unless they are a FatalApiException or their message mentions
 * SocketTimeoutException; in that case the work fails, as it also does after more than three
 * earlier attempts.
 */
package com.zalnovik.learning.workers.observationChecklist

import timber.log.Timber

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.zalnovik.learning.LearningApp
import com.zalnovik.learning.repositories.IObservationChecklistRepository
import javax.inject.Inject
import unnamed.ChecklistCommand
import unnamed.FatalApiException

class ObservationRefreshWorker(context: Context, workerParams: WorkerParameters) : CoroutineWorker(context, workerParams) {

    @Inject
    lateinit var repository: IObservationChecklistRepository

    override suspend fun doWork(): Result {
        LearningApp.component?.let {
            repository = it.createObservationChecklistRepository()
        }
        // Give up after more than three attempts
        if (runAttemptCount > 3) {
            // runAttemptCount starts at 0, so at most four runs happen before this failure.
            return Result.failure()
        }
        return try {
            val obId: Long = inputData.getLong("KEY_OBSERVATION_OB_ID", 0L)
            if (!::repository.isInitialized) {
                Timber.v("ObservationCompetencyListRefreshWorker some other error return retry")

                return Result.retry()
            }
            // The lookup result is discarded; it only ensures the observation exists before the
            // refresh.
            repository.getObservation(obId) ?: run {
                Timber.v("ObservationCompetencyListRefreshWorker some other error return retry")

                return Result.retry()
            }
            // Any return value is ignored; only a thrown exception prevents the success below.
            repository.refreshObservationDetails(obId)

            return Result.success()
        } catch (error: Exception) {
            Timber.d(error)
            Timber.v("ObservationRefreshWorker error")
            Timber.v("${ChecklistCommand}---ObservationRefreshWorker fail EXCEPTION!!!!!! ${error?.message}")
            // The timeout test reads the message text, so a null message counts as not a timeout
            // and the work retries.
            if (error is FatalApiException || error.message?.contains("SocketTimeoutException") == true) {
                Timber.v("ObservationCompetencyListRefreshWorker return failure")
                return Result.failure()
            }
            Timber.v("ObservationCompetencyListRefreshWorker some other error return retry")
            return Result.retry()
        }
    }
}
