/*
 * Gathers the unsynced attachments of several observations into one shared list, and can keep only
 * those not uploaded online. loadAll starts one coroutine per observation in the given scope and
 * returns their deferreds. Each coroutine appends its results to the same list when it finishes.
 */
package unnamed

import com.zalnovik.learning.models.observationChecklist.Observation
import com.zalnovik.learning.models.observationChecklist.observationAttachments.ObservationAttachments
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

class LoadUnsyncedScope(
    private val observations: List<Observation>,
    private val synchronizer: ObservationAttachmentSynchronizer,
    private val attachments: ArrayList<ObservationAttachments>,
    private val onlyUnuploaded: Boolean
) {

    private class LoadUnsyncedAttachments(
        private val synchronizer: ObservationAttachmentSynchronizer,
        private val observation: Observation,
        private val attachments: ArrayList<ObservationAttachments>,
        private val onlyUnuploaded: Boolean,
    ) {
        suspend fun load(): Boolean {
            // Attachments are looked up by a key made of the user id, the observation id and the
            // portal string, joined with underscores.
            val unsyncedAttachments = synchronizer.observationAttachmentRepository.getAllUnSyncedObservationAttachments(
                "${synchronizer.user.id}_${observation.observationId}_${synchronizer.user.portalString}"
            )
            val filtered = if (onlyUnuploaded) unsyncedAttachments.filter { !it.isUploadedInOnline() } else unsyncedAttachments
            // The result is true only when something was added.
            return attachments.addAll(filtered)
        }
    }

    fun loadAll(viewScope: CoroutineScope) = observations.map { observation ->
        viewScope.async {
            LoadUnsyncedAttachments(synchronizer, observation, attachments, onlyUnuploaded).load()
        }
    }
}
