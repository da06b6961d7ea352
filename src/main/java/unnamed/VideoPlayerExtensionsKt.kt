/*
 * Makes one of two calls on the receiver depending on play, passing the same video id and second
 * to either.
 */
package unnamed

fun eI3.playOrCueVideo(
    play: Boolean,
    videoId: String,
    second: Float
) {
    if (play) e(videoId, second) else b(videoId, second)
}
