/*
 * Wraps a localization flow so that, on each collect, every upstream value passes through
 * InsertUpdateCheckInsLocalizationMapCollector for placeholder rewriting before it reaches the
 * downstream collector.
 */
package com.zalnovik.learning.repositories

import com.zalnovik.learning.models.checkIns.CheckInsLocalization
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class InsertUpdateCheckInsLocalizationMap(private val flow: Flow<CheckInsLocalization>) :
    Flow<CheckInsLocalization> {
    override suspend fun collect(collector: FlowCollector<CheckInsLocalization>) {
        flow.collect(InsertUpdateCheckInsLocalizationMapCollector(collector))
    }
}
