package com.zalnovik.learning.workers.observationChecklist

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import com.zalnovik.learning.LearningApp
import com.zalnovik.learning.models.observationChecklist.CompetencyValidationSyncStatus
import com.zalnovik.learning.models.observationChecklist.ObservationValidationData
import com.zalnovik.learning.repositories.ObservationChecklistRepository
import javax.inject.Inject
import unnamed.ChecklistCommand
import unnamed.CompetencyItemMapper
import unnamed.Logger3
import unnamed.OfflineException
import unnamed.SkillsEvent

class CompetencyValidationWorker(
    context: Context,
    workerParams: WorkerParameters
) : CoroutineWorker(context, workerParams) {

    @Inject
    lateinit var repository: ObservationChecklistRepository

    override suspend fun doWork(): Result {
        val logTag = ChecklistCommand
        LearningApp.component?.let {
            repository = it.createObservationChecklistRepository()
        }

        // runAttemptCount starts at 0, so up to four attempts run before the work fails for good.
        if (runAttemptCount > 3) return Result.failure()

        try {
            val observationId = inputData.d("KEY_OBSERVATION_OB_ID")
            val observationApiId = inputData.c("KEY_OBSERVATION_API_ID")
            val isReset = inputData.b("KEY_IS_RESET")
            val userDateFormat = inputData.getString("KEY_USER_DATE_FORMAT")
            // Used both for mapping and for date normalization below.
            val tDateFormat = userDateFormat ?: "MM/dd/yyyy"

            if (!::repository.isInitialized) {
                Logger3.forest.verbose("$logTag--- CompetencyValidationWorker retry")
                return Result.retry()
            }

            // Set before the reset check, so a reset run also leaves the status at
            // SYNC_IN_PROGRESS.
            repository.updateObservationCompetencySyncStatus(
                observationId,
                CompetencyValidationSyncStatus.SYNC_IN_PROGRESS
            )

            if (isReset) {
                Logger3.forest.verbose("$logTag--- RESET skip CompetencyValidationWorker")
                return Result.success()
            }

            val fetchedObservation = repository.getObservation(observationId)

            if (fetchedObservation == null) {
                Logger3.forest.verbose("$logTag--- CompetencyValidationWorker retry")
                return Result.retry()
            }

            // An approval submitted offline sends an empty signature. A null eSignature also
            // becomes "" at submit.
            val signaturePlaceholderToSendData = if (fetchedObservation.isApprovalSubmittedInOffline()) "" else fetchedObservation.eSignature

            // Only competencies with at least one item changed offline are sent, and each one
            // carries only its changed items.
            val modifiedCompetencies = fetchedObservation.competencies.filter {competency->
                competency.competencyItems.count {
                    it.isChangedInOffline()
                } > 0
            }
            val records = modifiedCompetencies.map { competency ->
                ObservationValidationData.Data.Record(
                    competencyId = competency.competencyId,
                    competencyItems = competency.competencyItems.filter {
                        it.isChangedInOffline()
                    }.map {
                        // Each mapped item has its observation date normalized with the same
                        // format that was used for mapping.
                        CompetencyItemMapper.toMemory(
                            it,
                            validatorType = null,
                            validatorData = null,
                            currentDateFormat = tDateFormat,
                            defaultValidationMethodId = it.defaultValidationMethodId
                        ).also {  competencyItemMemory->
                            CompetencyItemMapper.normalizeObservationDate(competencyItemMemory, tDateFormat)
                        }
                    }
                )
            }

            val dataToSend = ObservationValidationData(
                data = ObservationValidationData.Data(
                    records = records
                )
            )

            val response = repository.submitObservationValidation(dataToSend, observationApiId,signaturePlaceholderToSendData ?: "")
            return when (response) {
                // A still-loading response is not a final answer, so the work is retried.
                SkillsEvent.LoadingProgress -> {
                    Logger3.forest.verbose("$logTag--- CompetencyValidationWorker retry")
                    Result.retry()
                }

                is SkillsEvent.SkillsLoadedEvent -> {
                    Logger3.forest.verbose("$logTag--- CompetencyValidationWorker success")
                    Result.success()
                }

                is SkillsEvent.FollowUpError -> {
                    Logger3.forest.verbose("$logTag---CompetencyValidationWorker fail")
                    Logger3.forest.verbose("$logTag---CompetencyValidationWorker fail EXCEPTION!!!!!! ${response.error.message}")
                    //fail only for offline or sockettimeout
                    val error = response.error
                    // Offline errors and socket timeouts end as failure, while any other error
                    // retries. A timeout is detected only by its message text.
                    if (error is OfflineException || (error.message?.contains("SocketTimeoutException") == true)) {
                        Logger3.forest.verbose("CompetencyValidationWorker return failure")
                        Result.failure()
                    } else {
                        Logger3.forest.verbose("$logTag--- CompetencyValidationWorker retry")
                        Result.retry()
                    }
                }
            }
        } catch (e: Exception) {
            Logger3.forest.debug(e)
        }
        // Any exception thrown above falls through to here and retries, still bounded by the
        // attempt limit.
        Logger3.forest.verbose("$logTag--- CompetencyValidationWorker retry")
        return Result.retry()
    }


}
