/*
 * Binds the instructor session screen's search box, session date text, pull-to-refresh container
 * and session list. Each view is found once by id under the root that inflate's LayoutInflater
 * call returns.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBinding
import com.zalnovik.learning.R

/** Binding of fragment_instructor_session.xml (InstructorSessionFragment). */
class FragmentInstructorSessionBinding private constructor(private val rootView: View) : ViewBinding {
    val searchBox: EditText = rootView.findViewById(R.id.searchBox)
    val sessionListDate: TextView = rootView.findViewById(R.id.sessionListDate)
    /**
     * Each lookup searches the whole tree under rootView, so the list resolves whether or not it
     * is nested inside swipeRefresh.
     */
    val swipeRefresh: SwipeRefreshLayout = rootView.findViewById(R.id.swipeRefresh)
    val rvInstructorPartsList: RecyclerView = rootView.findViewById(R.id.rvInstructorPartsList)

    override fun getRoot(): View = rootView

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentInstructorSessionBinding =
            FragmentInstructorSessionBinding(inflater.inflate(R.layout.fragment_instructor_session, parent, attachToParent))
    }
}
