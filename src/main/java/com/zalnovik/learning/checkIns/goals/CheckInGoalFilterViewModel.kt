package com.zalnovik.learning.checkIns.goals

import com.zalnovik.learning.models.User
import com.zalnovik.learning.models.checkIns.CheckInsUserModel
import com.zalnovik.learning.repositories.CheckInsRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import unnamed.ImageRequestFactory
import androidx.lifecycle.ViewModel

class CheckInGoalFilterViewModel @Inject constructor(
    val user: User,
    val repository: CheckInsRepository,
    val glide: ImageRequestFactory
) : ViewModel() {

    var selectedFilter: String? = null

    /** The check-ins localization as stored (the sheet's labels). */
    val localization = lazy { repository.getLocalCheckInsLocalization() }

    /** The date format of the dates the goals screen sent. */
    var userDateFormat: String? = null

    /**
     * Starts with every field null and no error, so collectors first render this empty state.
     */
    private val mutableUiState = MutableStateFlow(CheckInGoalFilterUiState())
    val uiState: StateFlow<CheckInGoalFilterUiState> = mutableUiState

    data class CheckInGoalFilterUiState(
        val startDate: String? = null,
        val endDate: String? = null,
        val selectedUser: CheckInsUserModel? = null,
        val user1: CheckInsUserModel? = null,
        val user2: CheckInsUserModel? = null,
        val isError: Boolean = false
    )

    /** The range, the chosen participant and both participants, as the goals screen sent them. */
    fun applyInitialState(
        startDate: String,
        endDate: String,
        selectedUser: CheckInsUserModel?,
        user1: CheckInsUserModel?,
        user2: CheckInsUserModel?,
        userDateFormat: String,
    ) {
        this.userDateFormat = userDateFormat
        mutableUiState.update {
            it.copy(startDate = startDate, endDate = endDate, selectedUser = selectedUser, user1 = user1, user2 = user2)
        }
    }

    /** The first radio (UiStateRenderer checks it for any participant but user1): user2. */
    fun selectFirstItem() = setSelectedUser(uiState.value.user2)

    /** The second radio: user1. */
    fun selectSecondItem() = setSelectedUser(uiState.value.user1)

    fun setSelectedUser(selectedUser: CheckInsUserModel?) {
        /**
         * update retries the copy atomically, so concurrent changes to other fields are kept.
         */
        mutableUiState.update { currentState ->
            currentState.copy(selectedUser = selectedUser)
        }
    }
}
