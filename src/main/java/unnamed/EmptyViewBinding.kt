package unnamed

import android.view.View
import android.widget.TextView
import com.zalnovik.learning.R

/**
 * The empty view of a list's layout (its TextView emptyView), bound from the layout's root.
 */
class EmptyViewBinding(val root: View, val emptyView: TextView) {
    companion object {
        @JvmStatic
        fun bind(view: View): EmptyViewBinding = EmptyViewBinding(view, view.findViewById(R.id.emptyView))
    }
}
