/*
 * Finds a scroll-capture target by walking the semantics tree from its root and collecting
 * scrollable candidates, then choosing the deepest, tie-broken by the tallest viewport. The chosen
 * node is wrapped in a capture callback bound to a scope built from the given coroutine context
 * and to this helper, turned into a ScrollCaptureTarget from its window bounds and viewport, and
 * passed to the consumer. If no candidate is found, the consumer is never called.
 */
package unnamed

import android.graphics.Point
import android.view.ScrollCaptureTarget
import android.view.View
import androidx.compose.runtime.mutableStateOf
import java.util.function.Consumer
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

class ScrollCaptureHelper {
    /**
     * Observable flag shared with the capture callback, which receives this helper.
     */
    val scrollCaptureActive = mutableStateOf(false)

    @Suppress("UNCHECKED_CAST")
    fun searchScrollTarget(
        view: View,
        semanticsOwner: SemanticsTreeOwner,
        coroutineContext: CoroutineContext,
        targetConsumer: Consumer<ScrollCaptureTarget>,
    ) {
        // Candidates are collected into a list backed by a 16-slot array.
        val scrollableNodes = JobList(arrayOfNulls<ScrollTargetCandidate>(16))
        val rootNode = semanticsOwner.rootNode()
        NavigationUtils.traverseSemanticsTree(rootNode, 0, scrollableNodes::add)

        // sorted by depth, then by viewport height, so the preferred candidate ends up last
        (scrollableNodes.content as Array<ScrollTargetCandidate>).sortWith(
            compareBy<ScrollTargetCandidate>(
                { it.depth },
                { it.viewportBounds.bottom - it.viewportBounds.top }
            ),
            0,
            scrollableNodes.size
        )
        // The sort is ascending, so the last entry wins: depths 1 and 2 pick depth 2, and at equal
        // depth viewport heights 300 and 500 pick 500.
        val scrollNode = if (scrollableNodes.isEmpty()) null else scrollableNodes.content[scrollableNodes.size - 1]

        scrollNode?.let {
            // A new scope is created from the supplied context for each search, and the callback
            // uses it.
            val scope = CoroutineScope(coroutineContext)

            val scrollCaptureCallback =
                NodeScrollCaptureCallback(
                    it.node,
                    it.viewportBounds,
                    scope,
                    this@ScrollCaptureHelper
                )

            val bounds = BoundsMapper.boundsOf(it.coordinates)
            val boundsInWindow = bounds.toRect(it.coordinates, true)

            val windowScrollBounds = it.viewportBounds

            // The offset point comes from the viewport's top-left corner, not from the node's full
            // bounds.
            val scrollBounds = IntPacker.pack(windowScrollBounds.left, windowScrollBounds.top)

            val scrollCaptureTarget =
                createScrollCaptureTarget(
                    view,
                    IdentityStorageProvider.toAndroidRect(PixelRects.round(boundsInWindow)),
                    // packed offset: x in the high 32 bits, y in the low 32 bits
                    Point((scrollBounds shr 32).toInt(), (scrollBounds and 0xffffffffL).toInt()),
                    scrollCaptureCallback
                )
            // The scroll bounds are set to the whole viewport rectangle in window coordinates.
            scrollCaptureTarget.setScrollBounds(IdentityStorageProvider.toAndroidRect(windowScrollBounds))

            targetConsumer.accept(scrollCaptureTarget)
        }
    }
}
