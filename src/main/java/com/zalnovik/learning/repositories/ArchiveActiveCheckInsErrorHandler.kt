package com.zalnovik.learning.repositories

import kotlinx.coroutines.flow.FlowCollector
import unnamed.ApiResult
import unnamed.LogForestHolder

internal class ArchiveActiveCheckInsErrorHandler(
    private val collector: FlowCollector<ApiResult<*>>
) {
    suspend fun handle(e: Throwable) {
        // Emits the error downstream before logging it; the log falls back to localizedMessage
        // when message is null.
        collector.emit(ApiResult.ApiResultError(e, null))
        LogForestHolder.forest.debug("CheckInsRepository::archiveCheckins::${e.message ?: e.localizedMessage}")
    }
}
