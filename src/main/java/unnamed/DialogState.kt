package unnamed

import com.zalnovik.learning.models.lxp.detailviewmodel.MarkCompleteApiModel

/**
 * The mark-complete dialog of a card (CardDetailViewModel.primaryDialogState): loading, shown with
 * the server's answer, or the failure.
 */
data class DialogState(
    val showDialog: Boolean = false,
    val isLoading: Boolean = false,
    val response: MarkCompleteApiModel? = null,
    val failure: ErrorCode? = null
)
