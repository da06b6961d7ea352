/*
 * The empty callbacks a, c, h, i and j are final, so subclasses can override only b, d, e, f and
 * g; every callback does nothing by default.
 */
package unnamed

/**
 * An adapter class for [pI3] with empty callbacks.
 */
abstract class YouTubePlayerListenerAdapter : pI3 {

    final override fun a(youTubePlayer: eI3) {}
    override fun b(youTubePlayer: eI3) {}

    final override fun c(youTubePlayer: eI3) {}
    override fun d(youTubePlayer: eI3, second: Float) {}

    override fun e(youTubePlayer: eI3, state: hr2) {}
    override fun f(youTubePlayer: eI3, error: gr2) {}
    override fun g(youTubePlayer: eI3, videoId: String) {}

    final override fun h(
        youTubePlayer: eI3,
        playbackRate: fr2
    ) {
    }

    final override fun i(
        youTubePlayer: eI3,
        playbackQuality: er2
    ) {
    }

    final override fun j(youTubePlayer: eI3) {}
}
