/*
 * Logs landing-page configuration failures at debug level; the expression body returns Timber.d's
 * result, which is Unit.
 */
package com.zalnovik.learning.repositories

import timber.log.Timber


internal class InsertUpdateCheckInsLandingPageConfigurationErrorHandler {
    suspend fun handle(e: Throwable) =
        Timber.d("CheckInsRepository::insertUpdateCheckInsLandingPageConfiguration::${e.message ?: e.localizedMessage}")
}
