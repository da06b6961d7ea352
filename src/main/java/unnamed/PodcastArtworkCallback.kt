package unnamed

import android.graphics.drawable.Drawable
import androidx.core.graphics.drawable.toBitmap
import coil.target.Target
import com.zalnovik.learning.lxp.audioPlayer.PodcastService
import com.zalnovik.learning.models.MediaData

internal class PodcastArtworkCallback(
    private val service: PodcastService,
    private val media: MediaData,
) : Target {
    override fun onSuccess(result: Drawable) {
        PodcastService.showNotification(service, media, result.toBitmap())
    }

    /**
     * A null drawable is ignored, so showNotification runs only once artwork has loaded (the error drawable is the
     * podcast icon).
     */
    override fun onError(error: Drawable?) {
        error?.let { PodcastService.showNotification(service, media, it.toBitmap()) }
    }
}
