/*
 * Has the node's Android view bring the rect from function on screen, shifted from local to root
 * coordinates.
 */
package unnamed

import android.graphics.Rect

class RectScrollRequester (private val node: NodeProvider) : SuspendRunner {
    override suspend fun runSuspending(coordinates: MeasureScope2, function: () -> BoundsRect?) {
        val view = requireView(node)
        val offset = coordinates.localToRoot(0L)
        // A null rect sends nothing; toInt truncates edges, and false means a non-immediate
        // scroll.
        function()?.translate(offset)?.let { rect: BoundsRect ->
            view.requestRectangleOnScreen(
                rect.run {
                    Rect(
                        left.toInt(),
                        top.toInt(),
                        right.toInt(),
                        bottom.toInt()
                    )
                },
                false
            )
        }
    }
}
