/*
 * Screen load states: loading, success, or an error carrying a message.
 */
package com.zalnovik.learning.checkIns.settings

sealed interface UiState {
    data object Loading : UiState
    data object Success : UiState
    data class Error(val errorMessage: String) : UiState
}
