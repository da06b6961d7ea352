package unnamed

import android.content.Context
import android.media.AudioManager
import androidx.media.AudioAttributesCompat
import androidx.media.AudioFocusRequestCompat
import androidx.media.AudioManagerCompat

/**
 * The audio focus of a media player (PodcastService, VideoPlayerViewModel): playback starts only once focus is
 * granted; the listener hears the focus changes until it is abandoned.
 */
class AudioFocusController(context: Context, listener: AudioManager.OnAudioFocusChangeListener) {

    private val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager

    private val focusRequest = AudioFocusRequestCompat.Builder(AudioManagerCompat.AUDIOFOCUS_GAIN)
        .setAudioAttributes(AudioAttributesCompat.Builder().setUsage(AudioAttributesCompat.USAGE_MEDIA).build())
        .setOnAudioFocusChangeListener(listener)
        .build()

    fun requestFocus(): Boolean =
        AudioManagerCompat.requestAudioFocus(audioManager, focusRequest) == AudioManager.AUDIOFOCUS_REQUEST_GRANTED

    fun abandonFocus() {
        AudioManagerCompat.abandonAudioFocusRequest(audioManager, focusRequest)
    }
}
