/*
 * Handles a follow-ups insert or update error by writing one debug log line; the flow collector is
 * left untouched.
 */
package com.zalnovik.learning.repositories

import timber.log.Timber

import com.zalnovik.learning.models.checkIns.FollowUpResponse
import kotlinx.coroutines.flow.FlowCollector

internal class InsertUpdateFollowUpsError {

    suspend operator fun invoke(flowCollector: FlowCollector<FollowUpResponse>, e: Throwable) {
        Timber.d("CheckInsRepository::insertUpdateFollowUps::${e.message ?: e.localizedMessage}")
    }
}
