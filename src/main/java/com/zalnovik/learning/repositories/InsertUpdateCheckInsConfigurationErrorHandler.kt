package com.zalnovik.learning.repositories

import unnamed.LogForestHolder

internal class InsertUpdateCheckInsConfigurationErrorHandler {
    /**
     * Only logs: the error is neither rethrown nor emitted, so callers see no failure.
     */
    suspend fun handle(e: Throwable) {
        LogForestHolder.forest.debug("CheckInsRepository::insertUpdateCheckInsConfiguration::${e.message ?: e.localizedMessage}")
    }
}
