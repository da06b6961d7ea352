/*
 * Starts a job on the view model's conversation job holder, in the view model's scope. The start
 * hook is UpdateLoadingState(origin, 2), and on success SyncStepCoroutine saves the job's String
 * result as a collaborative note.
 */
package unnamed

import androidx.lifecycle.viewModelScope

class LaunchSyncCoroutine(
    private val origin: GoalViewModel,
    private val category: String,
    private val resourceId: String,
    private val message: String
) {

    fun launch() {
        origin.conversationJobHolder.launch(
            onStart = UpdateLoadingState(origin, 2),
            onSuccess = LaunchSyncCoroutine.SyncStepCoroutine(origin, category, resourceId, message)::invoke,
            viewModelScope = origin.viewModelScope
        )
    }

    class SyncStepCoroutine(
        private val origin: GoalViewModel,
        private val category: String,
        private val resourceId: String,
        private val message: String
    ) {
        /**
         * The note text is the job's result, while message goes in last, after the false flag.
         */
        suspend operator fun invoke(result: String) {
            GoalViewModel.saveCollaborativeNote(
                origin,
                category,
                resourceId,
                result,
                false,
                message
            )
        }
    }
}
