/*
 * Shared timing values and a keyframe spec that holds 1 through 499 ms, snaps to 0 at 500 ms, and
 * holds 0 until 999 ms.
 */
package unnamed

val defaultRatio = 2f

object AnimationConstants {

    const val AnimationDuration = 1000
    const val AnimationDefaultDelay = 500

}




val named_normalAnimationSpec2 = repeatingSpec(keyframes {
    durationMillis = AnimationConstants.AnimationDuration
    1f at 0
    1f at AnimationConstants.AnimationDefaultDelay - 1
    0f at AnimationConstants.AnimationDefaultDelay
    0f at AnimationConstants.AnimationDuration - 1
})
