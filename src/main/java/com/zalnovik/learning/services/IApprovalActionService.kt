package com.zalnovik.learning.services

import com.zalnovik.learning.commands.ApprovalActionType
import com.zalnovik.learning.models.Approval
import com.zalnovik.learning.models.ApprovalActionComment

interface IApprovalActionService {
    val api: ApprovalActionService.API

    /**
     * Approves, denies or defers the request with the approver's comment; true when the portal took
     * the action.
     */
    suspend fun submit(action: ApprovalActionType, approval: Approval, comments: ApprovalActionComment, api: ApprovalActionService.API): Boolean
}
