/*
 * This is a cold flow adapter: nothing runs until collect is called. Collect routes each upstream
 * CheckInsTemplateResponse through CheckInsTemplatesCollector, so the downstream collector gets
 * one stamped template list per upstream value.
 */
package com.zalnovik.learning.repositories

import com.zalnovik.learning.models.checkIns.CheckInsTemplateModel
import com.zalnovik.learning.models.checkIns.CheckInsTemplateResponse

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class CheckInsTemplatesMappedFlow(
    private val upstream: Flow<CheckInsTemplateResponse>,
    private val repository: CheckInsRepository,
) : Flow<List<CheckInsTemplateModel>> {
    override suspend fun collect(collector: FlowCollector<List<CheckInsTemplateModel>>) {
        upstream.collect(CheckInsTemplatesCollector(collector, repository))
    }
}
