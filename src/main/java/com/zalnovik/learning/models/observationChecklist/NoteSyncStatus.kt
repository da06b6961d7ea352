/*
 * Sync states of a note, each with the integer id that NoteSyncStatusConverter persists.
 */
package com.zalnovik.learning.models.observationChecklist

enum class NoteSyncStatus(val id: Int) {
    SYNC_PENDING(0),
    SYNC_IN_PROGRESS(1),
    SYNC_FAILED(2),
    SYNC_SUCCESS(3),
    NONE(-1),
}
