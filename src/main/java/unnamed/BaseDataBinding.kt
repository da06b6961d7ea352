package unnamed

import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import com.zalnovik.learning.R

/**
 * The data binding of a label-and-value row (item_details_view_with_label_value): its label (title) over its value
 * (description), as the details lists' row binders (TextBinder, DetailsItemBinder) set them.
 */
class BaseDataBinding private constructor(component: DataBindingComponent?, root: View) :
    PlainDataBinding(component, root) {

    val title: TextView = root.findViewById(R.id.title)
    val description: TextView = root.findViewById(R.id.description)

    companion object {
        @JvmStatic
        fun bind(root: View, component: DataBindingComponent?): BaseDataBinding =
            BaseDataBinding(component, root)
    }
}
