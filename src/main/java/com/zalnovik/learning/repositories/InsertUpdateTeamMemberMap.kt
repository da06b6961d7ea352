/*
 * Changes the element type of a team member flow: each collect routes upstream responses through
 * InsertUpdateTeamMemberMapCollector, which emits a flat list of users instead.
 */
package com.zalnovik.learning.repositories

import com.zalnovik.learning.models.checkIns.CheckInsUserModel
import com.zalnovik.learning.models.checkIns.TeamMemberResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class InsertUpdateTeamMemberMap(
    private val flow: Flow<TeamMemberResponse>,
    private val repository: CheckInsRepository
) :
    Flow<ArrayList<CheckInsUserModel>> {
    override suspend fun collect(collector: FlowCollector<ArrayList<CheckInsUserModel>>) {
        flow.collect(InsertUpdateTeamMemberMapCollector(collector, repository))
    }
}
