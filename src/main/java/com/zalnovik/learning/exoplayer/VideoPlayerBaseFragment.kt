package com.zalnovik.learning.exoplayer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.zalnovik.learning.R
import com.zalnovik.learning.youtube.YoutubePlayerFragment
import unnamed.VideoPlayerBaseFragmentArgs

/**
 * The start of graphVideoPlayerBase: shows the video in the native player (ExoPlayerFragment) or, when the
 * launch says isYoutube, in the YouTube player (YoutubePlayerFragment), handing either its own arguments. Written
 * from its callers: VideoPlayerBaseFragmentArgs and the launches that open the graph.
 */
class VideoPlayerBaseFragment : Fragment() {

    val args: VideoPlayerBaseFragmentArgs by lazy { VideoPlayerBaseFragmentArgs.fromBundle(requireArguments()) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_video_player_base, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (savedInstanceState != null) return
        val player = if (args.isYoutube) YoutubePlayerFragment() else ExoPlayerFragment()
        player.arguments = requireArguments()
        childFragmentManager.beginTransaction().replace(R.id.videoPlayerContainer, player).commitNow()
    }
}
