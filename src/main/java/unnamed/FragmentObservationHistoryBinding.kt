/*
 * Wraps an inflated fragment_observation_history view. Its list and two guidelines are looked up
 * by id once, when the binding is built, and callers get a binding only through inflate.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.Guideline
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.zalnovik.learning.R

/** Binding of fragment_observation_history.xml: the history's list between its guidelines. */
class FragmentObservationHistoryBinding private constructor(private val root: View) : ViewBinding {
    val recycler: RecyclerView = root.findViewById(R.id.recycler)
    val guidelineLeft: Guideline = root.findViewById(R.id.guidelineLeft)
    val guidelineRight: Guideline = root.findViewById(R.id.guidelineRight)

    override fun getRoot(): View = root

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            FragmentObservationHistoryBinding(inflater.inflate(R.layout.fragment_observation_history, parent, attachToParent))
    }
}
