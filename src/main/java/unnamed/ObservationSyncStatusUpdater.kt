/*
 * Updates one observation's sync status and stores it, reporting whether the write happened.
 */
package unnamed

import com.zalnovik.learning.models.observationChecklist.NoteSyncStatus

class ObservationSyncStatusUpdater(
    private val repository: ObservationRepositoryImpl,
    private val observationId: Long,
    private val syncStatus: NoteSyncStatus
) {

    suspend fun run(): Boolean {
        val observation = repository.getObservation(observationId)
        var isSynced = false
        if (observation != null) {
            observation.noteSyncStatus = syncStatus
            val id = repository.getObservationBox().put(observation)
            // True only when the observation exists and put returns a nonzero id; a missing
            // observation leaves the result false.
            if (id != 0L) {
                isSynced = true
            }
        }
        return isSynced
    }

}
