/*
 * Combines four inputs into one loading flag. It is true when the flag is set, when the
 * observation's competency sync is in progress, or when either result is still Loading. A null
 * observation counts as not syncing.
 */
package unnamed

import com.zalnovik.learning.models.observationChecklist.CompetencyValidationSyncStatus
import com.zalnovik.learning.models.observationChecklist.Observation

val observationUpdateLoadingIndicator: suspend (Boolean, Observation?, ApiLoadResult<*>, Any?) -> Boolean =
    { loadingFlag, observation, observationUpdateResult, prepareChecksToSyncResult ->
        loadingFlag ||
            observation?.competencyValidationSyncStatus == CompetencyValidationSyncStatus.SYNC_IN_PROGRESS ||
            observationUpdateResult is ApiLoadResult.Loading ||
            prepareChecksToSyncResult is ApiLoadResult.Loading
    }
