/*
 * Stamps each timezone in an upstream value with the repository's portalUserKey and a derived
 * uniqueKey, then emits the timezones downstream as one new list per value. The value is cast to
 * TimezoneResponse, so a value of any other type throws ClassCastException.
 */
package com.zalnovik.learning.repositories

import com.zalnovik.learning.models.checkIns.TimezoneModel
import com.zalnovik.learning.models.checkIns.TimezoneResponse

import kotlinx.coroutines.flow.FlowCollector

internal class CheckInsTimezonesCollector<T>(
    private val collector: FlowCollector<List<TimezoneModel>>,
    private val repository: CheckInsRepository,
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        val timezoneResponse = value as TimezoneResponse
        val returnResponse: MutableList<TimezoneModel> = mutableListOf()

        // Tag each timezone with the current user so it can be stored per user.
        timezoneResponse.onEach { timezone ->
            timezone.portalUserKey = repository.portalUserKey
            // With portalUserKey u1 and id 3, the key is u1_3.
            timezone.uniqueKey = "${repository.portalUserKey}_${timezone.id}"
            returnResponse.add(timezone)
        }
        collector.emit(returnResponse)
    }
}
