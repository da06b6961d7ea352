/*
 * Reacts to an app bar vertical offset. Swipe refresh is enabled only at offset 0, and the toolbar
 * title is cleared or shown depending on scroll distance.
 */
package unnamed

import android.content.Context
import com.zalnovik.learning.R
import com.google.android.material.appbar.AppBarLayout

class ToolbarTitleUpdater2(val binding: CurriculumDetailsBinding, val verticalOffset: Int, val context: Context, val appBarLayout: AppBarLayout, val title: String) : Runnable {
    override fun run() {
        binding.swipeRefreshLayout.setEnabled(verticalOffset == 0)
        val integer = context.resources.getInteger(R.integer.appBar_scroll_offset)
        val abs = Math.abs(verticalOffset)
        val toolbar = binding.toolbar
        // Within the resource threshold the title is cleared. Beyond it, both remaining branches
        // set the title and mark the toolbar text as a header, for example with threshold 50 and
        // offset -80.
        if (abs <= integer) {
            toolbar.setTitle("")
        } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
            toolbar.setTitle(title)
            toolbar.markToolbarTextAsHeader()
        } else {
            toolbar.setTitle(title)
            toolbar.markToolbarTextAsHeader()
        }
    }
}
