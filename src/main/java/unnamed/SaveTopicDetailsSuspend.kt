/*
 * Loads a check-in topic's conversation detail and meeting notes through the view model's
 * repository. It reports the outcome through the view model's loading and error flows.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import timber.log.Timber

class SaveTopicDetailsSuspend(
	@JvmField val viewModel: CheckInTopicDetailViewModel,
	@JvmField val conversationId: String,
	@JvmField val meetingId: String,
)
{
	// Fetches and stores the conversation detail first, then the meeting notes
	suspend operator fun invoke(scope: CoroutineScope)
	{
		val hasError = viewModel.errorFlag
		val repository = viewModel.repository
		val isLoading = viewModel.loadingFlag
		when (repository.fetchInsertUpdateConversationDetail(conversationId))
		{
			is ApiLoadResult.ApiResultError ->
			{
				Timber.e("TopicDetailViewModel:: Error")
				isLoading.update { false }
				hasError.update { true }
				// Returning here skips the meeting-notes request; a Loading result also returns
				// and leaves the loading flag as it was.
				return
			}
			ApiLoadResult.Loading -> return
			is ApiLoadResult.Success -> {}
		}
		when (repository.fetchInsertUpdateMeetingNotes(conversationId, meetingId))
		{
			is ApiLoadResult.ApiResultError ->
			{
				Timber.e("TopicDetailViewModel:: Error")
				isLoading.update { false }
				hasError.update { true }
			}
			is ApiLoadResult.Success ->
			{
				isLoading.update { false }
			}
			// A Loading result for the notes leaves both flags unchanged.
			ApiLoadResult.Loading -> {}
		}
	}
}
