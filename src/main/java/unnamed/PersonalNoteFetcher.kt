package unnamed

import com.zalnovik.learning.R
import kotlinx.coroutines.CoroutineScope

/**
 * Fetches the current meeting's personal note from the server into the store (the current tab
 * shows it from there); a failed fetch shows the generic error.
 */
class PersonalNoteFetcher(
    @JvmField val viewModel: MeetingNoteViewModel,
    @JvmField val meetingId: String,
    @JvmField val conversationId: String,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val result = viewModel.repository.upsertMeetingPersonalNotes(conversationId, listOf(meetingId))
        if (result is ApiLoadResult.ApiResultError) {
            viewModel.saveStatusState.value = R.string.unknown_error
        }
    }
}
