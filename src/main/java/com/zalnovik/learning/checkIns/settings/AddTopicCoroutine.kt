/*
 * Sends an add-topic request for one conversation through the view model's repository and copies
 * each load result it emits into the view model's shared UI state. The caller only has to run
 * addTopic from a coroutine; a null topic name is sent as an empty title.
 */
package com.zalnovik.learning.checkIns.settings

import com.zalnovik.learning.models.checkIns.AddTopicRequest
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import unnamed.ApiLoadResult
import unnamed.MeetingEditViewModel

class AddTopicCoroutine(
    private val viewModel: MeetingEditViewModel,
    private val conversationId: String,
    private val topicName: String?,
    private val order: Int,
    private val sourceId: String?
) {
    suspend fun addTopic() = viewModel.repository.addTopicToConversation(
        conversationId,
        AddTopicRequest(title = topicName ?: "", order = order, id = sourceId)
    ).collectLatest { result ->
        when (result) {
            is ApiLoadResult.Success -> viewModel.mutableUiState.update { UiState.Success }
            is ApiLoadResult.ApiResultError -> viewModel.mutableUiState.update { UiState.Error(result.errorResponse?.error?.message ?: result.exception.message ?: "") }
            ApiLoadResult.Loading -> viewModel.mutableUiState.update { UiState.Loading }
        }
    }

}
