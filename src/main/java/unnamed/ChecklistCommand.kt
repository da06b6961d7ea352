/*
 * Schedules network-bound WorkManager chains that push an observation's offline competency changes
 * and then refresh its local data. execute finds every observation with pending offline changes,
 * while scheduleSync handles one given observation. Both end in enqueueSyncWork, which builds the
 * chain, watches its progress on the main thread and enqueues it. Each chain is keyed per observee
 * and observation, so a newer request for the same pair replaces an unfinished one.
 */
package unnamed

import timber.log.Timber

import android.content.Context
import android.os.Build
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.lifecycle.Observer
import androidx.work.OutOfQuotaPolicy
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.workDataOf
import com.zalnovik.learning.models.User
import com.zalnovik.learning.models.observationChecklist.CompetencyValidationSyncStatus
import com.zalnovik.learning.models.observationChecklist.Observation
import com.zalnovik.learning.repositories.IObservationChecklistRepository
import com.zalnovik.learning.workers.observationChecklist.CompetencyValidateStatusUpdateWorker
import com.zalnovik.learning.workers.observationChecklist.CompetencyValidationWorker
import com.zalnovik.learning.workers.observationChecklist.ObservationCompetencyItemListRefreshWorker
import com.zalnovik.learning.workers.observationChecklist.ObservationCompetencyListRefreshWorker
import com.zalnovik.learning.workers.observationChecklist.ObservationRefreshWorker
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class ChecklistCommand(
    val applicationContext: Context,
    val user: User,
    val observationChecklistRepository: IObservationChecklistRepository,
    appAnalytics: AppAnalytics,
    val coroutineUtils: CoroutineScopeFactory,
    val networkUtilWrapper: NetworkUtilWrapper
) : AbstractSyncHandler() {

    /**
     * Syncs observations that have offline competency changes.
     */
    override fun execute(appAnalytics: AppAnalytics) {

        // A fresh scope for each call, so execute returns as soon as the coroutine is launched,
        // before any work is enqueued.
        val coroutineScope = coroutineUtils.createDefaultScope()
        try {

            coroutineScope.launch () {
                val pendingObservations = observationChecklistRepository.getObservationWithCompetencyOfflineChanges()
                Timber.v("OBSERVATION_TAG We have ${pendingObservations.size} observations to sync ------")
                // Only observations that pass shouldSyncObservationForCompetency get a chain. With
                // no pending observations, nothing is enqueued.
                pendingObservations.forEach { observation ->
                    if (observation.shouldSyncObservationForCompetency()) {
                        Timber.v("OBSERVATION_TAG Start sync for Observation ${observation.title} ------")
                        enqueueSyncWork(observation)
                    }
                }
            }
        } catch (e: Exception) {
            Timber.v("OBSERVATION_TAG CANCELLATION")
            coroutineScope.coroutineContext.cancel()
        }

    }

    /**
     * Syncs the new observation or resets the observation.
     */
    fun scheduleSync(observation: Observation, isReset: Boolean) {
        // Same launch pattern as execute, but for one observation, with the reset flag passed
        // through.
        val coroutineScope = coroutineUtils.createDefaultScope()
        try {
            coroutineScope.launch(){
                enqueueSyncWork(observation, isReset)
            }
        } catch (e: Exception) {
            coroutineScope.coroutineContext.cancel()
        }
    }

    /**
     * @param isReset whether this is a reset work request
     */
    fun enqueueSyncWork(observation: Observation, isReset: Boolean = false) {
        val workManager = WorkManager.getInstance(applicationContext)

        // Every request in the chain waits for a connected network. On retry it backs off linearly
        // from 10 000 ms, so retries wait about 10 s, then 20 s, then 30 s.
        val networkConstraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()

        // Input shared by the validation step and both refresh steps; isReset reaches the workers
        // only through KEY_IS_RESET here.
        val validationData = workDataOf(
            "KEY_OBSERVATION_OB_ID" to observation.id,
            "KEY_OBSERVATION_API_ID" to observation.observationId,
            "KEY_USER_DATE_FORMAT" to user.dateFormat,
            "KEY_IS_RESET" to isReset
        )

        // 1 - Update comptency
        val competencyValidationSyncRequest = OneTimeWorkRequestBuilder<CompetencyValidationWorker>()
            .setConstraints(networkConstraints)
            .setInputData(validationData)
            .setBackoffCriteria(BackoffPolicy.LINEAR, 10_000, TimeUnit.MILLISECONDS)
            .apply {
                // Expedited only on API 31 and up. When the expedited quota is spent, the request
                // still runs as ordinary work.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST)
                }
            }
            .build()

        // 2 - Refresh Observation competency list
        val refreshObservationRequest = OneTimeWorkRequestBuilder<ObservationRefreshWorker>()
            .setConstraints(networkConstraints)
            .setInputData(validationData)
            .setBackoffCriteria(BackoffPolicy.LINEAR, 10_000, TimeUnit.MILLISECONDS)
            .build()

        // Runs in parallel with refreshObservationRequest, because both go into the same then call
        // below.
        val refreshCompetencyListRequest = OneTimeWorkRequestBuilder<ObservationCompetencyListRefreshWorker>()
            .setConstraints(networkConstraints)
            .setInputData(validationData)
            .setBackoffCriteria(BackoffPolicy.LINEAR, 10_000, TimeUnit.MILLISECONDS)
            .build()

        // One item-refresh request per competency, each given its position. For example, three
        // competencies give requests with KEY_COMPETENCY_ITEM_INDEX 0, 1 and 2.
        val competencyItemRequestList = observation.competencies.mapIndexed { index, _ ->
            OneTimeWorkRequestBuilder<ObservationCompetencyItemListRefreshWorker>()
                .setConstraints(networkConstraints)
                .setInputData(workDataOf(
                    "KEY_OBSERVATION_OB_ID" to observation.id,
                    "KEY_OBSERVATION_API_ID" to observation.observationId,
                    "KEY_USER_DATE_FORMAT" to user.dateFormat,
                    "KEY_COMPETENCY_ITEM_INDEX" to index
                ))
                .setBackoffCriteria(BackoffPolicy.LINEAR, 10_000, TimeUnit.MILLISECONDS)
                .build()
        }

        // 3 - Refresh competency status
        val checkStatusSyncRequest = OneTimeWorkRequestBuilder<CompetencyValidateStatusUpdateWorker>()
            .setConstraints(networkConstraints)
            .setBackoffCriteria(BackoffPolicy.LINEAR, 10_000, TimeUnit.MILLISECONDS)
            .build()

        // Order is validation, then the two refreshes together, then all item refreshes, then the
        // status check, and a step runs only after all its prerequisites succeed. The name joins
        // the observee target key with the observation id, so key 7 and id 42 give "742", and
        // REPLACE cancels any unfinished chain under that name. The status check has no input of
        // its own and receives its prerequisites' merged outputs.
        var continuation = workManager
            .beginUniqueWork(
                "${observation.observeePerson.target.key}${observation.observationId}",
                ExistingWorkPolicy.REPLACE,
                competencyValidationSyncRequest
            ).then(listOf(refreshObservationRequest,refreshCompetencyListRequest))
            .then(competencyItemRequestList)
            .then(checkStatusSyncRequest)

        // Attached on the main thread, as LiveData.observeForever requires.
        CoroutineScopeFactory.createDefaultScope().launch(Dispatchers.Main) {
            val workInfosLiveData = continuation.workInfosLiveData
            // One handler per chain, fed every batch of WorkInfo updates for the whole
            // continuation.
            val syncHandler = CompetencyValidationSyncHandler(this@ChecklistCommand, observation, checkStatusSyncRequest)
            workInfosLiveData.observeForever(object : Observer<List<WorkInfo>> {
                override fun onChanged(value: List<WorkInfo>) {
                    syncHandler(value)
                    // Detaches only once the list is non-empty and every request is finished
                    // (succeeded, failed or cancelled); an empty emission keeps it attached.
                    if (value.isNotEmpty() && value.all { it.state.isFinished }) {
                        workInfosLiveData.removeObserver(this)
                    }
                }
            })
        }

        continuation.enqueue()
    }

    companion object {
        /**
         * Writes SYNC_FAILED for the observation in a new scope from the command's factory; the
         * call returns without waiting for the write.
         */
        fun syncObservation(checklistCommand: ChecklistCommand, observation: Observation) {
            val coroutineScope = checklistCommand.coroutineUtils.createDefaultScope()
            coroutineScope.launch {
                checklistCommand.observationChecklistRepository.updateObservationCompetencySyncStatus(observation.id, CompetencyValidationSyncStatus.SYNC_FAILED)
            }
        }
    }
}
