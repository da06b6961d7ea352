package com.zalnovik.learning.repositories

import unnamed.LogForestHolder

internal class InsertUpdateCheckInsLandingPageConfigurationErrorHandler {
    /**
     * Only logs: the error is neither rethrown nor emitted, so callers see no failure.
     */
    suspend fun handle(e: Throwable) =
        LogForestHolder.forest.debug("CheckInsRepository::insertUpdateCheckInsLandingPageConfiguration::${e.message ?: e.localizedMessage}")
}
