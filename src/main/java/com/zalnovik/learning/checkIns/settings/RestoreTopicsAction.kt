/*
 * Restores topics for a conversation by sending a topic order list and a topic to add in a single
 * repository call, then reflecting progress in the view model's shared UI state. The topic name
 * and selected topic type are read from the view model when execute runs, not taken from the
 * constructor. The result flow is collected and mapped to UiState in the same way as in the other
 * topic actions.
 */
package com.zalnovik.learning.checkIns.settings

import com.zalnovik.learning.models.checkIns.AddTopicRequest
import com.zalnovik.learning.models.checkIns.UpdateTopicOrderRequest
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import unnamed.ApiLoadResult.ApiResultError
import unnamed.ApiLoadResult.Loading
import unnamed.ApiLoadResult.Success
import unnamed.MeetingEditViewModel

internal class RestoreTopicsAction(
        private val viewModel: MeetingEditViewModel,
        private val conversationId: String,
        private val topics: List<UpdateTopicOrderRequest.Topic>,
        private val sortOrder: Int,
        private val topicType: String,
        private val position: Int
){
        suspend fun execute(){
                // This is read once per call, so a later change to the selection does not alter a
                // request that is already built.
                val selectedTopicType = viewModel.selectedTopicType.value.toString()
                val updateTopicOrderRequest = UpdateTopicOrderRequest(
                        topics
                )

                // The added topic is always sent with its flag set to false. The constructor's
                // position goes in the last slot.
                val addTopicRequest = AddTopicRequest(
                        viewModel.topicName.value ?: "",
                        sortOrder,
                        selectedTopicType,
                        topicType,
                        false,
                        position
                )
                viewModel.repository.restoreForConversation(conversationId,updateTopicOrderRequest,addTopicRequest).collectLatest {result ->
                        when(result) {
                                is ApiResultError -> {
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
