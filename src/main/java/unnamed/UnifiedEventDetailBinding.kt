/*
 * Hand-written ViewBinding for the unified event detail layout: each view is looked up once, when
 * the binding is built, and kept in a read-only property. Because each property is non-null, a
 * layout lacking any of these ids fails with a NullPointerException at construction rather than on
 * first use.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.Guideline
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.tabs.TabLayout
import com.zalnovik.learning.R

/** Binding of fragment_unified_event_detail.xml (UnifiedEventDetailFragment). Written from its callers. */
class UnifiedEventDetailBinding private constructor(private val rootView: View) : ViewBinding {

    val toolbar: MaterialToolbar = rootView.findViewById(R.id.toolbar)
    val swipeRefresh: SwipeRefreshLayout = rootView.findViewById(R.id.swipeRefresh)
    val guidelineLeft: Guideline = rootView.findViewById(R.id.guidelineLeft)
    val guidelineRight: Guideline = rootView.findViewById(R.id.guidelineRight)
    val guideline2Left: Guideline = rootView.findViewById(R.id.guideline2Left)
    val guideline2Right: Guideline = rootView.findViewById(R.id.guideline2Right)
    val guideline3Left: Guideline = rootView.findViewById(R.id.guideline3Left)
    val guideline3Right: Guideline = rootView.findViewById(R.id.guideline3Right)
    /**
     * Both are ComposeViews, so their content is set in code rather than by the layout.
     */
    val headerCompose: ComposeView = rootView.findViewById(R.id.headerCompose)
    val contentCompose: ComposeView = rootView.findViewById(R.id.contentCompose)
    val activityEventDetailTabs: TabLayout = rootView.findViewById(R.id.activityEventDetailTabs)
    val viewPager: ViewPager2 = rootView.findViewById(R.id.viewPager)

    /**
     * The view the binding was built around, as the inflater returned it.
     */
    override fun getRoot(): View = rootView

    companion object {
        /**
         * The only way to create the binding, since the constructor is private; it inflates and
         * then runs every lookup above.
         */
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            UnifiedEventDetailBinding(inflater.inflate(R.layout.fragment_unified_event_detail, parent, attachToParent))
    }
}
