/*
 * Keeps a popup's screen position in step with its view. On each frame it reads the view's
 * location into the layout's M array and calls k() when either coordinate has changed.
 */
package unnamed

import androidx.compose.ui.window.PopupLayout
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

class PopupPositionTracker(
    private val layout: PopupLayout
) {
    // Once per frame, re-positions the popup if its view has moved on screen.
    suspend fun track(scope: CoroutineScope) {
        while (scope.isActive) {
            val framePolicy = coroutineContext[FramePolicy.Key.instance]
            if (framePolicy == null) {
                FrameClockLookup.clockOf(coroutineContext).awaitFrame(FrameTimeConsumer)
            } else {
                framePolicy.runFrameOperation(FrameOperation(FrameTimeConsumer, null))
            }

            // These are read before getLocationOnScreen overwrites M in place. For example, [100,
            // 200] becoming [100, 240] triggers k().
            val oldX = layout.M[0]
            val oldY = layout.M[1]

            layout.x.getLocationOnScreen(layout.M)

            if (oldX != layout.M[0] || oldY != layout.M[1]) {
                layout.k()
            }
        }
    }

    object FrameTimeConsumer : (Long) -> Unit {
        override fun invoke(frameTime: Long) {}
    }
}
