package unnamed

import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.zalnovik.learning.R

/** Data binding of fragment_part_list.xml (PartListFragment, K4): the session's parts and the empty view. */
class PartListBinding private constructor(component: DataBindingComponent?, root: View) :
    ViewDataBinding(component, root, 0) {

    val partListRecyclerview: RecyclerView = root.findViewById(R.id.partListRecyclerview)
    val emptyView: TextView = root.findViewById(R.id.emptyView)

    override fun executeBindings() {}
    override fun hasPendingBindings(): Boolean = false
    override fun invalidateAll() {}
    override fun setVariable(variableId: Int, value: Any?): Boolean = false
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    companion object {
        @JvmStatic
        fun bind(root: View, component: DataBindingComponent?): PartListBinding =
            PartListBinding(component, root).also { it.setRootTag(root) }
    }
}
