package com.zalnovik.learning.repositories

import com.zalnovik.learning.commands.ApprovalActionType
import com.zalnovik.learning.models.Approval
import com.zalnovik.learning.models.ApprovalActionComment

import androidx.lifecycle.MutableLiveData

interface IApprovalsActionRepository {
    var showSpinner: MutableLiveData<Boolean>
    /**
     * actionComplete defaults to a fresh MutableLiveData holding null, so no caller can observe
     * completion unless it passes its own.
     */
    fun submit(
        action: ApprovalActionType,
        approval: Approval,
        comments: ApprovalActionComment,
        actionComplete: MutableLiveData<Boolean> = MutableLiveData(),
        isFromNotification: Boolean,
    )
}
