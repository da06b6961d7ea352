package unnamed

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update

class ConversationMeetingsLoader(val viewModel: CheckInsViewModel, val conversationId: String) {
    suspend fun invoke() {
        viewModel.itemsState.update { MeetingsState.Loading }
        val result = viewModel.repository.fetchInsertUpdateConversationDetail(conversationId)
        // On error, stored meetings still show if any exist; an empty or null list becomes Error.
        when (result) {
            is ApiResult.ApiResultError -> {
                viewModel.repository.getMeetings(conversationId).collectLatest {
                    if (!it.isNullOrEmpty()) viewModel.itemsState.update { MeetingsState.Loaded(it) }
                    else viewModel.itemsState.update { MeetingsState.Error }
                }
            }
            // Leaves the state at Loading.
            ApiResult.Loading -> {

            }
            is ApiResult.Success -> {
                viewModel.repository.getMeetings(conversationId).collectLatest {
                    // Null emissions keep the previous state.
                    if (it != null)
                        viewModel.itemsState.update { MeetingsState.Refreshed(it) }
                }
            }
        }

    }
}
