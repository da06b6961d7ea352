package com.zalnovik.learning.checkIns.goals

import com.zalnovik.learning.models.User
import com.zalnovik.learning.models.checkIns.CheckInsUserModel
import com.zalnovik.learning.repositories.CheckInsRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import unnamed.ImageLoader
import androidx.lifecycle.ViewModel

class CheckInGoalFilterViewModel @Inject constructor(
    val user: User,
    val repository: CheckInsRepository,
    val glide: ImageLoader
) : ViewModel() {

    /**
     * getDefaults() runs on first access, not when the view model is built.
     */
    private val lazyDefaults = lazy { user.getDefaults() }
    var selectedFilter: String? = null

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

    fun setSelectedUser(selectedUser: CheckInsUserModel?) {
        /**
         * update retries the copy atomically, so concurrent changes to other fields are kept.
         */
        mutableUiState.update { currentState ->
            currentState.copy(selectedUser = selectedUser)
        }
    }
}
