/*
 * When a channel is given, this launches work in the view model's scope that waits for the channel
 * list to load. That work clears every channel's selection and marks the one with the same id,
 * looking in channels first and then in additionalChannels. It then emits a state copy that
 * carries a fresh list of channels. The shared selection is cleared right after the launch, before
 * that work runs.
 */
package unnamed

import com.zalnovik.learning.models.lxp.ChannelItemUiModel

import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.launch

class ChannelSelectionCoroutine(
    private val selectedChannel: ChannelItemUiModel?,
    private val discoverViewModel: CarousalsViewAllViewModel,
    private val discoverSharedViewModel: SharedViewModel
) {
    suspend operator fun invoke() {
        if (selectedChannel != null) {
            val channelCopy = selectedChannel.copy()

            discoverViewModel.viewModelScope.launch {
                // Awaiting first makes the flags apply to the loaded list, not to whatever
                // channels holds earlier.
                discoverViewModel.channelsDeferred.await()

                // Deselect all
                discoverViewModel.channels.forEach { it.isSelected = false }
                // Select one to follow
                val selectedItem =
                    discoverViewModel.channels.find { it.id == channelCopy.id }
                        ?: discoverViewModel.additionalChannels.find { it.id == channelCopy.id }
                // With no match in either list, every channel stays deselected. A match found only
                // in additionalChannels is not in the emitted list.
                selectedItem?.isSelected = true
                discoverViewModel.viewModelScope.launch {
                    discoverViewModel.mutableState.emit(
                        discoverViewModel.mutableState.value.copy(
                            mutableList = discoverViewModel.channels.toMutableList()
                        )
                    )
                }
            }
            // This runs without waiting for the launched block, so a null selection is set even if
            // loading never completes.
            discoverSharedViewModel.setSelectedChannel(null)
        }
    }
}
