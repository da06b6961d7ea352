/*
 * Every 200 ms while isPlaying is true, copies the player's position into positionState and
 * broadcasts it; the flag is checked only between pauses.
 */
package unnamed

import com.zalnovik.learning.lxp.audioPlayer.PodcastService
import kotlinx.coroutines.delay

class ProgressPollingLoop(private val service: PodcastService) {
    suspend operator fun invoke() {
        while (service.isPlaying.value) {
            val player = service.player
            if (player != null) {
                service.positionState.value = player.currentPosition
                service.broadcastAction(player.currentPosition, "com.zalnovik.learning.CURRENT_PROGRESS")
            }
            delay(200L)
        }
    }
}
