package unnamed

import android.media.AudioManager
import android.os.Handler
import android.os.Looper

/*
 * What VideoPlayerViewModel (the detail's player view model, LxpDetailContent2's playerViewModel) builds that was in
 * no file, written from it.
 */

/** The video player's audio focus: another app taking the sound pauses the video. */
class FocusChangeListener(private val viewModel: VideoPlayerViewModel) : AudioManager.OnAudioFocusChangeListener {
    override fun onAudioFocusChange(focusChange: Int) {
        if (focusChange == AudioManager.AUDIOFOCUS_LOSS || focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT) {
            viewModel.pausePlayback()
        }
    }
}

/** The player's main-thread handler, made on first use (VideoPlayerViewModel's lazy value, switch id 1). */
class LazyInitializer(private val switchId: Int) : () -> Any? {
    override fun invoke(): Any? = Handler(Looper.getMainLooper())
}
