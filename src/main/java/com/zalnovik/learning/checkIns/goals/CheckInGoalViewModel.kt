/*
 * Loads the goals of one check-in participant for a date range. Setting conversationIdState
 * fetches the conversation, picks a participant and writes that user with the current startDate
 * and endDate into selectionState. A second collector fetches goals for each complete selection
 * and maps every ApiLoadResult into goalsState. startDate, endDate and dateFormat are read only
 * when these collectors run, so set them before the id changes.
 */
package com.zalnovik.learning.checkIns.goals

import timber.log.Timber

import com.zalnovik.learning.models.User
import com.zalnovik.learning.models.checkIns.ConversationModel
import com.zalnovik.learning.repositories.CheckInsRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import unnamed.ApiLoadResult
import unnamed.DateUtils
import unnamed.NetworkUtilWrapper
import unnamed.UserGoalFilterUiState
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.ViewModel

class CheckInGoalViewModel @Inject constructor(
    private val networkUtilWrapper: NetworkUtilWrapper,
    val currentUser: User,
    val checkInsRepository: CheckInsRepository
): ViewModel() {

    // Pattern of the selected dates; "yyyy/MM/dd" is used while unset.
    var dateFormat: String? = null

    /**
     * Starts as Loading, so observers see loading until the first complete selection produces a
     * result.
     */
    private val mutableGoalsState = MutableStateFlow<GoalsState>(GoalsState.Loading)
    val goalsState: StateFlow<GoalsState> = mutableGoalsState

    val conversationState = MutableStateFlow<ConversationModel?>(null)
    val selectionState = MutableStateFlow(UserGoalFilterUiState())
    /**
     * Copied into selectionState only when a conversation is emitted; changing it later does not
     * start a fetch by itself.
     */
    var startDate: String? = null
    var endDate: String? = null
    val conversationIdState = MutableStateFlow<String?>(null)

    init {
        viewModelScope.launch {
            selectionState.collectLatest { selection ->
                if (selection.selectedUser != null && selection.startDate != null && selection.endDate != null) {
                    val userId = selection.selectedUser.id.toString()
                    val start = selection.startDate
                    val end = selection.endDate
                    coroutineScope {
                        // Both dates go through the same pattern, with yyyy/MM/dd used while
                        // dateFormat is null; collectLatest cancels this fetch when a newer
                        // selection arrives.
                        checkInsRepository.fetchGoalsForUserForRange(
                            userId = userId,
                            startDate = DateUtils.toIsoDay(dateFormat ?: "yyyy/MM/dd", start),
                            endDate = DateUtils.toIsoDay(dateFormat ?: "yyyy/MM/dd", end)
                        ).collectLatest { result ->
                            when (result) {
                                is ApiLoadResult.ApiResultError -> {
                                    // A missing error body or message becomes an empty string,
                                    // never null.
                                    mutableGoalsState.update {
                                        GoalsState.Error(
                                            message = result.errorResponse?.error?.message ?: ""
                                        )
                                    }
                                }

                                ApiLoadResult.Loading -> {
                                    mutableGoalsState.update { GoalsState.Loading }
                                }

                                is ApiLoadResult.Success -> {
                                    mutableGoalsState.update {
                                        // Success accepts a null list, so a response without goals
                                        // passes through as null rather than as an empty list.
                                        GoalsState.Success(
                                            goals = result.data.data
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        viewModelScope.launch {
            conversationIdState.collectLatest { id ->
                id?.let { it ->
                    Timber.v("CheckInGoalViewModel:: Id Fetched")
                    // A new id cancels collection of the previous conversation; a null id leaves
                    // the earlier conversation and selection in place.
                    checkInsRepository.getConversation(it).collectLatest { conversation ->
                        conversation?.let { model ->
                            Timber.v("CheckInGoalViewModel:: Model Fetched")
                            // If user2.target.managerId equals currentUser.id, user2 is selected;
                            // otherwise user1 is, including when managerId is null.
                            if (model.user2.target.managerId == null || model.user2.target.managerId != currentUser.id) {
                                selectionState.update {
                                    it.copy(
                                        selectedUser = model.user1.target,
                                        startDate = startDate,
                                        endDate = endDate
                                    )
                                }
                            } else {
                                selectionState.update {
                                    it.copy(
                                        selectedUser = model.user2.target,
                                        startDate = startDate,
                                        endDate = endDate
                                    )
                                }
                            }
                        }
                        // Runs for every emission, so a null conversation clears conversationState
                        // but leaves selectionState unchanged.
                        conversationState.update { conversation }
                    }
                }
            }
        }
    }
}
