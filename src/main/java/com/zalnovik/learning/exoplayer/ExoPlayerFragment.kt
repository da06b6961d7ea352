package com.zalnovik.learning.exoplayer

import androidx.fragment.app.Fragment

/**
 * The in-app video player screen. Only the member its callers use so far is here: the
 * process-wide flag that a video is playing, which blocks launching another training.
 * The player part sets it while its player runs.
 */
class ExoPlayerFragment : Fragment() {

    companion object {
        @JvmStatic
        var isVideoPlaying: Boolean = false
    }
}
