package com.zalnovik.learning.checkIns.create

import com.zalnovik.learning.models.checkIns.ConversationApiModel

/**
 * Exactly one state holds at a time; Error keeps only the message, not the exception.
 */
sealed interface ConversationState {
    /** State when conversation is in progress.*/
    data object Loading : ConversationState

    /** State when conversation has successfully completed */
    data class Success(val data: ConversationApiModel): ConversationState

    /** State when conversation has failed */
    data class Error(val errorMessage: String) : ConversationState
}
