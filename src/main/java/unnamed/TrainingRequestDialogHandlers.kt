package unnamed

import com.zalnovik.learning.services.SubmitActionService

/**
 * "Continue" of the schedule-conflict dialog: the request goes on through the LMS's next action.
 */
class ConflictContinueHandler(
    private val command: TrainingRequestCommand,
    private val result: SubmitActionService.SubmitActionResponse
) : () -> Unit {
    override fun invoke() {
        command.handleActionResponse(result)
    }
}

/** "Cancel" of the schedule-conflict dialog: nothing is requested. */
class ConflictCancelHandler : () -> Unit {
    override fun invoke() {}
}

/**
 * "Continue" of the wait-list dialog: the user is put on the wait list through the LMS's next action.
 */
class WatchlistContinueHandler(
    private val command: TrainingRequestCommand,
    private val result: SubmitActionService.SubmitActionResponse
) : () -> Unit {
    override fun invoke() {
        command.handleActionResponse(result)
    }
}

/** "Cancel" of the wait-list dialog: nothing is requested. */
class WatchlistCancelHandler : () -> Unit {
    override fun invoke() {}
}
