package com.zalnovik.learning.repositories

import com.zalnovik.learning.models.checkIns.FollowUpResponse
import kotlinx.coroutines.flow.FlowCollector
import unnamed.LogForestHolder

internal class InsertUpdateFollowUpsError {

    /**
     * Only logs at debug level, falling back to localizedMessage; nothing is emitted.
     */
    suspend operator fun invoke(flowCollector: FlowCollector<FollowUpResponse>, e: Throwable) {
        LogForestHolder.forest.debug("CheckInsRepository::insertUpdateFollowUps::${e.message ?: e.localizedMessage}")
    }
}
