package unnamed

import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.zalnovik.learning.R
import com.zalnovik.learning.common.LearningRecyclerView

/** Data binding of fragment_session_list.xml (SessionListFragment, K2): the sort label, the sessions and the empty view. */
class SessionListBinding private constructor(component: DataBindingComponent?, root: View) :
    ViewDataBinding(component, root, 0) {

    val sessionListSortTextView: TextView = root.findViewById(R.id.sessionListSortTextView)
    val sessionList: LearningRecyclerView = root.findViewById(R.id.sessionList)
    val emptyView: TextView = root.findViewById(R.id.emptyView)

    override fun executeBindings() {}
    override fun hasPendingBindings(): Boolean = false
    override fun invalidateAll() {}
    override fun setVariable(variableId: Int, value: Any?): Boolean = false
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    companion object {
        @JvmStatic
        fun bind(root: View, component: DataBindingComponent?): SessionListBinding =
            SessionListBinding(component, root).also { it.setRootTag(root) }
    }
}
