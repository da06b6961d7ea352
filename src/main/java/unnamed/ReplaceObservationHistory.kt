/*
 * Swaps an observation's history for the given items. Each item is pointed at the observation, the
 * old entries are cleared, the new ones are stored, and the observation is saved last.
 */
package unnamed

import com.zalnovik.learning.models.observationChecklist.ObservationHistoryItemDetails

import io.objectbox.Box

class ReplaceObservationHistory(
    private val repository: ObservationRepositoryImpl,
    private val observationId: Long,
    private val historyItems: List<ObservationHistoryItemDetails>
) {
    suspend operator fun invoke() {
        val obs = this@ReplaceObservationHistory.repository.getObservationBox().get(this@ReplaceObservationHistory.observationId)
        val oldHistory = obs.observationHistory
        val iterator = this@ReplaceObservationHistory.historyItems.iterator()
        while (iterator.hasNext()) {
            iterator.next().observation.target = obs
        }
        // With this flag set, the cleared entries are removed from their own box when the relation
        // is applied, not merely unlinked, so old history rows do not linger.
        oldHistory.setRemoveFromTargetBox(true)
        oldHistory.clear()
        obs.observationHistory.addAll(this@ReplaceObservationHistory.historyItems)
        (this@ReplaceObservationHistory.repository.historyLazy.value as Box<ObservationHistoryItemDetails>).put(this@ReplaceObservationHistory.historyItems)
        this@ReplaceObservationHistory.repository.saveObservation(obs)
    }
}
