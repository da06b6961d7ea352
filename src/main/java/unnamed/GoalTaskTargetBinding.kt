/*
 * Wraps the task and target list screen and keeps its empty state in step with loading and with
 * the list's rows. Setting isLoading shows or hides the spinner, hooks an observer onto the
 * recycler's current adapter once, then recomputes the empty view. After that, the observer
 * recomputes it whenever rows change. The adapter must therefore be attached before isLoading is
 * set, or row changes go unwatched until the next set.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.zalnovik.learning.R

/** Binding of fragment_goal_tasktarget_list.xml (GoalTaskTargetListFragment): the list, its loading and empty texts. */
class GoalTaskTargetBinding private constructor(private val rootView: View) : ViewBinding {
    val taskTargetRecycler: RecyclerView = rootView.findViewById(R.id.taskTargetRecycler)
    private val loading: ProgressBar = rootView.findViewById(R.id.loadingTaskTargets)
    private val emptyView: View = rootView.findViewById(R.id.noTaskTargetView)
    private val noTaskTargetTextView: TextView = rootView.findViewById(R.id.noTaskTargetText)
    private val noGenericTextView: TextView = rootView.findViewById(R.id.noGenericText)

    private var watched: RecyclerView.Adapter<*>? = null

    var isLoading: Boolean = false
        set(value) {
            field = value
            loading.setVisible(value)
            watchAdapter()
            showEmpty()
        }
    var noTaskTargetText: String? = null
        set(value) { field = value; noTaskTargetTextView.text = value }
    var noGenericText: String? = null
        set(value) { field = value; noGenericTextView.text = value }

    /** The empty texts follow the list's rows as they come. */
    private fun watchAdapter() {
        val adapter = taskTargetRecycler.adapter ?: return
        // The identity check keeps one observer per adapter. Without it, each set of isLoading
        // would register a duplicate; a swapped-in adapter still gets its own observer.
        if (adapter === watched) return
        watched = adapter
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() = showEmpty()
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) = showEmpty()
            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) = showEmpty()
        })
    }

    /** The empty texts show once loaded with no rows. */
    fun showEmpty() {
        // Both conditions are needed. For example, while loading with 0 rows, the empty view stays
        // hidden; once loading ends with 0 rows, or with no adapter at all, it shows.
        emptyView.setVisible(!isLoading && (taskTargetRecycler.adapter?.itemCount ?: 0) == 0)
    }

    override fun getRoot(): View = rootView

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): GoalTaskTargetBinding =
            GoalTaskTargetBinding(inflater.inflate(R.layout.fragment_goal_tasktarget_list, parent, attachToParent))
    }
}
