/*
 * Holds one ExoPlayer for a screen and mirrors its state into StateFlows that the UI reads and,
 * for several, writes directly. loadVideo builds and prepares a player without starting it,
 * creates the audio focus helper and attaches two listeners: the nested PlayerEventListener
 * updates buffering, ready, duration and end-of-media state, and the view model itself logs
 * playback errors. Playback starts only through togglePlayPause after audio focus is granted.
 * While isPlaying is true a coroutine copies the player position into the position flow once a
 * second. release tears down the player and resets every flow, and is also called before any new
 * load.
 */
package unnamed

import timber.log.Timber

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

public class VideoPlayerViewModel @Inject constructor() : ViewModel(), Player.Listener {

    private val player: MutableStateFlow<ExoPlayer?> = MutableStateFlow(null)
    private val isPlaying: MutableStateFlow<Boolean> = MutableStateFlow(false)
    private val playRequested: MutableStateFlow<Boolean> = MutableStateFlow(false)
    private val playbackState = MutableStateFlow<Int>(0)
    private val volume = MutableStateFlow(1f)  // 0.0f to 1.0f
    private val position = MutableStateFlow(0L)
    private val isReady: MutableStateFlow<Boolean> = MutableStateFlow(false)
    private val isBuffering: MutableStateFlow<Boolean> = MutableStateFlow(false)
    private val isMuted: MutableStateFlow<Boolean> = MutableStateFlow(false)
    /**
     * Tracks whether playback is running: set on play, cleared on pause or end, and overwritten by
     * each onIsPlayingChanged callback.
     */
    private val playRequestedState = MutableStateFlow(false)
    private var focusHelper: AudioFocusController? = null
    private val eventListener: FocusChangeListener =
        FocusChangeListener(this)
    /**
     * Only read here by onCleared, which releases the player only when this is true.
     */
    val isLoaded: MutableStateFlow<Boolean> = MutableStateFlow(false)
    /** The playback speeds with their labels, for the speed sheet. */
    val lazyFactory: Lazy<List<Pair<Float, String>>> = lazy { UnLockedHelpers.getPlaybackSpeeds("1.0x") }

    private var currentUrl: String? = null

    /**
     * Updates the position flow even when no player exists, so the UI shows the target at once
     * instead of waiting for the next one-second poll.
     */
    fun seekTo(time: Long) {
        this.position.value = time
        this.player.value?.seekTo(time)
    }

    /** Ten seconds back, not before the start. */
    fun seekBackward() {
        // Clamped at zero: from 4000 ms the target -6000 becomes 0.
        player.value?.let { seekTo(maxOf(0L, it.currentPosition - 10_000L)) }
    }

    /** Ten seconds on. */
    fun seekForward() {
        player.value?.let { seekTo(it.currentPosition + 10_000L) }
    }

    /** The speed the speed sheet marks is kept in the volume flow (the sheet's current value). */
    fun setPlaybackSpeed(speed: Float) {
        volume.value = speed
        player.value?.setPlaybackSpeed(speed)
    }

    fun toggleMute() {
        isMuted.value = !isMuted.value
        // Unmuting always restores full volume, not an earlier level, and the volume flow is left
        // unchanged.
        player.value?.volume = if (isMuted.value) 0f else 1f
    }

    /**
     * When playing and buffering, re-prepares and resumes; when only buffering, re-prepares
     * without starting; otherwise does nothing.
     */
    fun syncPlayback() {
        if (isPlaying.value && isBuffering.value) {
            player.value?.prepare()
            player.value?.playWhenReady = true
        } else if (isBuffering.value) {
            player.value?.prepare()
        }
    }

    /**
     * Flows exposed as MutableStateFlow let callers write the state directly; the three built with
     * asStateFlow are read-only views.
     */
    val playerFlow: MutableStateFlow<ExoPlayer?> = this.player
    val isPlayingFlow: MutableStateFlow<Boolean> = this.isPlaying
    val playbackStateFlow: StateFlow<Int> = this.playbackState.asStateFlow()
    val volumeFlow: StateFlow<Float> = this.volume.asStateFlow()
    val positionFlow: StateFlow<Long> = this.position.asStateFlow()
    val isReadyFlow: MutableStateFlow<Boolean> = this.isReady
    val isBufferingFlow: MutableStateFlow<Boolean> = this.isBuffering
    val isMutedFlow: MutableStateFlow<Boolean> = this.isMuted
    val playRequestedFlowAlias: MutableStateFlow<Boolean> = this.playRequested
    val playRequestedStateFlow: MutableStateFlow<Boolean> = this.playRequestedState
    val isLoadedFlow: MutableStateFlow<Boolean> = this.isLoaded

