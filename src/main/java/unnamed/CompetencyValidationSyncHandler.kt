/*
 * Reacts to a list of WorkManager work states for a competency validation sync by deciding when to
 * call ChecklistCommand.syncObservation for the pending observation. The entry matching
 * finalWorkRequest is looked up by id, but only so its state can be logged. Every entry is then
 * checked. A FAILED or CANCELLED entry calls syncObservation right away. A BLOCKED entry calls it
 * only while the network is down and the stored observation still reads SYNC_IN_PROGRESS.
 */
package unnamed

import timber.log.Timber

import com.zalnovik.learning.models.observationChecklist.CompetencyValidationSyncStatus
import com.zalnovik.learning.models.observationChecklist.Observation
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo

class CompetencyValidationSyncHandler(
    val competencySyncCommand: ChecklistCommand,
    val pendingObservation: Observation,
    val finalWorkRequest: OneTimeWorkRequest
) : (List<WorkInfo>?) -> Unit {
    override fun invoke(uploadRequests: List<WorkInfo>?) {
        // A null list does nothing at all, not even logging.
        uploadRequests?.let { progressEvents ->
            val lastRequest = progressEvents.firstOrNull { it.id == finalWorkRequest.id }
            // If finalWorkRequest's id is not in the list, this block is skipped; it only logs and
            // never changes what follows.
            lastRequest?.let {
                Timber.v("CompetencyValidationSyncCommand lastRequest state ${it.state}")
                if (it.state == WorkInfo.State.SUCCEEDED) {
                    Timber.v("CompetencyValidationSyncCommand LAST REQUEST IS COMPLETE, SYNC OVER!!!!!!!!!")
                }
            }
            // Calls are made per entry, so two failed entries in one list call syncObservation
            // twice.
            progressEvents.forEach {
                Timber.v("CompetencyValidationSyncCommand ALL state ${it.id} state = ${it.state}")
                if (it.state != WorkInfo.State.FAILED && it.state != WorkInfo.State.CANCELLED) {
                    // BLOCKED alone does nothing; isNetworkAvailable must also return false for
                    // this branch to act.
                    if (it.state == WorkInfo.State.BLOCKED && !competencySyncCommand.networkUtilWrapper.isNetworkAvailable()) {
                        // The status check reads the repository's copy looked up by id rather than
                        // the captured pendingObservation; if the lookup returns null, nothing is
                        // synced.
                        competencySyncCommand.observationChecklistRepository.getObservation(pendingObservation.id)
                            ?.let { observation ->
                                // Blocked while offline but still marked as in progress: mark the sync as failed
                                if (observation.competencyValidationSyncStatus == CompetencyValidationSyncStatus.SYNC_IN_PROGRESS) {
                                    ChecklistCommand.syncObservation(competencySyncCommand, pendingObservation)
                                    Timber.v("CompetencyValidationSyncCommand latest no internet and blocked UPDATING TO FAILED-----")
                                }
                            }
                        Timber.v("CompetencyValidationSyncCommand latest no internet and blocked ${it.id} state = ${it.state}")
                    }
                } else {
                    // Reached for FAILED or CANCELLED, with no network or status check.
                    ChecklistCommand.syncObservation(competencySyncCommand, pendingObservation)
                }
            }
        }

    }
}
