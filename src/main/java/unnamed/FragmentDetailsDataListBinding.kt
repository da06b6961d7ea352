/*
 * Holds the details tab's single RecyclerView, found once at construction; the private constructor
 * leaves inflate as the only way to build it.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.zalnovik.learning.R

/** Binding of fragment_details_data_list.xml (DetailsDataListFragment, the event's and session's details tab). */
class FragmentDetailsDataListBinding private constructor(private val rootView: View) : ViewBinding {
    /**
     * rootView is whatever LayoutInflater returned, so with attachToParent true the search starts
     * at the parent.
     */
    val recyclerView: RecyclerView = rootView.findViewById(R.id.recyclerView)

    override fun getRoot(): View = rootView

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            FragmentDetailsDataListBinding(inflater.inflate(R.layout.fragment_details_data_list, parent, attachToParent))
    }
}
