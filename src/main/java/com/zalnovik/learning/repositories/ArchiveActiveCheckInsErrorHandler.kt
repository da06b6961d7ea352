package com.zalnovik.learning.repositories

import timber.log.Timber

import kotlinx.coroutines.flow.FlowCollector
import unnamed.ApiResult3

internal class ArchiveActiveCheckInsErrorHandler(
    private val collector: FlowCollector<ApiResult3<*>>
) {
    suspend fun handle(e: Throwable) {
        // Emits the error downstream before logging it; the log falls back to localizedMessage
        // when message is null.
        collector.emit(ApiResult3.ApiResultError(e, null))
        Timber.d("CheckInsRepository::archiveCheckins::${e.message ?: e.localizedMessage}")
    }
}
