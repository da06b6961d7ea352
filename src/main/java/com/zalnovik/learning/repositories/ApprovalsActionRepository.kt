package com.zalnovik.learning.repositories

import androidx.lifecycle.MutableLiveData
import com.zalnovik.learning.commands.ApprovalActionType
import com.zalnovik.learning.models.Approval
import com.zalnovik.learning.models.ApprovalActionComment
import com.zalnovik.learning.models.User
import com.zalnovik.learning.services.IApprovalActionService
import javax.inject.Inject
import unnamed.AppAnalytics
import unnamed.ApprovalActionCommand
import unnamed.ApprovalApproveCommand
import unnamed.ApprovalDenyCommand
import unnamed.MainDispatcherProvider

/**
 * Runs the approver's decision on a training request as the command for its action
 * ([ApprovalApproveCommand], [ApprovalDenyCommand]); the commands show [showSpinner] while they run and
 * post their outcome to the caller's actionComplete.
 */
class ApprovalsActionRepository @Inject constructor(
    val user: User,
    val approvalRepository: IApprovalsRepository,
    val approvalActionService: IApprovalActionService,
    val dispatcher: MainDispatcherProvider,
    val appAnalytics: AppAnalytics
) : IApprovalsActionRepository {

    override var showSpinner: MutableLiveData<Boolean> = MutableLiveData(false)

    override fun submit(
        action: ApprovalActionType,
        approval: Approval,
        comments: ApprovalActionComment,
        actionComplete: MutableLiveData<Boolean>,
        isFromNotification: Boolean,
    ) {
        val command = when (action) {
            ApprovalActionType.APPROVE -> ApprovalApproveCommand(
                user, approval, comments, this, approvalRepository, approvalActionService, dispatcher, appAnalytics,
                actionComplete, isFromNotification
            )
            ApprovalActionType.DENY -> ApprovalDenyCommand(
                user, approval, comments, this, approvalRepository, approvalActionService, dispatcher, appAnalytics,
                actionComplete, isFromNotification
            )
            // The tree has no command for a deferral: the portal takes it as it takes a denial.
            ApprovalActionType.DEFER -> object : ApprovalActionCommand(action, approval, this@ApprovalsActionRepository, dispatcher, appAnalytics, isFromNotification) {
                override suspend fun performAction() {
                    val done = approvalActionService.submit(action, approval, comments, approvalActionService.api)
                    if (done) approvalRepository.fetchPendingApprovals(user)
                    actionComplete.postValue(done)
                }
            }
        }
        command.execute(appAnalytics)
    }
}
