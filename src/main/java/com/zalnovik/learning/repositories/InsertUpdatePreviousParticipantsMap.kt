/*
 * Adapts a previous-participants flow: each collect wraps the downstream collector in
 * InsertUpdatePreviousParticipantsMapCollector with the repository, so every value is stamped with
 * the repository's portal user key before emission.
 */
package com.zalnovik.learning.repositories

import com.zalnovik.learning.models.checkIns.PreviousParticipantResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class InsertUpdatePreviousParticipantsMap(
    private val flow: Flow<PreviousParticipantResponse>,
    private val repository: CheckInsRepository
) :
    Flow<PreviousParticipantResponse> {
    override suspend fun collect(collector: FlowCollector<PreviousParticipantResponse>) {
        flow.collect(InsertUpdatePreviousParticipantsMapCollector(collector, repository))
    }
}
