/*
 * Toggles a follow-up's completion and mirrors the change in the matching checklist line of its
 * meeting note. It first sets loading, then updates the stored status. It looks up the note, and
 * if none is found it fetches the conversation's meeting notes and tries the lookup once more. If
 * a note is found, it flips one checkbox and sends the edited content with the note's version.
 * Either way, it ends by clearing loading and setting any error state.
 */
package unnamed

import com.zalnovik.learning.models.checkIns.ConversationModel
import com.zalnovik.learning.models.checkIns.FollowUpModel
import com.zalnovik.learning.models.checkIns.MarkFollowUpRequest
import kotlinx.coroutines.flow.update

suspend fun CheckInsFollowUpsViewModel.markFollowUp(checked: Boolean, followUpModel: FollowUpModel) {
    uiState.update { it.copy(isLoading = true) }
    // Status goes to !checked with isLoading = true before any note lookup. If no note is found, it
    // is set again with isLoading = false.
    repository.updateFollowUpStatus(
        isLoading = true,
        completed = !checked,
        followUp = followUpModel
    )
    var note = repository.getNote(
        meetingId = followUpModel.meetingId ?: "",
        topicId = followUpModel.topicId?:"",
        ownerId = followUpModel.ownerId ?: ""
    )
    if (note == null){
        val conversationModel = followUpModel.conversation.target as ConversationModel
        repository.fetchInsertUpdateMeetingNotes(
            conversationId = conversationModel.id ?: "",
            meetingId = followUpModel.meetingId ?: ""
        )
        note = repository.getNote(
            meetingId = followUpModel.meetingId ?: "",
            topicId = followUpModel.topicId?:"",
            ownerId = followUpModel.ownerId ?: ""
        )
    }
    if (note != null ) {
        // Toggles the checkbox of the checklist line whose position matches the follow-up's order
        val detailsList = (note.content ?: "").lines().toMutableList()
        // Checking replaces "[ ]" with "[x]" and unchecking does the reverse. replace changes
        // every match within the chosen line.
        val (old, new) = if (checked) "[ ]" to "[x]" else "[x]" to "[ ]"
        val order = followUpModel.order ?: 0
        var index = 0
        // Only lines starting with "- [" are counted. For example, with order 1 and the lines "- [
        // ] a", "text", "- [ ] b", the third line is changed, because "text" is skipped and the
        // counter reaches 1 there.
        detailsList.forEachIndexed { i, detail ->
            if (detail.startsWith("- [")) {
                if (order == index) {
                    detailsList[i] = detail.replace(old, new)
                }
                index++
            }
        }
        // individual is true only when the note has an ownerId. The note's own version is sent
        // back with the edited content.
        val markFollowUpRequest = MarkFollowUpRequest(
            meetingId = note.meetingId,
            topicId = note.topicId,
            individual = note.ownerId != null,
            content = detailsList.joinToString(separator = "\n"),
            version = note.version
        )
        when(
            val temp = repository.markFollowUp(
                markFollowUpRequest,
                followUpModel,
                conversationId = (followUpModel.conversation.target as ConversationModel).id ?:"",
                isComplete = checked
            )
        ){
            is ApiLoadResult.ApiResultError -> {
                val errorResponse = temp.errorResponse
                // The message comes from the server error body if there is one. Otherwise it is
                // the exception message, or "" when that is null.
                val errorMessage = if (errorResponse != null) errorResponse.error.message else temp.exception.message ?: ""
                 uiState.update { it.copy(
                     isLoading = false,
                     isError = true,
                     message = errorMessage
                 )
                 }
            }
            else -> {
                uiState.update { it.copy(
                    isLoading = false
                )
                }
            }
        }
    }
    else{
        repository.updateFollowUpStatus(
            isLoading = false,
            completed = !checked,
            followUp = followUpModel
        )
        // Unlike the API error branch, the message here is empty.
        uiState.update {it.copy(
            isLoading = false,
            isError = true,
            message = ""
        )
        }
    }
}
