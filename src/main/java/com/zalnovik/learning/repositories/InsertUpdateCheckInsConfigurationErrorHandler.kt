/*
 * Logs a check-ins configuration insert or update failure at debug level, without emitting or
 * rethrowing.
 */
package com.zalnovik.learning.repositories

import timber.log.Timber


internal class InsertUpdateCheckInsConfigurationErrorHandler {
    suspend fun handle(e: Throwable) {
        Timber.d("CheckInsRepository::insertUpdateCheckInsConfiguration::${e.message ?: e.localizedMessage}")
    }
}