    fun togglePlayPause() {
        player.value?.let { player ->
            if (player.isPlaying) {
                //pause
                player.pause()
                playRequestedState.value = false
                isPlaying.value = false
            } else {
                // start
                if (focusHelper != null
                    && focusHelper!!.requestFocus()
                ) {
                    player.play()
                    playRequestedState.value = true
                    isPlaying.value = true
                    // The polling loop needs isPlaying to be true already, so it is set first.
                    viewModelScope.launch {
                        updatePosition()
                    }

                }
            }
        }
    }

    // Keeps the position flow in sync with the player while playback runs.
    private suspend fun updatePosition() {
        // Stops at the first check after isPlaying turns false, so a paused player gets at most
        // one more position update.
        while (isPlaying.value) {
            player.value?.let { position.value = it.currentPosition }
            delay(1000L)
        }
    }

    public fun loadVideo(context: Context, videoUri: String, rawVideoUrl: String) {
        // Loading the same raw URL again while a player exists is a no-op; the raw URL identifies
        // the video, while videoUri is what the player actually loads.
        if (player.value == null || currentUrl != rawVideoUrl) {
            // Frees the old player and abandons its audio focus before the new one replaces it.
            release()
            currentUrl = rawVideoUrl

            player.value = ExoPlayer.Builder(context.applicationContext).build()
            isBuffering.value = true
            val mediaItem = MediaItem.fromUri(videoUri)
            player.value?.setMediaItem(mediaItem)
            player.value?.prepare()
            isPlaying.value = false
            // Prepares the media without starting it, so playback waits for an explicit
            // togglePlayPause.
            player.value?.playWhenReady = false
            focusHelper = AudioFocusController(context, eventListener)
            if (playRequestedFlowAlias.value) {
                playRequested.value = false
            }
            viewModelScope.launch {
                player.value?.addListener(PlayerEventListener(this@VideoPlayerViewModel))
                player.value?.addListener(this@VideoPlayerViewModel)

            }
        }
    }


    public fun pausePlayback() {
        player.value?.let { player ->
            if (player.isPlaying) {
                player.pause()
                playRequestedState.value = false
                isPlaying.value = false
            }
        }
    }

    public fun release() {
        player.value?.release()
        player.value = null
        // Runs after the player is nulled, so it only resets the position flow.
        seekTo(0L)
        isPlaying.value = false
        position.value = 0L
        isMuted.value = false
        volume.value = 1f
        playbackState.value = 0
        isBuffering.value = false
        isReady.value = false
        currentUrl = null
        playRequestedState.value = false
        // Called on the helper from the previous load; the helper reference itself is kept.
        focusHelper?.abandonFocus()
    }

    override fun onCleared() {
        super.onCleared()
        if (isLoaded.value) {
            release()
        }
    }

    /**
     * Only logs, first the error code name and then a message for four known codes; player and
     * flow state are left unchanged.
     */
    override fun onPlayerError(error: PlaybackException) {
        Timber.d("Playback error: " + error.errorCodeName, error)
        when (error.errorCode) {
            PlaybackException.ERROR_CODE_TIMEOUT ->
                Timber.tag("ExoPlayerError").d("Network time out")

            PlaybackException.ERROR_CODE_IO_NETWORK_CONNECTION_FAILED ->
                Timber.tag("ExoPlayerError").d("Network connection failed")

            PlaybackException.ERROR_CODE_DECODER_INIT_FAILED ->
                Timber.tag("ExoPlayerError").d("Decoder initialization failed")

            PlaybackException.ERROR_CODE_DRM_SCHEME_UNSUPPORTED ->
                Timber.tag("ExoPlayerError").d("DRM unsupported scheme")

            else ->
                Timber.tag("ExoPlayerError").d("Generic playback error")
        }
    }

    private class PlayerEventListener(viewModel: VideoPlayerViewModel) : Player.Listener {

        private val viewModel: VideoPlayerViewModel = viewModel
        override fun onIsPlayingChanged(isPlaying: Boolean) {
            // Tracks the player's own playing state; the launched poll only loops if isPlaying is
            // already true.
            viewModel.playRequestedState.value = isPlaying

            viewModel.viewModelScope.launch {
                viewModel.updatePosition()
            }
        }

        override fun onPlaybackStateChanged(playbackState: Int) {
            when (playbackState) {
                Player.STATE_BUFFERING -> {
                    viewModel.isBuffering.value = true
                }

                Player.STATE_READY -> {
                    // The controls show once the player is ready.
                    viewModel.isReady.value = true
                    // The flow named playbackState receives the media duration in milliseconds as
                    // an Int, or 0 with no player; for example 90_000 ms gives 90000.
                    viewModel.playbackState.value =
                        viewModel.player.value?.duration
                            ?.toInt() ?: 0

                    viewModel.isBuffering.value =
                        false
                }

                Player.STATE_ENDED -> {
                    viewModel.player.value?.pause()
                    viewModel.isPlaying.value =
                        false
                    viewModel.playRequestedState.value =
                        false
                    // Rewinds so the next play starts from the beginning and the position flow
                    // shows 0.
                    viewModel.seekTo(0)
                }

            }
        }
    }
}
