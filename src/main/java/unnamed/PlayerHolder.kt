package unnamed

import androidx.media3.exoplayer.ExoPlayer

/**
 * The podcast's player, one per process: PodcastService builds it on its first start and releases it with itself.
 */
object PlayerHolder {
    @Volatile
    var player: ExoPlayer? = null
}
