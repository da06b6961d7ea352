/*
 * Writes one debug log line for a failed team member insert or update, taking the exception
 * message or else its localized message.
 */
package com.zalnovik.learning.repositories

import timber.log.Timber

import com.zalnovik.learning.models.checkIns.TeamMemberResponse
import kotlinx.coroutines.flow.FlowCollector

internal class InsertUpdateTeamMemberError {

    suspend operator fun invoke(
        flowCollector: FlowCollector<TeamMemberResponse>,
        e: Throwable
    ) {
        Timber.d("SearchEmployeeRepository::insertUpdateTeamMember::${e.message ?: e.localizedMessage}")
    }
}
