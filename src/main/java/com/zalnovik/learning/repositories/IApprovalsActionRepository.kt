package com.zalnovik.learning.repositories

import com.zalnovik.learning.commands.ApprovalActionType
import com.zalnovik.learning.models.Approval
import com.zalnovik.learning.models.ApprovalActionComment

import unnamed.ObservableValue
import unnamed.StateValue

interface IApprovalsActionRepository {
    var showSpinner: StateValue<Boolean>
    /**
     * actionComplete defaults to a fresh ObservableValue holding null, so no caller can observe
     * completion unless it passes its own.
     */
    fun submit(
        action: ApprovalActionType,
        approval: Approval,
        comments: ApprovalActionComment,
        actionComplete: ObservableValue<Boolean> = ObservableValue(null),
        isFromNotification: Boolean,
    )
}
