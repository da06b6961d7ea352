/*
 * Logs a failure of the check-ins localization insert or update at debug level and emits nothing
 * to the given collector.
 */
package com.zalnovik.learning.repositories

import timber.log.Timber

import com.zalnovik.learning.models.checkIns.CheckInsLocalization
import kotlinx.coroutines.flow.FlowCollector

internal class InsertUpdateCheckInsLocalizationError {

    suspend operator fun invoke(flowCollector: FlowCollector<CheckInsLocalization>, e: Throwable) {
        Timber.d("CheckInsRepository::insertUpdateCheckInsLocalization::${e.message ?: e.localizedMessage}")
    }
}
