/*
 * While play is requested and a player exists, stores player.X() into the view model's position
 * every 200 ms, stopping as soon as either condition fails.
 */
package unnamed

import androidx.media3.exoplayer.ExoPlayer
import kotlinx.coroutines.delay

class PlaybackPositionPoller(
    val viewModel: VideoPlayerViewModel,
) {
    suspend fun run() {
        while (true) {
            val vm = viewModel
            if (!vm.playRequestedStateFlow.value || vm.player.value == null) break

            vm.player.value?.let { player: ExoPlayer ->
                vm.position.value = player.X()
            }
            delay(200)
        }
    }
}
