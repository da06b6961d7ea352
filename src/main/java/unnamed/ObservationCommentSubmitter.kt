package unnamed

import androidx.lifecycle.viewModelScope

import com.zalnovik.learning.observationChecklist.ObservationDetailsFragment

import kotlinx.coroutines.launch

private class ObservationCommentSubmitter(
    private val fragment: ObservationDetailsFragment
) : (Boolean, String) -> Unit {
    /**
     * The arguments go to submitValidation in a different order than they arrive: comments before
     * status.
     */
    override fun invoke(status: Boolean, comments: String) {
        val viewModel = fragment.viewModel
        // Read when invoked. The launch runs in viewModelScope, so it is cancelled only when the
        // ViewModel is cleared.
        val observationId = fragment.args.observationId
        viewModel.viewModelScope.launch {
            viewModel.submitValidation(
                viewModel,
                observationId,
                comments,
                status
            )
        }
    }
}
