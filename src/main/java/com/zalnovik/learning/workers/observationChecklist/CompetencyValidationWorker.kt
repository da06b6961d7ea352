/*
 * Runs as a WorkManager job that sends an observation's offline-changed competency items to the
 * server for validation, then maps the outcome to a WorkManager result. Each run gets the
 * repository from the app component and marks the observation SYNC_IN_PROGRESS. A reset request
 * stops there with success. Otherwise the observation is loaded and only competencies with changed
 * items are packed into ObservationValidationData, which is submitted with the API id and a
 * signature. Loading, unexpected exceptions and most API errors lead to retry. Fatal or
 * socket-timeout errors end in failure, and so does any run after the attempt limit.
 */
package com.zalnovik.learning.workers.observationChecklist

import timber.log.Timber

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import com.zalnovik.learning.LearningApp
import com.zalnovik.learning.models.observationChecklist.CompetencyValidationSyncStatus
import com.zalnovik.learning.models.observationChecklist.ObservationValidationData
import com.zalnovik.learning.repositories.IObservationChecklistRepository
import javax.inject.Inject
import unnamed.ChecklistCommand
import unnamed.ApiLoadResult
import unnamed.FatalApiException
import unnamed.normalizeObservationDate
import unnamed.toMemory

class CompetencyValidationWorker(
    context: Context,
    workerParams: WorkerParameters
) : CoroutineWorker(context, workerParams) {

    @Inject
    lateinit var repository: IObservationChecklistRepository

    override suspend fun doWork(): Result {
        val logTag = ChecklistCommand
        LearningApp.component?.let {
            repository = it.createObservationChecklistRepository()
        }

        // runAttemptCount starts at 0, so attempts 0 through 3 do the work, and a fifth run fails
        // without touching the repository.
        if (runAttemptCount > 3) return Result.failure()

        try {
            val observationId = inputData.getLong("KEY_OBSERVATION_OB_ID", 0L)
            val observationApiId = inputData.getInt("KEY_OBSERVATION_API_ID", 0)
            val isReset = inputData.getBoolean("KEY_IS_RESET", false)
            val userDateFormat = inputData.getString("KEY_USER_DATE_FORMAT")
            // Used both when converting items and when normalizing their dates.
            val tDateFormat = userDateFormat ?: "MM/dd/yyyy"

            // Unlike the status-update worker, a missing repository here leads to a retry, not a
            // failure.
            if (!::repository.isInitialized) {
                Timber.v("$logTag--- CompetencyValidationWorker retry")
                return Result.retry()
            }

            // This runs before the reset check, so a reset run also leaves the status at
            // SYNC_IN_PROGRESS.
            repository.updateObservationCompetencySyncStatus(
                observationId,
                CompetencyValidationSyncStatus.SYNC_IN_PROGRESS
            )

            if (isReset) {
                Timber.v("$logTag--- RESET skip CompetencyValidationWorker")
                return Result.success()
            }

            val fetchedObservation = repository.getObservation(observationId)

            // A missing observation is treated as temporary and retried, which counts toward the
            // attempt limit.
            if (fetchedObservation == null) {
                Timber.v("$logTag--- CompetencyValidationWorker retry")
                return Result.retry()
            }

            // Approvals submitted offline send an empty signature. Otherwise eSignature is sent,
            // and a null one becomes an empty string at submission.
            val signaturePlaceholderToSendData = if (fetchedObservation.isApprovalSubmittedInOffline) "" else fetchedObservation.eSignature

            // Keeps competencies with at least one changed item. If none qualify, the request is
            // still sent with an empty record list.
            val modifiedCompetencies = fetchedObservation.competencies.filter {competency->
                competency.competencyItems.count {
                    it.isChangedInOffline
                } > 0
            }
            // The competency's competencyId is sent as compVersionId, and only its changed items
            // are included.
            val records = modifiedCompetencies.map { competency ->
                ObservationValidationData.Data.Record(
                    compVersionId = competency.competencyId,
                    competencyItems = competency.competencyItems.filter {
                        it.isChangedInOffline
                    }.map {
                        // Each changed item is converted with no rating option or display type and
                        // then passed through normalizeObservationDate with the same format.
                        it.toMemory(
                            ratingOption = null,
                            ratingDisplayType = null,
                            dateFormat = tDateFormat,
                            defaultValidationMethodId = it.defaultValidationMethodId
                        ).also {  competencyItemMemory->
                            competencyItemMemory.normalizeObservationDate(tDateFormat)
                        }
                    }
                )
            }

            val dataToSend = ObservationValidationData(
                data = ObservationValidationData.Data(
                    record = records
                )
            )

            val response = repository.submitObservationValidation(dataToSend, observationApiId,signaturePlaceholderToSendData ?: "")
            // Every ApiLoadResult case is handled, so the when yields the worker's result
            // directly.
            return when (response) {
                ApiLoadResult.Loading -> {
                    Timber.v("$logTag--- CompetencyValidationWorker retry")
                    Result.retry()
                }

                is ApiLoadResult.Success -> {
                    Timber.v("$logTag--- CompetencyValidationWorker success")
                    Result.success()
                }

                is ApiLoadResult.ApiResultError -> {
                    Timber.v("$logTag---CompetencyValidationWorker fail")
                    Timber.v("$logTag---CompetencyValidationWorker fail EXCEPTION!!!!!! ${response.exception.message}")
                    //fail only for offline or sockettimeout
                    val error = response.exception
                    // For example, a message such as "java.net.SocketTimeoutException: timeout"
                    // contains the substring and fails permanently. Any other non-fatal error is
                    // retried.
                    if (error is FatalApiException || (error.message?.contains("SocketTimeoutException") == true)) {
                        Timber.v("CompetencyValidationWorker return failure")
                        Result.failure()
                    } else {
                        Timber.v("$logTag--- CompetencyValidationWorker retry")
                        Result.retry()
                    }
                }
            }
        } catch (e: Exception) {
            // Exceptions from reading input, the repository or conversion fall through to a retry.
            Timber.d(e)
        }
        Timber.v("$logTag--- CompetencyValidationWorker retry")
        return Result.retry()
    }


}
