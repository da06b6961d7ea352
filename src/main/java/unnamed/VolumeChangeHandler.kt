/*
 * Applies a volume picked from a bottom-sheet list. It stores the volume on the view model, hands
 * it to the player, clears loading, and then calls callback with false.
 */
package unnamed

import androidx.media3.exoplayer.ExoPlayer

class VolumeChangeHandler(
    private val viewModel: VideoPlayerViewModel,
    private val callback: (Boolean) -> Unit,
    private val loading: y42<Boolean>,
) : (SingleSelectionBottomSheetComposeList) -> Unit {
    override fun invoke(item: SingleSelectionBottomSheetComposeList) {
        // The item's actionId is the volume itself, so an actionId of 1 gives 1.0f.
        val volume = item.actionId.toFloat()
        viewModel.volume.value = volume
        (viewModel.player.value as ExoPlayer?)?.v(volume)
        loading.value = false
        callback(false)
    }
}
