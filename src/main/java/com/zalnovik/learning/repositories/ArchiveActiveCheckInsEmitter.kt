/*
 * Receives an archive response, saves its data through the conversation DAO under the repository's
 * portal user key, then signals success downstream.
 */
package com.zalnovik.learning.repositories

import com.zalnovik.learning.models.checkIns.ActiveArchivedCheckInsResponse
import kotlinx.coroutines.flow.FlowCollector
import unnamed.ApiLoadResult

internal class ArchiveActiveCheckInsEmitter(
    private val repository: CheckInsRepository,
    private val collector: FlowCollector<ApiLoadResult<Any>>
) : FlowCollector<ActiveArchivedCheckInsResponse> {
    override suspend fun emit(value: ActiveArchivedCheckInsResponse) {
        repository.conversationDao.saveConversationApi(value.data, repository.portalUserKey)
        // Sent only after the save returns, so a throwing save emits no Success.
        collector.emit(ApiLoadResult.Success(Any()))
    }
}
