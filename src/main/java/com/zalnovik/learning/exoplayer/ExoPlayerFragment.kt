package com.zalnovik.learning.exoplayer

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import com.zalnovik.learning.LearningApp
import com.zalnovik.learning.R
import com.zalnovik.learning.models.Training
import java.io.File
import unnamed.AutoVideoMarkCompleteCommand
import unnamed.ExoPlayerFragmentArgs

/**
 * The in-app video player screen: media3's ExoPlayer in its player view plays the video the launch names (a
 * streamed video's address, or a downloaded file with isLocalVideo) from the start, with the view's controls. While
 * its player runs (started to stopped) the process-wide [isVideoPlaying] flag is set, which blocks launching another
 * training. A video played to its end no longer blocks a launch and is marked complete when the user's setting asks for
 * it ([onVideoEnded]).
 */
class ExoPlayerFragment : Fragment() {

    val args: ExoPlayerFragmentArgs by lazy { ExoPlayerFragmentArgs.fromBundle(requireArguments()) }

    var player: ExoPlayer? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_exo_player, container, false)

    override fun onStart() {
        super.onStart()
        val uri = if (args.isLocalVideo) Uri.fromFile(File(args.videoId)) else Uri.parse(args.videoId)
        player = ExoPlayer.Builder(requireContext()).build().also {
            requireView().findViewById<PlayerView>(R.id.playerView).player = it
            it.setMediaItem(MediaItem.fromUri(uri))
            it.playWhenReady = true
            it.addListener(object : Player.Listener {
                override fun onPlaybackStateChanged(playbackState: Int) {
                    if (playbackState == Player.STATE_ENDED) onVideoEnded()
                }
            })
            it.prepare()
        }
        isVideoPlaying = true
    }

    override fun onStop() {
        super.onStop()
        isVideoPlaying = false
        view?.findViewById<PlayerView>(R.id.playerView)?.player = null
        player?.release()
        player = null
    }

    /**
     * The video ended: the player no longer blocks a launch, and AutoVideoMarkCompleteCommand submits the training's
     * Mark Complete when the user's setting completes videos on their own (offline, an Akamai video's completion waits
     * on its offline information).
     */
    fun onVideoEnded() {
        isVideoPlaying = false
        val app = LearningApp.component ?: return
        val user = app.userProvider.get()
        val factory = app.session.trainingCommandFactory.get()
        val training = factory.trainingRepository.get(Training.makeKey(user.portal.portalString, user.id, args.trainingLoId))
            as? Training ?: return
        autoMarkCompletePending = true
        AutoVideoMarkCompleteCommand(
            user, training, factory.appAnalytics, args.curriculumMetadata, factory.networkUtilWrapper,
            factory.trainingLegacyInfoRepository, factory.trainingActionsRepository,
            factory.trainingOfflineInformationRepository, factory.coroutineUtils, factory
        ).startAutoVideoComplete()
    }

    companion object {
        @JvmStatic
        var isVideoPlaying: Boolean = false

        /** A video ended and its completion waits (AutoMarkCompleteCoroutine clears it as it submits an Akamai video's). */
        @JvmStatic
        var autoMarkCompletePending: Boolean = false
    }
}
