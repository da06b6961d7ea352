/*
 * Loads the meetings of one conversation into the view model's itemsState: it sets Loading, asks
 * the repository to fetch the conversation detail, then reads the stored meetings flow in a way
 * that depends on the result.
 */
package unnamed

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update

class ConversationMeetingsLoader(val viewModel: CheckInDetailViewModel, val conversationId: String) {
    suspend fun invoke() {
        viewModel.itemsState.update { MeetingsState.Loading }
        val result = viewModel.repository.fetchInsertUpdateConversationDetail(conversationId)
        when (result) {
            is ApiLoadResult.ApiResultError -> {
                // On failure the stored meetings are the fallback: a non-empty list becomes
                // Loaded, and null or empty becomes Error.
                viewModel.repository.getMeetings(conversationId).collectLatest { meetings ->
                    if (!meetings.isNullOrEmpty()) viewModel.itemsState.update { MeetingsState.Loaded(meetings) }
                    else viewModel.itemsState.update { MeetingsState.Error }
                }
            }
            // A Loading result changes nothing, so itemsState stays at the Loading set above.
            ApiLoadResult.Loading -> {

            }
            is ApiLoadResult.Success -> {
                // collectLatest keeps invoke suspended while this flow is open, and each non-null
                // list replaces the state with Refreshed.
                viewModel.repository.getMeetings(conversationId).collectLatest { meetings ->
                    if (meetings != null)
                        viewModel.itemsState.update { MeetingsState.Refreshed(meetings) }
                }
            }
        }

    }
}
