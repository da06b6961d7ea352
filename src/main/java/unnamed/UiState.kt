/*
 * Loading and None carry no data; Success holds an item and isFollowAction; Error holds an
 * optional message.
 */
package unnamed

sealed class UiState<out T> {
    data object Loading : UiState<Nothing>()
    data object None : UiState<Nothing>()
    data class Success<out T>(val item: T, val isFollowAction: Boolean) : UiState<T>()
    data class Error(val message: String?) : UiState<Nothing>()
}
