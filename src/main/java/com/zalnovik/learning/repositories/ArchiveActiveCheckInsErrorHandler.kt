/*
 * Turns a failed archive call into an ApiResultError for the downstream collector, then writes the
 * message to the debug log.
 */
package com.zalnovik.learning.repositories

import timber.log.Timber

import kotlinx.coroutines.flow.FlowCollector
import unnamed.ApiLoadResult

internal class ArchiveActiveCheckInsErrorHandler(
    private val collector: FlowCollector<ApiLoadResult<*>>
) {
    suspend fun handle(e: Throwable) {
        collector.emit(ApiLoadResult.ApiResultError(e, null))
        Timber.d("CheckInsRepository::archiveCheckins::${e.message ?: e.localizedMessage}")
    }
}
