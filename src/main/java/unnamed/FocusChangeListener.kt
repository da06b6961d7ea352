package unnamed

import android.media.AudioManager

/**
 * The full-screen video's audio focus listener (VideoPlayerViewModel's FocusChangeListener): losing the focus pauses
 * the video; it does not resume by itself.
 */
class FocusChangeListener(private val viewModel: VideoPlayerViewModel) : AudioManager.OnAudioFocusChangeListener {
    override fun onAudioFocusChange(focusChange: Int) {
        when (focusChange) {
            AudioManager.AUDIOFOCUS_LOSS, AudioManager.AUDIOFOCUS_LOSS_TRANSIENT -> viewModel.pausePlayback()
        }
    }
}
