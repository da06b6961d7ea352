/*
 * Denies a single approval: the base command is set up with the DENY action type, and
 * performAction submits the denial with the given comments through the action service. On success
 * it refetches the user's pending approvals, logs success under the approval's training type name
 * and posts true to actionComplete; on failure it posts false.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import com.zalnovik.learning.commands.ApprovalActionType
import com.zalnovik.learning.models.Approval
import com.zalnovik.learning.models.ApprovalActionComment
import com.zalnovik.learning.models.User
import com.zalnovik.learning.repositories.ApprovalsActionRepository
import com.zalnovik.learning.repositories.IApprovalsRepository
import com.zalnovik.learning.services.IApprovalActionService

class ApprovalDenyCommand(
    val user: User,
    approval: Approval,
    val comments: ApprovalActionComment,
    approvalsActionRepository: ApprovalsActionRepository,
    val approvalRepository: IApprovalsRepository,
    val approvalActionService: IApprovalActionService,
    dispatcher: MainDispatcherProvider,
    appAnalytics: AppAnalytics,
    val actionComplete: MutableLiveData<Boolean>,
    z: Boolean
) : ApprovalActionCommand(
    ApprovalActionType.DENY,
    approval,
    approvalsActionRepository,
    dispatcher,
    appAnalytics,
    z
) {
    val deniedApproval: Approval = approval

    override fun getCommandName(): String {
        return "ApprovalDenyActionCommand"
    }

    public override suspend fun performAction() {
        // An approval without an approvee ends here with nothing submitted and nothing posted, so
        // actionComplete observers get no value for it.
        if (deniedApproval.approvee == null) {
            return
        }

        val responseID = approvalActionService.submit(
            ApprovalActionType.DENY,
            deniedApproval,
            comments,
            approvalActionService.api,
        )

        if (responseID) {
            approvalRepository.fetchPendingApprovals(user)
            logSuccess(deniedApproval.trainingTypeName, ApprovalActionType.DENY)
            actionComplete.postValue(true)
        } else {
            actionComplete.postValue(false)
        }
    }
}
