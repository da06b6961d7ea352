/*
 * Inflates the follow-ups list layout with a FrameLayout root and finds, once at construction, its
 * list, empty state, message text and a nested progress binding. Only `inflate` creates instances,
 * because the constructor is private.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.zalnovik.learning.R

/**
 * One tab of a meeting's follow-ups (fragment_follow_ups_list.xml).
 */
class FollowUpsListBinding private constructor(private val rootView: FrameLayout) : ViewBinding {
    val followUpsRecyclerView: RecyclerView = rootView.findViewById(R.id.followUpsRecyclerView)
    val emptyState: View = rootView.findViewById(R.id.emptyState)
    val noCheckInText: TextView = rootView.findViewById(R.id.noCheckInText)
    /**
     * The progress view is an included layout, so its own binding is built on the view found under
     * this id.
     */
    val customProgressBarId: LayoutCircleProgressBinding = LayoutCircleProgressBinding.bind(rootView.findViewById(R.id.customProgressBarId))

    override fun getRoot(): FrameLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FollowUpsListBinding {
            // The layout is inflated detached and then added by hand, so with a null parent and
            // attachToParent true the view is returned unattached rather than failing.
            val view = inflater.inflate(R.layout.fragment_follow_ups_list, parent, false) as FrameLayout
            if (attachToParent) parent?.addView(view)
            return FollowUpsListBinding(view)
        }
    }
}
