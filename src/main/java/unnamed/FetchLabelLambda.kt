/*
 * Shows a label through the repository, then clears the loading flag and resets the channels UI
 * state to None.
 */
package unnamed

import com.zalnovik.learning.models.lxp.ChannelItemUiModel

class FetchLabelLambda(
    val labelState: UiState.Success,
    val labelFormat: String,
    val fallbackLabel: String,
    val repository: SingleFlightLock,
    val loadingFlag: MutableState<Boolean>,
    val screenState: DiscoverViewModel.ScreenState,
) {
    suspend fun invoke() {
        val label =
                if (labelState.isFollowAction)
                    // For a follow action, the channel item's label fills labelFormat; this
                    // requires the item to be a ChannelItemUiModel.
                    String.format(labelFormat, (labelState.item as ChannelItemUiModel).label)
                else fallbackLabel

        repository.show(label)
        loadingFlag.value = false
        screenState.channelsUiState.value = UiState.None
    }
}
