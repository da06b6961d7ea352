package com.zalnovik.learning.repositories

import com.zalnovik.learning.models.checkIns.CheckInsLocalization
import kotlinx.coroutines.flow.FlowCollector
import unnamed.LogForestHolder

internal class InsertUpdateCheckInsLocalizationError {

    /**
     * Only logs at debug level, using localizedMessage when message is null; nothing is emitted.
     */
    suspend operator fun invoke(flowCollector: FlowCollector<CheckInsLocalization>, e: Throwable) {
        LogForestHolder.forest.debug("CheckInsRepository::insertUpdateCheckInsLocalization::${e.message ?: e.localizedMessage}")
    }
}
