package com.zalnovik.learning.models.observationChecklist

/**
 * Sync status for competency validation
 */
enum class CompetencyValidationSyncStatus(val id: Int) {
    SYNC_PENDING(0),
    SYNC_IN_PROGRESS(1),
    SYNC_FAILED(2),
    /**
     * -1 keeps NONE apart from the real sync states, which start at 0.
     */
    NONE(-1),
}
