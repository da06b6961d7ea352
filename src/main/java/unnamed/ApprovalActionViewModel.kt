package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import com.zalnovik.learning.commands.ApprovalActionType
import com.zalnovik.learning.models.Approval
import com.zalnovik.learning.models.ApprovalActionComment
import com.zalnovik.learning.models.User
import com.zalnovik.learning.repositories.IApprovalsActionRepository
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject

/**
 * The approval action screen's state: the decision is sent through [approvalsActionRepository], whose
 * spinner shows while it runs; [actionResult] gets true or false when the portal has answered.
 */
class ApprovalActionViewModel @Inject constructor(
    val approvalsActionRepository: IApprovalsActionRepository,
    val appAnalytics: AppAnalytics,
    val user: User
) : ViewModel() {

    /**
     * Whether a submitted action still waits to be followed by leaving the screen.
     */
    class ActionCompleted {
        val pending = AtomicBoolean(false)
    }

    val actionResult = MutableLiveData<Boolean>()

    val actionCompleted = ActionCompleted()

    val showSpinner: LiveData<Boolean>
        get() = approvalsActionRepository.showSpinner

    /**
     * The submit button is enabled while no action runs.
     */
    val submitEnabled: LiveData<Boolean> = approvalsActionRepository.showSpinner.map { !it }

    fun submit(action: ApprovalActionType, approval: Approval, comments: ApprovalActionComment, notify: Boolean) {
        actionCompleted.pending.set(true)
        approvalsActionRepository.submit(action, approval, comments, actionResult, notify)
    }
}
