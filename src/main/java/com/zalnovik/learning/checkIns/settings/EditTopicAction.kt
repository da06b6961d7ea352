/*
 * Sends an edit of one topic in a conversation and mirrors the request's progress into the view
 * model's shared UI state. The constructor captures every field. execute builds the request, calls
 * the view model's repository and collects the returned flow, turning each Loading, error or
 * Success result into the matching UiState.
 */
package com.zalnovik.learning.checkIns.settings

import com.zalnovik.learning.models.checkIns.AddTopicRequest
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import unnamed.ApiLoadResult.ApiResultError
import unnamed.ApiLoadResult.Loading
import unnamed.ApiLoadResult.Success
import unnamed.MeetingEditViewModel

internal class EditTopicAction(
        private val viewModel: MeetingEditViewModel,
        private val conversationId: String,
        private val topicName: String?,
        private val sortOrder: Int,
        private val topicType: String,
        private val topicDescription: String,
        private val isEnabled: Boolean,
        private val weight: Int
){
        suspend fun execute(){
                // A null topic name is sent as an empty string. The other values pass through in
                // the constructor's order.
                val addTopicRequest = AddTopicRequest(
                        topicName ?: "",
                        sortOrder,
                        topicType,
                        topicDescription,
                        isEnabled,
                        weight
                )
                viewModel.repository.editTopicForConversation(conversationId,addTopicRequest).collectLatest {result ->
                        when(result) {
                                is ApiResultError -> {
                                        // Prefers the server's error message, then the exception's
                                        // message, then an empty string, so Error always carries
                                        // some text.
                                        val errorMessage = result.errorResponse?.error?.message
                                                ?: result.exception.message ?: ""
                                        viewModel.mutableUiState.update { UiState.Error(errorMessage) }
                                }
                                Loading -> viewModel.mutableUiState.update { UiState.Loading }
                                is Success -> {
                                        viewModel.mutableUiState.update { UiState.Success }
                                }
                        }
                }
        }
}
