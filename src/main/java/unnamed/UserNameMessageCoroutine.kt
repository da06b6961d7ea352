/*
 * Shows a snackbar naming the user from a successful follow result, then clears the loading flag
 * and resets the influencers state.
 */
package unnamed

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import com.zalnovik.learning.models.lxp.common.UserItemUiModel

internal suspend fun userNameMessageCoroutine(messageResult: UiState.Success<*>, singularFormat: String, pluralFormat: String, messenger: SnackbarHostState, loading: MutableState<Boolean>, viewModel: DiscoverViewModel) {
    // A follow action uses singularFormat and any other action uses pluralFormat. Each gets the
    // user's name.
    val message = if (messageResult.isFollowAction) {
        String.format(singularFormat, (messageResult.item as UserItemUiModel).name)
    } else {
        String.format(pluralFormat, (messageResult.item as UserItemUiModel).name)
    }
    // This suspends until the snackbar is dismissed, so loading clears only afterwards.
    messenger.showSnackbar(message)

    loading.value = false
    viewModel.influencersState.value = UiState.None
}
