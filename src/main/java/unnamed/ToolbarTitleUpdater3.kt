/*
 * Applies an app bar offset: swipe-to-refresh works only at offset 0, and the toolbar title stays
 * blank until the absolute offset passes the appBar_scroll_offset resource.
 */
package unnamed

import android.content.Context

import androidx.appcompat.widget.Toolbar

import com.zalnovik.learning.R
import com.google.android.material.appbar.AppBarLayout

class ToolbarTitleUpdater3(
    val binding: EventDetailsBinding2,
    val verticalOffset: Int,
    val context: Context,
    val appBarLayout: AppBarLayout,
    val title: String
) : Runnable {
    override fun run() {
        binding.swipeRefreshLayout.setEnabled(verticalOffset == 0)
        val integer: Int = context.resources.getInteger(R.integer.appBar_scroll_offset)
        // abs makes the sign of the offset irrelevant.
        val abs: Int = Math.abs(verticalOffset)
        // With a resource value of 50, an offset of -50 keeps the title blank, while -51 shows it.
        if (abs <= integer) {
            binding.toolbar.setTitle("")
        } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
            val toolbar: Toolbar = binding.toolbar
            toolbar.setTitle(title)
            ToolbarHeaderUtil.markToolbarTextAsHeader(toolbar)
        } else {
            val toolbar2: Toolbar = binding.toolbar
            toolbar2.setTitle(title)
            ToolbarHeaderUtil.markToolbarTextAsHeader(toolbar2)
        }
    }
}
