/*
 * Turns a frame timestamp into scaled play time for an ObservableNode, records the first frame as
 * the start and marks it running, then passes the play time to updateFrame.
 */
package unnamed

import kotlin.math.roundToLong

class FrameTickCallback(
    private val target: ObservableNode<Any?>,
    private val scaleToUse: Float
) : Function1<Long, Unit> {

    override operator fun invoke(frameTimeMillis: Long) {
        val target = target
        if (target.isReleased) return
        // Long.MIN_VALUE marks a start time that has not been set yet
        if (target.startTime.value == Long.MIN_VALUE) {
            target.startTime.value = frameTimeMillis
            target.stateHolder.isRunning.value = true
        }

        // Example: start 1000, frame 1300, scale 1.5 gives 300 / 1.5 = 200 ms.
        var playtimeMillis = frameTimeMillis - target.startTime.value
        // A scale of 0 skips the division and instead flags the frame as finishing.
        if (scaleToUse != 0f) {
            playtimeMillis = (playtimeMillis.toDouble() / scaleToUse).roundToLong()
        }
        // elapsedState is only updated while no pendingTarget is set.
        if (target.pendingTarget == null) {
            target.elapsedState.value = playtimeMillis
        }
        target.updateFrame(playtimeMillis, isFinishing = (scaleToUse == 0f))
    }
}
