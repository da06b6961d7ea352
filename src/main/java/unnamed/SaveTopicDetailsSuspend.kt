package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

class SaveTopicDetailsSuspend(
	@JvmField val viewModel: CheckInsViewModel5,
	@JvmField val topicId: String,
	@JvmField val notes: String,
)
{
	// Saves the conversation detail first, then the meeting notes
	suspend operator fun invoke(scope: CoroutineScope)
	{
		val hasError = viewModel.hasError
		val repository = viewModel.checkInsRepository
		val isLoading = viewModel.isLoading
		when (repository.fetchInsertUpdateConversationDetail(topicId))
		{
			is NetworkResult.Error ->
			{
				Logger.error("TopicDetailViewModel:: Error")
				isLoading.update { false }
				hasError.update { true }
				return
			}
			// Stops without clearing isLoading or setting hasError, and the meeting notes are not
			// saved.
			NetworkResult.Loading -> return
			is NetworkResult.Success -> {}
		}
		// Reached only after the conversation detail was saved successfully.
		when (repository.fetchInsertUpdateMeetingNotes(topicId, notes))
		{
			is NetworkResult.Error ->
			{
				Logger.error("TopicDetailViewModel:: Error")
				isLoading.update { false }
				hasError.update { true }
			}
			is NetworkResult.Success ->
			{
				isLoading.update { false }
			}
			// Leaves isLoading unchanged.
			NetworkResult.Loading -> {}
		}
	}
}
