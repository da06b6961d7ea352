package com.zalnovik.learning.youtube

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.options.IFramePlayerOptions
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.utils.loadOrCueVideo
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView
import com.zalnovik.learning.R
import unnamed.YoutubePlayerFragmentArgs

/**
 * The YouTube player for a launch with isYoutube: the android-youtube-player library's view, which plays the
 * video id once its player is ready (loaded and playing while the screen is resumed, else cued), from the start.
 */
class YoutubePlayerFragment : Fragment() {

    val args: YoutubePlayerFragmentArgs by lazy { YoutubePlayerFragmentArgs.fromBundle(requireArguments()) }

    /** The video this screen plays. */
    val videoId: String? get() = args.videoId

    var youTubePlayerView: YouTubePlayerView? = null

    /** The library's player once it is ready. */
    var youTubePlayer: YouTubePlayer? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_youtube_player, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val playerView = YouTubePlayerView(requireContext())
        playerView.enableAutomaticInitialization = false
        (view as FrameLayout).addView(playerView, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
        viewLifecycleOwner.lifecycle.addObserver(playerView)
        playerView.initialize(object : AbstractYouTubePlayerListener() {
            override fun onReady(youTubePlayer: YouTubePlayer) {
                this@YoutubePlayerFragment.youTubePlayer = youTubePlayer
                videoId?.let { youTubePlayer.loadOrCueVideo(viewLifecycleOwner.lifecycle, it, 0f) }
            }
        }, IFramePlayerOptions.Builder().controls(1).build())
        youTubePlayerView = playerView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        youTubePlayerView?.release()
        youTubePlayerView = null
        youTubePlayer = null
    }
}
