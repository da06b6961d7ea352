/*
 * Logs an error from inserting or updating previous participants at debug level; nothing is
 * emitted, so downstream sees no replacement value.
 */
package com.zalnovik.learning.repositories

import timber.log.Timber

import com.zalnovik.learning.models.checkIns.PreviousParticipantResponse
import kotlinx.coroutines.flow.FlowCollector

internal class InsertUpdatePreviousParticipantsError {

    suspend operator fun invoke(
        flowCollector: FlowCollector<PreviousParticipantResponse>,
        e: Throwable
    ) {
        Timber.d("CheckInsRepository::insertUpdatePreviousParticipants::${e.message ?: e.localizedMessage}")
    }
}
