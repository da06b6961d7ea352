package unnamed

import com.zalnovik.learning.models.observationChecklist.observationAttachments.ObservationAttachments

/**
 * Null attachments is the default and differs from an empty list. The fetch status starts as
 * Success(0).
 */
data class AttachmentListUiState(
    val attachments: List<ObservationAttachments>? = null,
    val attachmentListFetchStatus: ApiResult3.Success<Int> = ApiResult3.Success(0),
    val isEnabled: Boolean = true,
)
