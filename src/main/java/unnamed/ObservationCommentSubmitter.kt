package unnamed

import androidx.lifecycle.viewModelScope

import com.zalnovik.learning.observationChecklist.ObservationDetailsFragment

import kotlinx.coroutines.launch

class ObservationCommentSubmitter(
    private val fragment: ObservationDetailsFragment
) : (Boolean, String) -> Unit {
    /**
     * The manager's decision (status: approved) with its comment, sent by ObservationApprovalSuspend (PUT .../approval):
     * comments before status.
     */
    override fun invoke(status: Boolean, comments: String) {
        val viewModel = fragment.viewModel
        // Read when invoked. The launch runs in viewModelScope, so it is cancelled only when the
        // ViewModel is cleared.
        val observationId = fragment.args.observationId
        viewModel.viewModelScope.launch {
            ObservationApprovalSuspend(
                viewModel,
                observationId,
                comments,
                status
            )
        }
    }
}
