/*
 * Reacts to app bar scrolling on the goal details screen by choosing the toolbar title and turning
 * pull-to-refresh on or off.
 */
package unnamed

import com.zalnovik.learning.R
import com.zalnovik.learning.goals.GoalDetailsFragment
import com.zalnovik.learning.main.MainActivity
import com.google.android.material.appbar.AppBarLayout
import kotlin.math.abs

class GoalAppBarListener(private val fragment: GoalDetailsFragment) :
    AppBarLayout.OnOffsetChangedListener {
    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        val absVerticalOffset = abs(verticalOffset)
        // While the bar is collapsed by up to 190 px, the title is the goal title plus the details
        // label. Beyond that, the fragment's toolbarTitle is used unless it is blank. For example,
        // an offset of -250 gives 250, so toolbarTitle is shown.
        val appBarTitle: String = if (absVerticalOffset <= 190) {
            "${fragment.titleLazy.value} ${fragment.getString(R.string.res_details)}"
        } else {
            if (fragment.toolbarTitle.isNotBlank()) {
                fragment.toolbarTitle
            } else {
                "${fragment.titleLazy.value} ${fragment.getString(R.string.res_details)}"
            }
        }
        // Throws if called after the binding has been cleared.
        val binding = fragment.binding!!
        // Only enabled while the app bar is fully expanded
        binding.swipeRefreshLayout.isEnabled = verticalOffset == 0
        // Update the toolbar title
        (fragment.activity as MainActivity).setToolbarTitle(appBarTitle)
    }
}
