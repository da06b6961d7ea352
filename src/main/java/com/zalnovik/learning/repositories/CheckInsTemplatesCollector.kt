/*
 * Stamps each check-in template in an upstream value with the repository's portalUserKey and a
 * derived uniqueKey, then emits the templates downstream as one new list per value. The value is
 * cast to CheckInsTemplateResponse, so a value of any other type throws ClassCastException.
 */
package com.zalnovik.learning.repositories

import com.zalnovik.learning.models.checkIns.CheckInsTemplateModel
import com.zalnovik.learning.models.checkIns.CheckInsTemplateResponse

import kotlinx.coroutines.flow.FlowCollector

internal class CheckInsTemplatesCollector<T>(
    private val collector: FlowCollector<List<CheckInsTemplateModel>>,
    private val repository: CheckInsRepository,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val checkInsTemplateResponse = value as CheckInsTemplateResponse
        val returnResponse: MutableList<CheckInsTemplateModel> = mutableListOf()
        // Tag each template with the current user so it can be stored per user.
        checkInsTemplateResponse.onEach { checkInsTemplate ->
            checkInsTemplate.portalUserKey = repository.portalUserKey
            // With portalUserKey u1 and id 7, the key is u1_7.
            checkInsTemplate.uniqueKey = "${repository.portalUserKey}_${checkInsTemplate.id}"
            returnResponse.add(checkInsTemplate)
        }
        collector.emit(returnResponse)
    }
}
