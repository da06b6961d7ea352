package unnamed

import com.zalnovik.learning.lxp.audioPlayer.PodcastService
import com.zalnovik.learning.models.MediaData

internal class PodcastArtworkCallback(
    private val service: PodcastService,
    private val media: MediaData,
) : ImageLoadCallback {
    override fun onResult(result: SdkDrawable) {
        PodcastService.showNotification(service, media, result.asBitmap())
    }

    /**
     * A null drawable is ignored, so showNotification runs only once artwork has loaded.
     */
    override fun onNullableResult(drawable: SdkDrawable?) {
        drawable?.let { PodcastService.showNotification(service, media, it.asBitmap()) }
    }
}
