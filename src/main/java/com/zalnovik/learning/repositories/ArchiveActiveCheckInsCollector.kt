/*
 * Makes the archive service call for one conversation and flag, and passes its single response to
 * a caller-supplied collector.
 */
package com.zalnovik.learning.repositories

import com.zalnovik.learning.models.checkIns.ActiveArchivedCheckInsResponse
import kotlinx.coroutines.flow.FlowCollector

internal class ArchiveActiveCheckInsCollector(
    private val repository: CheckInsRepository,
    private val conversationId: String,
    private val isArchive: Boolean
) {
    suspend fun collect(collectorDelegate: FlowCollector<ActiveArchivedCheckInsResponse>) {
        // If the service call throws, emit is never reached and the error propagates.
        collectorDelegate.emit(repository.services.archiveActiveCheckIns(conversationId, isArchive))
    }
}
