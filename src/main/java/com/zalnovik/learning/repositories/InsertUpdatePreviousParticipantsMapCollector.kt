/*
 * Stamps each entry of a previous-participants response in place with the repository's portal user
 * key and a composite unique key, then forwards the same response downstream.
 */
package com.zalnovik.learning.repositories

import com.zalnovik.learning.models.checkIns.PreviousParticipantResponse
import kotlinx.coroutines.flow.FlowCollector

internal class InsertUpdatePreviousParticipantsMapCollector(
    private val collector: FlowCollector<PreviousParticipantResponse>,
    private val repository: CheckInsRepository
) :
    FlowCollector<PreviousParticipantResponse> {
    override suspend fun emit(value: PreviousParticipantResponse) {
        value.forEach {
            it.portalUserKey = repository.portalUserKey
            // Example: portal user key "p1" and id 42 give "p1_42".
            it.uniqueKey = "${repository.portalUserKey}_${it.id}"
        }

        collector.emit(value)
    }

}
