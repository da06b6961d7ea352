/*
 * Looks up each view of one inflated layout by id once, when the binding is built, so callers read
 * fields instead of searching the view tree.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBinding
import com.zalnovik.learning.R

/** Binding of fragment_manage_by_bottom_sheet.xml (ManageByBottomSheetDialogFragment). */
class ManageByBottomSheetBinding private constructor(private val rootView: View) : ViewBinding {
    /**
     * Every lookup runs in the constructor against rootView, so all eight fields are set before
     * inflate hands the binding back.
     */
    val buttonClose: ImageView = rootView.findViewById(R.id.buttonClose)
    val searchInput: EditText = rootView.findViewById(R.id.searchInput)
    val swipeRefresh: SwipeRefreshLayout = rootView.findViewById(R.id.swipeRefresh)
    val recyclerView: RecyclerView = rootView.findViewById(R.id.recyclerView)
    val emptyText: TextView = rootView.findViewById(R.id.emptyText)
    val loadingTop: ProgressBar = rootView.findViewById(R.id.loadingTop)
    val loadingBottom: ProgressBar = rootView.findViewById(R.id.loadingBottom)
    val submitButton: Button = rootView.findViewById(R.id.submitButton)

    override fun getRoot(): View = rootView

    companion object {
        /**
         * When attachToParent is true and parent is non-null, LayoutInflater.inflate returns
         * parent itself. In that case rootView and getRoot are the parent, and the lookups search
         * its whole subtree.
         */
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ManageByBottomSheetBinding =
            ManageByBottomSheetBinding(inflater.inflate(R.layout.fragment_manage_by_bottom_sheet, parent, attachToParent))
    }
}
