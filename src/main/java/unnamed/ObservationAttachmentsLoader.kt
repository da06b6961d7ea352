/*
 * Syncs observation attachments in one of two ways. Given an observation, it hands it to the
 * synchronizer's combined sync-and-handle call. Without one, it loads every stored attachment
 * observation for the logged-in user's portal and id, syncs them together, and passes the results
 * on for handling, tagging logs with source.
 */
package unnamed

import com.zalnovik.learning.models.observationChecklist.Observation

class ObservationAttachmentsLoader(
    private val observation: Observation?,
    private val presenter: ObservationAttachmentSynchronizer,
    private val isOfflineDetails: Boolean,
    private val shouldIncludeFullSync: Boolean,
    private val source: String,
) {
    suspend operator fun invoke() {
        if (observation != null) {
            presenter.syncAndHandleResults(
                observation = observation,
                isOfflineDetails = isOfflineDetails,
                shouldIncludeFullSync = shouldIncludeFullSync,
                logTag = source,
            )
            return
        }

        val loggedInUser = presenter.loggedInUser
        val observations = presenter.observationAttachmentRepository.getObservationsAttachments(
            auUserPortalId = loggedInUser.portalString,
            auUserId = loggedInUser.id,
        )
        // If nothing is stored for the user, nothing is synced or handled.
        if (observations.isEmpty()) {
            return
        }

        val syncResults = presenter.syncAttachments(
            observation = observations,
            shouldIncludeFullSync = shouldIncludeFullSync,
        )
        presenter.handleSyncResults(
            logTag = source,
            isOfflineDetails = isOfflineDetails,
            syncResults = syncResults,
        )
    }
}
