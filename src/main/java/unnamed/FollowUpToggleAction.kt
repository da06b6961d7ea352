/*
 * Toggles one follow-up's checkbox inside its meeting note and saves the edited note. The flow is:
 * mark the UI as loading, call updateFollowUpStatus, find the note (fetching notes once if it is
 * missing), rewrite the matching task line, then send markFollowUp. The UI state lives in the view
 * model's uiStateFlow and is changed only through updateState. If no note can be found,
 * updateFollowUpStatus is called again with false and an error state is set. Every return path
 * clears isLoading.
 */
package unnamed

import com.zalnovik.learning.models.checkIns.FollowUpModel
import com.zalnovik.learning.models.checkIns.MarkFollowUpRequest
import unnamed.ApiLoadResult.ApiResultError

class FollowUpToggleAction(
    private val viewModel: MeetingFollowUpsViewModel,
    private val checked: Boolean,
    private val followUp: FollowUpModel,
) {

    suspend operator fun invoke() {
        val repo       = viewModel.repository
        val meetingId  = followUp.meetingId  ?: ""
        val topicId    = followUp.topicId    ?: ""
        val ownerId    = followUp.ownerId   ?: ""
        // The follow-up's order is used as a zero-based position among the note's task lines, not
        // among all lines; a null order selects the first task line.
        val notes      = followUp.order     ?: 0

        updateState { it.copy(isLoading = true) }

        // This call runs with true before any lookup; the no-note path below repeats it with
        // false, so these two calls must stay paired.
        repo.updateFollowUpStatus(true, !checked, followUp)

        var note = repo.getNote(meetingId, topicId, ownerId)
        // A missing note triggers one fetch by conversation id, then a single retry of the lookup;
        // there is no further retry.
        if (note == null) {
            val convId = followUp.conversation.target.id ?: ""
            repo.fetchInsertUpdateMeetingNotes(convId, meetingId)
            note = repo.getNote(meetingId, topicId, ownerId)
        }
        if (note == null) {
            repo.updateFollowUpStatus(false, !checked, followUp)
            updateState { it.copy(isLoading = false, isError = true, message = "") }
            return
        }

        // Toggle the checkbox of the follow-up at the given position among the note's task lines.
        var index = 0
        // Only lines starting with "- [" advance the index. For example, with order 1 and lines "-
        // [ ] a", "text", "- [x] b" and checked false, the text line is skipped, "- [x] b" is task
        // 1 and becomes "- [ ] b". replace changes every matching bracket pair in that line.
        val content = (note.content ?: "").lines().map { line ->
            if (line.startsWith("- [")) {
                val updated = if (index == notes) {
                    if (checked) line.replace("[ ]", "[x]")
                    else         line.replace("[x]", "[ ]")
                } else line
                index++
                updated
            } else line
        }.joinToString("\n")

        val request = if (checked) MarkFollowUpRequest(
            note.meetingId,
            note.topicId,
            note.ownerId != null,
            content,
            note.version
        ) else
            MarkFollowUpRequest(
                note.meetingId,
                note.topicId,
                note.ownerId != null,
                content,
                note.version
            )

        val convId = followUp.conversation.target.id ?: ""
        val result = repo.markFollowUp(request, followUp, convId, checked)
        if (result is ApiResultError) {
            // A server error body's message is preferred; otherwise the exception message is used,
            // or an empty string if it has none.
            val msg = if (result.errorResponse != null) {
                result.errorResponse.error.message
            } else
                result.exception.message ?: ""

            updateState { it.copy(isLoading = false, isError = true, message = msg) }
        } else {
            updateState { it.copy(isLoading = false) }
        }
    }

    /**
     * The compare-and-set loop reapplies transform to the latest value until no other writer has
     * changed the state in between, so transform may run more than once.
     */
    private fun updateState(transform: (FollowUpActionUIState) -> FollowUpActionUIState) {
        val flow = viewModel.uiStateFlow
        while (true) {
            val current = flow.value
            val new     = transform(current)
            if (flow.compareAndSet(current, new)) return
        }
    }
}
