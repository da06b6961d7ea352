package unnamed

import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import com.zalnovik.learning.R

/** A list's empty state and its loading spinner, bound inside the list's layout (the observation history's). */
class EmptyRecentBinding private constructor(val root: View) {
    val emptyView: TextView = root.findViewById(R.id.emptyView)
    val indeterminateProgressBar: ProgressBar = root.findViewById(R.id.indeterminateProgressBar)

    companion object {
        @JvmStatic
        fun bind(root: View) = EmptyRecentBinding(root)
    }
}
