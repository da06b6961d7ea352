package com.zalnovik.learning.repositories

import com.zalnovik.learning.models.checkIns.ConversationResponse
import kotlinx.coroutines.flow.FlowCollector
import unnamed.LogForestHolder

internal class InsertUpdateConversationError {

    /**
     * Only logs at debug level, falling back to localizedMessage; nothing is emitted.
     */
    suspend operator fun invoke(flowCollector: FlowCollector<ConversationResponse>, e: Throwable) {
        LogForestHolder.forest.debug("CheckInsRepository::insertUpdateConversation::${e.message ?: e.localizedMessage}")
    }
}
