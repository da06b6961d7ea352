/*
 * Approve command for one approval item. It hands APPROVE, the approval, the repository,
 * dispatcher, analytics and the isApprover flag (as isFinalApproval) to ApprovalActionCommand. Its
 * performAction submits the approval with the comments through the action service's api. The
 * result reaches callers only through the actionComplete LiveData.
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

class ApprovalApproveCommand(
    val user: User,
    approval: Approval,
    val comments: ApprovalActionComment,
    approvalsActionRepository: ApprovalsActionRepository,
    val approvalRepository: IApprovalsRepository,
    val approvalActionService: IApprovalActionService,
    dispatcher: MainDispatcherProvider,
    appAnalytics: AppAnalytics,
    val actionComplete: MutableLiveData<Boolean>,
    isApprover: Boolean
) : ApprovalActionCommand(
    approvalActionType = ApprovalActionType.APPROVE,
    approval = approval,
    approvalsActionRepository = approvalsActionRepository,
    dispatcher = dispatcher,
    appAnalytics = appAnalytics,
    isFinalApproval = isApprover
){

    override fun getCommandName(): String {
        return "ApprovalApproveActionCommand"
    }

    override suspend fun performAction(){
        val item = approval
        // An approval with no approvee returns here without submitting, and nothing is posted to
        // actionComplete, so observers get no result.
        if (item.approvee == null) return
        val action = ApprovalActionType.APPROVE
        val api = approvalActionService.api

        // Attempt to submit approval action
        val isSuccess: Boolean = approvalActionService.submit(action, item, comments, api)
        // On success, the user's pending approvals are refetched and the success is logged with
        // the training type name before true is posted. postValue allows posting from a non-main
        // thread.
        if (isSuccess) {
            approvalRepository.fetchPendingApprovals(user);
            logSuccess(item.trainingTypeName, ApprovalActionType.APPROVE);
            actionComplete.postValue(true);
        } else {
            // A failed submit posts false, with no refetch and no logging.
            actionComplete.postValue(false);
        }
    }
}
