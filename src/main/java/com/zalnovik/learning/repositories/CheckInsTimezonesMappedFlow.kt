/*
 * This is a cold flow adapter: nothing runs until collect is called. Collect then wraps the
 * downstream collector in CheckInsTimezonesCollector, so each upstream TimezoneResponse reaches it
 * as one list of stamped TimezoneModel items.
 */
package com.zalnovik.learning.repositories

import com.zalnovik.learning.models.checkIns.TimezoneModel
import com.zalnovik.learning.models.checkIns.TimezoneResponse

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class CheckInsTimezonesMappedFlow(
    private val upstream: Flow<TimezoneResponse>,
    private val repository: CheckInsRepository,
) : Flow<List<TimezoneModel>> {
    override suspend fun collect(collector: FlowCollector<List<TimezoneModel>>) {
        upstream.collect(
            CheckInsTimezonesCollector<TimezoneResponse>(
                collector,
                repository,
            ),
        )
    }
}
