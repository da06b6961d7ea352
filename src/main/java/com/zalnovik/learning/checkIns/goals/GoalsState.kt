/*
 * Loading, error-message or goal-list outcomes for the goals screen; Success may hold a null list.
 */
package com.zalnovik.learning.checkIns.goals

import com.zalnovik.learning.models.checkIns.GoalsForUserResponse

sealed interface GoalsState {
    data object Loading : GoalsState
    data class Error(val message: String) : GoalsState
    data class Success(val goals: List<GoalsForUserResponse.GoalItem>?) : GoalsState
}
