/*
 * Extension functions that pick Android string resource ids for showing a
 * CompetencyValidationSyncStatus, one for an offline validation alert and one for a transcript
 * sync label. Each `when` covers every entry, so adding a status forces both mappings to be
 * updated.
 */
package com.zalnovik.learning.models.observationChecklist

import com.zalnovik.learning.R

fun CompetencyValidationSyncStatus.getMessageText(): Int {
    return when (this){
        CompetencyValidationSyncStatus.SYNC_PENDING -> R.string.offline_validation_alert_pending_sync
        CompetencyValidationSyncStatus.SYNC_IN_PROGRESS -> R.string.offline_validation_alert_in_progress
        CompetencyValidationSyncStatus.SYNC_FAILED -> R.string.offline_validation_alert_fail
        // NONE reuses the pending-sync alert text.
        CompetencyValidationSyncStatus.NONE -> R.string.offline_validation_alert_pending_sync
    }
}


fun CompetencyValidationSyncStatus.getText(): Int {
    return when (this){
        CompetencyValidationSyncStatus.SYNC_PENDING -> R.string.transcript_pending_sync
        CompetencyValidationSyncStatus.SYNC_IN_PROGRESS -> R.string.transcript_syncing
        CompetencyValidationSyncStatus.SYNC_FAILED -> R.string.transcript_sync_error
        // NONE shares the sync-error label here, while getMessageText pairs it with the
        // pending-sync text.
        CompetencyValidationSyncStatus.NONE -> R.string.transcript_sync_error
    }
}
