/*
 * Wraps an already inflated session list layout as a PlainDataBinding that binds no variables. Its
 * three views are found by id once in the constructor, and bind is the only way to build one.
 */
package unnamed

import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import com.zalnovik.learning.R
import com.zalnovik.learning.common.LearningRecyclerView

/** Data binding of fragment_session_list.xml (SessionListFragment): the sort label, the sessions and the empty view. */
class SessionListBinding private constructor(component: DataBindingComponent?, root: View) :
    PlainDataBinding(component, root) {

    val sessionListSortTextView: TextView = root.findViewById(R.id.sessionListSortTextView)
    val sessionList: LearningRecyclerView = root.findViewById(R.id.sessionList)
    val emptyView: TextView = root.findViewById(R.id.emptyView)

    companion object {
        // JvmStatic exposes bind as a static method for Java callers.
        @JvmStatic
        fun bind(root: View, component: DataBindingComponent?): SessionListBinding =
            SessionListBinding(component, root)
    }
}
