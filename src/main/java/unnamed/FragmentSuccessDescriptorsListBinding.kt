/*
 * Wraps fragment_success_descriptors_list's title, list and empty-state text, each found by id in
 * rootView once, when inflate builds the binding.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.zalnovik.learning.R

/** Binding of fragment_success_descriptors_list.xml (SuccessDescriptorsFragment). */
class FragmentSuccessDescriptorsListBinding private constructor(private val rootView: View) : ViewBinding {
    /**
     * The property names differ from the ids: title reads successDescriptorsTitle, list reads
     * successDescriptorsList, and emptyText reads noSuccessDescriptors.
     */
    val title: TextView = rootView.findViewById(R.id.successDescriptorsTitle)
    val list: RecyclerView = rootView.findViewById(R.id.successDescriptorsList)
    val emptyText: TextView = rootView.findViewById(R.id.noSuccessDescriptors)

    override fun getRoot(): View = rootView

    companion object {
        /**
         * With attachToParent true, the inflater returns parent, which then becomes rootView and
         * is the view the lookups search.
         */
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentSuccessDescriptorsListBinding =
            FragmentSuccessDescriptorsListBinding(inflater.inflate(R.layout.fragment_success_descriptors_list, parent, attachToParent))
    }
}
