/*
 * bind wraps an inflated part-list root and looks up its recycler view and empty view once, when
 * the binding is built.
 */
package unnamed

import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.recyclerview.widget.RecyclerView
import com.zalnovik.learning.R

/** Data binding of fragment_part_list.xml (PartListFragment): the session's parts and the empty view. */
class PartListBinding private constructor(component: DataBindingComponent?, root: View) :
    PlainDataBinding(component, root) {

    /**
     * The properties are non-null types, so a layout without either id throws as the binding is
     * built.
     */
    val partListRecyclerview: RecyclerView = root.findViewById(R.id.partListRecyclerview)
    val emptyView: TextView = root.findViewById(R.id.emptyView)

    companion object {
        @JvmStatic
        fun bind(root: View, component: DataBindingComponent?): PartListBinding =
            PartListBinding(component, root)
    }
}
