/*
 * Wraps a row with title and description text views, found by id once when the binding is built.
 * The private constructor leaves inflate as the only way in, and it passes attachToParent straight
 * to the inflater.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.zalnovik.learning.R

/** Binding of item_success_descriptors_list.xml: a success descriptor's title and description. */
class ItemSuccessDescriptorsListBinding private constructor(private val rootView: View) : ViewBinding {
    /**
     * Property initializers run in the constructor, so both lookups happen once per binding.
     */
    val title: TextView = rootView.findViewById(R.id.title)
    val description: TextView = rootView.findViewById(R.id.description)

    override fun getRoot(): View = rootView

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ItemSuccessDescriptorsListBinding =
            ItemSuccessDescriptorsListBinding(inflater.inflate(R.layout.item_success_descriptors_list, parent, attachToParent))
    }
}
