/*
 * Updates the toolbar as the app bar scrolls: swipe refresh is on only at offset 0, and the title
 * is empty within the configured threshold and shown as a header beyond it.
 */
package unnamed

import android.content.Context
import com.zalnovik.learning.R
import com.google.android.material.appbar.AppBarLayout
import kotlin.math.abs

class ToolbarTitleUpdater4(
    private val binding: LayoutBindingBase,
    private val offset: Int,
    private val context: Context,
    private val appBarLayout: AppBarLayout,
    private val toolbarTitle: String
) : Runnable {
    override fun run() {
        binding.swipeRefresh.isEnabled = offset == 0
        val scrollRange = context.resources.getInteger(R.integer.appBar_scroll_offset)
        // Example: with a threshold of 100, offset -80 clears the title and offset -150 shows it.
        if (abs(offset) <= scrollRange) {
            binding.toolbar.title = ""
        } else if (abs(offset) >= appBarLayout.totalScrollRange) {
            binding.toolbar.title = toolbarTitle
            ToolbarHeaderUtil.markToolbarTextAsHeader(binding.toolbar)
        } else {
            binding.toolbar.title = toolbarTitle
            ToolbarHeaderUtil.markToolbarTextAsHeader(binding.toolbar)
        }
    }
}
