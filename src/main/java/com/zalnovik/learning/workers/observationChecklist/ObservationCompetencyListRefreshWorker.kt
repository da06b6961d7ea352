package com.zalnovik.learning.workers.observationChecklist

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.zalnovik.learning.LearningApp
import com.zalnovik.learning.repositories.ObservationChecklistRepository
import javax.inject.Inject
import unnamed.ApiResult3
import unnamed.ChecklistCommand
import unnamed.FatalApiException
import unnamed.LogForestHolder

class ObservationCompetencyListRefreshWorker(context: Context, workerParams: WorkerParameters) : CoroutineWorker(context, workerParams) {

    @Inject
    lateinit var repository: ObservationChecklistRepository

    override suspend fun doWork(): Result {
        LearningApp.instance?.let {
            repository = it.createObservationChecklistRepository()
        }
        // Give up after more than three attempts
        if (runAttemptCount > 3) {
            // runAttemptCount is 0 on the first run, so four runs do work and the fifth fails.
            return Result.failure()
        }
        return try {
            // Read inside the try, so a read that throws is caught and retried.
            val obId: Long = inputData.d("KEY_OBSERVATION_OB_ID")
            if (!::repository.isInitialized) {
                LogForestHolder.forest.verbose("ObservationCompetencyListRefreshWorker retry")

                return Result.retry()
            }
            // A missing local observation is retried, since its API ids are needed for the
            // refresh.
            val observation = repository.getObservation(obId) ?: run {
                LogForestHolder.forest.verbose("ObservationCompetencyListRefreshWorker retry")

                return Result.retry()
            }
            val observationApiId = observation.observationId
            val activityApiId = observation.id
            val res = repository.refreshCompetencyList(
                observationApiId = observationApiId,
                activityApiId = activityApiId
            )
            // An error result fails only for fatal API errors or timeouts matched by message text;
            // other errors retry.
            if (res is ApiResult3.ApiResultError) {
                LogForestHolder.forest.verbose("ObservationCompetencyListRefreshWorker Async.Error")
                LogForestHolder.forest.verbose("${ChecklistCommand}---ObservationCompetencyListRefreshWorker Async.Error fail EXCEPTION!!!!!! ${res.exception?.message}")
                if (res.exception is FatalApiException || res.exception?.message?.contains("SocketTimeoutException") == true) {
                    LogForestHolder.forest.verbose("ObservationCompetencyListRefreshWorker return failure")
                    return Result.failure()
                }
                LogForestHolder.forest.verbose("ObservationCompetencyListRefreshWorker some other error return retry")
                return Result.retry()
            }
            if (res is ApiResult3.Success) {
                LogForestHolder.forest.verbose("ObservationCompetencyListRefreshWorker success")
                return Result.success()
            }
            // Any result that is neither an error nor a success is retried.
            LogForestHolder.forest.verbose("ObservationCompetencyListRefreshWorker retry")
            return Result.retry()
        } catch (error: Exception) {
            LogForestHolder.forest.debug(error)
            LogForestHolder.forest.verbose("ObservationCompetencyListRefreshWorker caught exception $error")
            LogForestHolder.forest.verbose("ObservationCompetencyListRefreshWorker retry")
            return Result.retry()
        }
    }
}
