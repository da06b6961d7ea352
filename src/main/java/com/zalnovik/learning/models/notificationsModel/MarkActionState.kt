package com.zalnovik.learning.models.notificationsModel

import unnamed.ReadStatus

/**
 * A read-state change of a notification: the state asked for and the state it had before, so a
 * failed request can put it back.
 */
data class MarkActionState(
    val requestedState: ReadStatus,
    val originalState: ReadStatus
)
