package unnamed

import androidx.compose.ui.focus.FocusTargetNode
import androidx.compose.ui.focus.b
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.BeyondBoundsLayout

class FocusSearchLambda(
    private val direction: Int,
    private val focusRect: Rect,
    private val onFound: b.b,
    private val searchNode: FocusTargetNode,
) : (BeyondBoundsLayout.BeyondBoundsScope) -> Boolean? {
    /**
     * Returning null asks the beyond-bounds layout to lay out more and call again; true or false
     * ends the search.
     */
    override fun invoke(scope: BeyondBoundsLayout.BeyondBoundsScope): Boolean? {
        val found = gr3.i(direction, focusRect, onFound, searchNode)
        // Keep searching (null) only while nothing was found and more content can be laid out.
        return if (!found && scope.hasMoreContent) null else found
    }
}
