/*
 * Stamps a team member response's direct reports and optional manager with the repository's portal
 * user key and composite key, then emits them as one list.
 */
package com.zalnovik.learning.repositories

import com.zalnovik.learning.models.checkIns.CheckInsUserModel
import com.zalnovik.learning.models.checkIns.TeamMemberResponse
import kotlinx.coroutines.flow.FlowCollector

internal class InsertUpdateTeamMemberMapCollector(
    private val collector: FlowCollector<ArrayList<CheckInsUserModel>>,
    private val repository: CheckInsRepository
) :
    FlowCollector<TeamMemberResponse> {
    override suspend fun emit(value: TeamMemberResponse) {
        value.directReports.forEach {
            it.uniqueKey = "${repository.portalUserKey}_${it.id}"
            it.portalUserKey = repository.portalUserKey
        }
        value.manager?.let {
            it.uniqueKey = "${repository.portalUserKey}_${it.id}"
            it.portalUserKey = repository.portalUserKey
        }
        // Reports keep their order and a non-null manager goes last: two reports plus a manager
        // give three users, with the manager at index 2.
        val list: ArrayList<CheckInsUserModel> = value.directReports
        value.manager?.let {
            list.add(it)
        }
        collector.emit(list)
    }

}
