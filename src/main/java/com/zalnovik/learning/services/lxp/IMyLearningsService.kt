/*
 * Declares paged fetching of the user's assignments with optional filters, and a paged search for
 * assignment users.
 */
package com.zalnovik.learning.services.lxp

import com.zalnovik.learning.models.lxp.lxpfeedsmodel.AssignmentApiModel
import com.zalnovik.learning.models.lxp.myLearning.AssignorUserModelResponse
import unnamed.ApiResult
import unnamed.ErrorCode
import unnamed.Resource

interface IMyLearningsService {
    /**
     * String filters default to empty and list filters to null, so callers pass only the filters
     * they use by name; limit, offset and multiAssignmentFlow have no default and must always be
     * supplied.
     */
    suspend fun getFilteredSmartCard(
        limit: Int,
        offset: Int,
        assignmentCategory: String = "",
        query: String = "",
        startedFromDate: String = "",
        startedToDate: String = "",
        assignedFromDate: String = "",
        assignedToDate: String = "",
        dueFromDate: String = "",
        dueToDate: String = "",
        assignmentPriority: List<String>? = null,
        sortKey: String = "",
        order: String = "",
        multiAssignmentFlow: Boolean,
        assignorIds:List<String>? = null,

        ): Resource<AssignmentApiModel>

    suspend fun getAssignmentUsers(
        query: String, limit: Int, offset: Int
    ): ApiResult<AssignorUserModelResponse, out ErrorCode>

}
