/*
 * Logs a failure's message, or its localized message, at Timber debug level.
 */
package com.zalnovik.learning.repositories

import timber.log.Timber

internal class CheckInsTemplatesErrorHandler {
    fun handle(e: Throwable) {
        Timber.d("CheckInsRepository::upsertTemplates::${e.message ?: e.localizedMessage}")
    }
}
