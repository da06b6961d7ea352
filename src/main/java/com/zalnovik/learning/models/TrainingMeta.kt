package com.zalnovik.learning.models

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

/**
 * The app's own state of a training: how many actions on it are still running (counter) and how
 * the last one ended.
 */
@Entity
data class TrainingMeta(
    @Id
    var Id: Long = 0,
    var trainingKey: String = "",
    var counter: Int = 0,
    var lastActionStatus: Int = LAST_ACTION_NONE,
    var errorMessage: String? = null,
    var lastActionTimestamp: Long = 0,
    var lastActionId: Int? = null,
    var isTranscriptAction: Boolean = false
) {
    /**
     * An action on the training is still running.
     */
    val isInProgress: Boolean
        get() = counter > 0

    fun isLastActionSuccess(): Boolean = lastActionStatus == LAST_ACTION_SUCCESS

    fun isLastActionError(): Boolean = lastActionStatus == LAST_ACTION_ERROR

    companion object {
        const val LAST_ACTION_NONE = 0
        const val LAST_ACTION_SUCCESS = 1
        const val LAST_ACTION_ERROR = 2
    }
}
