/*
 * Immutable attachment-list UI state; defaults are no list (null), a Success status holding 0, and
 * enabled.
 */
package unnamed

import com.zalnovik.learning.models.observationChecklist.observationAttachments.ObservationAttachments

data class AttachmentListUiState(
    val attachments: List<ObservationAttachments>? = null,
    val attachmentListFetchStatus: ApiLoadResult.Success<Int> = ApiLoadResult.Success(0),
    val isEnabled: Boolean = true,
)
