package unnamed

import com.zalnovik.learning.models.notificationsModel.MarkActionState

/**
 * The outcome of a mark-read/unread request for one notification, as the list shows it.
 */
data class MarkActionResult(
    val status: ResultStatus,
    val state: MarkActionState
)
