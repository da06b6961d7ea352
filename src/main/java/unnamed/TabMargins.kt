/*
 * Gives every tab of a TabLayout a right margin of R.dimen.dimens_16dp and zero left, top and
 * bottom margins, then asks each tab to lay out again.
 */
package unnamed

import android.content.Context
import android.view.ViewGroup
import com.zalnovik.learning.R
import com.google.android.material.tabs.TabLayout

fun adjustTabMargins(context: Context, tabLayout: TabLayout) {
    try {
        val tabCount = tabLayout.tabCount
        for (tabIndex in 0 until tabCount) {
            // Child 0 is taken as the strip that holds the tabs; tab i is its i-th child.
            val tabLayoutGroup = tabLayout.getChildAt(0) as ViewGroup
            val tabView = tabLayoutGroup.getChildAt(tabIndex)
            val layoutParams = tabView.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.setMargins(
                0,
                0,
                context.resources.getDimensionPixelOffset(R.dimen.dimens_16dp),
                0
            )
            tabView.requestLayout()
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
