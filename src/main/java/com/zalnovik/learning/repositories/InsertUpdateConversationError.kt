/*
 * Logs a failed conversation insert or update at debug level, using the message or else the
 * localized message, and emits nothing.
 */
package com.zalnovik.learning.repositories

import timber.log.Timber

import com.zalnovik.learning.models.checkIns.ConversationResponse
import kotlinx.coroutines.flow.FlowCollector

internal class InsertUpdateConversationError {

    suspend operator fun invoke(flowCollector: FlowCollector<ConversationResponse>, e: Throwable) {
        Timber.d("CheckInsRepository::insertUpdateConversation::${e.message ?: e.localizedMessage}")
    }
}
