package com.zalnovik.learning.repositories

import com.zalnovik.learning.models.checkIns.PreviousParticipantResponse
import kotlinx.coroutines.flow.FlowCollector
import unnamed.LogForestHolder

internal class InsertUpdatePreviousParticipantsError {

    /**
     * Only logs at debug level, falling back to localizedMessage; nothing is emitted to
     * flowCollector.
     */
    suspend operator fun invoke(
        flowCollector: FlowCollector<PreviousParticipantResponse>,
        e: Throwable
    ) {
        LogForestHolder.forest.debug("CheckInsRepository::insertUpdatePreviousParticipants::${e.message ?: e.localizedMessage}")
    }
}
