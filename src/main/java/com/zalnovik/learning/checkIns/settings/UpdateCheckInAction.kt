/*
 * Saves check-in settings through the view model's repository and reports progress in saveState
 * rather than in the UI state that the topic actions write to, so a save's status is kept apart
 * from topic edits. The request arrives fully built.
 */
package com.zalnovik.learning.checkIns.settings

import com.zalnovik.learning.models.checkIns.UpdateCheckInRequest
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import unnamed.ApiLoadResult.ApiResultError
import unnamed.ApiLoadResult.Loading
import unnamed.ApiLoadResult.Success
import unnamed.MeetingEditViewModel

internal class UpdateCheckInAction(
        private val viewModel: MeetingEditViewModel,
        private val request: UpdateCheckInRequest
){
        suspend fun execute(){
                // execute returns only when the repository flow completes. Each emitted result
                // overwrites the previous save state.
                viewModel.repository.updateCheckIns(request).collectLatest { result ->
                        when(result) {
                                is ApiResultError -> {
                                        val errorMessage = result.errorResponse?.error?.message
                                                ?: result.exception.message ?: ""
                                        viewModel.saveState.update { UiState.Error(errorMessage) }
                                }
                                Loading -> viewModel.saveState.update { UiState.Loading }
                                is Success -> {
                                        viewModel.saveState.update { UiState.Success }
                                }
                        }
                }

        }
}
