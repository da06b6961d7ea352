package com.zalnovik.learning.repositories

import com.zalnovik.learning.models.checkIns.TeamMemberResponse
import kotlinx.coroutines.flow.FlowCollector
import unnamed.LogForestHolder

internal class InsertUpdateTeamMemberError {

    /**
     * Only logs at debug level, using localizedMessage when message is null; nothing is emitted.
     */
    suspend operator fun invoke(
        flowCollector: FlowCollector<TeamMemberResponse>,
        e: Throwable
    ) {
        LogForestHolder.forest.debug("SearchEmployeeRepository::insertUpdateTeamMember::${e.message ?: e.localizedMessage}")
    }
}
