/*
 * Spaces RecyclerView items by verticalSpace pixels: below every item, and above the first one as
 * well.
 */
package unnamed

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class VerticalSpacingDecoration(
    val verticalSpace: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // NO_POSITION (-1), as for a view being removed, never equals 0, so such a view gets only
        // the bottom space.
        val position = parent.getChildAdapterPosition(view)

        if (position == 0) {
            outRect.top = verticalSpace // margin for the first item
        }

        outRect.bottom = verticalSpace // margin below every item
    }
}
