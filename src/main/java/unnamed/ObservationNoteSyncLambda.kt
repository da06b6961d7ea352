/*
 * Reads the observations with offline note changes from the repository and passes each one in turn
 * to the manager's note sync. Every call gets the stored tag, with forceCancel set to false.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * Syncs the notes of every observation that has offline note changes.
 */
class ObservationNoteSyncLambda(
    val observer: ObservationNoteSyncManager,
    val tag: String,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val observationInfosWithNoteOfflineChanges =
            observer.observationChecklistRepository.getObservationWithNoteOfflineChanges()

        if (observationInfosWithNoteOfflineChanges.isEmpty()) {
            return
        }

        for (observation in observationInfosWithNoteOfflineChanges) {
            observer.syncObservationNotes(
                observation = observation,
                forceCancel = false,
                tag,
            )
        }
    }

}
